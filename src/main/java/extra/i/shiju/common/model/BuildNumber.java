/*
 * Holds build metadata as five strings: number, buildNumber, buildTime, appVersion and targetId.
 * Each is stored and returned unchanged. number and buildNumber are separate fields with no code
 * relating them, so a caller must pick which one to show.
 */
package extra.i.shiju.common.model;

/**
 * Jenkins 构建信息
 */
public class BuildNumber {
    private String number;
    private String buildNumber;
    /**
     * Kept as text. Any parsing into a date is done by the caller.
     */
    private String buildTime;
    private String appVersion;
    private String targetId;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public String getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
