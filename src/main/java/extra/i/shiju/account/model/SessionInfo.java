package extra.i.shiju.account.model;

/**
 * 旧接口的会话, 保存在本地以便下次启动时恢复
 */
public class SessionInfo {
    /**
     * Each field is set on its own, so a partly restored session keeps null in the rest.
     */
    private String id;
    private String name;
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
