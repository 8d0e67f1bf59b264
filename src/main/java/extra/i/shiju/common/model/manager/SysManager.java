/*
 * Offers the version check and the default-configuration fetch. getAppUpdate sends the map built
 * by getDeviceParams to the Android version-check endpoint. getAxdDefaultInfo calls the bootstrap
 * endpoint and turns any unsuccessful result into null.
 */
package extra.i.shiju.common.model.manager;

import extra.i.common.http.IResult;
import extra.i.component.base.BaseManager;
import extra.i.component.constants.Apis;
import extra.i.component.helper.DeviceHelper;
import extra.i.shiju.common.model.AppUpdate;
import extra.i.shiju.common.model.AxdDefaultInfo;

import java.util.Map;

/**
 * 系统接口: 版本检查, 默认配置
 */
public class SysManager extends BaseManager {

    /**
     * 版本检查时上报的设备参数
     */
    public Map<String, Object> getDeviceParams() {
        // Each call builds a new map from newParams, so a caller may add entries without affecting
        // later requests.
        Map<String, Object> params = newParams();
        params.put("versionCode", DeviceHelper.getAppVersionCode());
        params.put("versionName", DeviceHelper.getAppVersionName());
        params.put("channel", DeviceHelper.getChannel());
        // A fixed string. Only the version code, version name and channel vary by device or build.
        params.put("platform", "android");
        return params;
    }

    public IResult<AppUpdate> getAppUpdate() {
        return requestWithParams(Apis.androidVersionCheck, getDeviceParams());
    }

    /**
     * 取服务端的默认配置, 失败时返回 null
     */
    public AxdDefaultInfo getAxdDefaultInfo() {
        IResult<AxdDefaultInfo> result = request(Apis.bootstrap);
        // Success returns the parsed data and anything else returns null, so callers must
        // null-check.
        return result.isSuccess() ? result.getData() : null;
    }
}
