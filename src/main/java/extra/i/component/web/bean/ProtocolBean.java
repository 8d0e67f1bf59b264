/*
 * Describes one registered protocol: its handler class and name, fixed at creation, plus a URL,
 * title and request code set afterwards. Instances come only from create, whose signature limits
 * the class to BaseProtocolInstance subtypes. setUrl and setTitle return this so calls can be
 * chained.
 */
package extra.i.component.web.bean;

import extra.i.component.web.protocol.BaseProtocolInstance;

public class ProtocolBean {

    private String url;
    private String title;

    private Class protocolClass;
    private String name;

    private ProtocolBean(Class protocolClass, String name) {
        this.protocolClass = protocolClass;
        this.name = name;
    }

    public Class getProtocolClass() {
        return protocolClass;
    }

    public String getUrl() {
        return url;
    }

    public static ProtocolBean create(Class<? extends BaseProtocolInstance> protocolClass, String name) {
        return new ProtocolBean(protocolClass, name);
    }

    public ProtocolBean setUrl(String url) {
        this.url = url;
        
        return this;
    }

    public ProtocolBean setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Stays -1 until setRequestCode is called. Unlike the other setters, that one does not return
     * this.
     */
    private int requestCode = -1;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
