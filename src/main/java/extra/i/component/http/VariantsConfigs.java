/*
 * Reads the stored service type at construction and on reload, logging it; getBaseUrl returns a
 * fixed address passed through HttpUtil.host and does not use the stored type.
 */
package extra.i.component.http;

import extra.i.component.constants.Logs;
import extra.i.component.helper.SPHelper;
import extra.i.oldCode.util.HttpUtil;

public class VariantsConfigs {
    private String serviceType;

    public VariantsConfigs() {
        reload();
    }

    public void reload() {
        this.serviceType = SPHelper.getString4("service_type");
        Logs.serverScheduler.info("VariantsConfigs type= " + this.serviceType);
    }

    public String getBaseUrl() {
        return HttpUtil.host("https://app.example/app/");
    }

}
