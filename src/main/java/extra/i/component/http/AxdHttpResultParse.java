/*
 * Turns a server reply into a Result and reacts to certain result codes. parseResult times
 * parseResult2, which expects a top-level "ret" object with success, code, resultDes and result,
 * converts result to the requested type and then posts app events for some codes. Empty text maps
 * to error "-1", a missing ret or any parse failure to "-2"; parseError maps transport failures to
 * "-1".
 */
package extra.i.component.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import extra.i.common.helper.LogHelper;
import extra.i.common.http.HttpResultParse;
import extra.i.common.http.IApi;
import extra.i.common.http.ICall;
import extra.i.common.http.IResult;
import extra.i.component.constants.Logs;
import extra.i.component.event.NeedUpdateEvent;
import extra.i.component.event.ShowHomeEvent;
import extra.i.component.helper.EventHelper;
import extra.i.component.helper.CDIHelper;
import extra.i.component.helper.SPHelper;
import extra.i.shiju.common.model.AppUpdate;
import extra.i.shiju.common.model.manager.SysManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.util.List;

import javax.inject.Inject;

public class AxdHttpResultParse implements HttpResultParse {

    @Inject
    SysManager sysManager;

    @Override
    public IResult parseResult(String json, Type returnType) {
        // The elapsed milliseconds of parsing are logged at info level.
        long l = System.currentTimeMillis();
        IResult iResult = parseResult2(json, returnType);
        l = System.currentTimeMillis() - l;
        LogHelper.getNetworkLogger().info("解析用时：" + l);
        return iResult;
    }

    @Override
    public IResult parseError(ICall call, Exception e) {
        if (e instanceof IOException) {
            IApi api = call.getRequest().getApi();
            Logs.defaultsScheduler.warn("网络异常，url=%s", api.getUrl());
            return Result.error("-1", "网络异常");
        } else if (e instanceof SocketException) {
            return null;
        } else {
            return Result.error("-1", "网络异常");
        }
    }

    public IResult parseResult2(String json, Type resultType) {
        if (TextUtils.isEmpty(json)) {
            Logs.defaultsScheduler.warn("服务器数据返回异常");
            return Result.error("-1", "服务器数据返回异常");
        }
        try {
            JSONObject body = JSON.parseObject(json);
            JSONObject rt = body.getJSONObject("ret");
            if (rt != null) {
                boolean success = rt.getBoolean("success");
                String code = rt.getString("code");
                String message = rt.getString("resultDes");
                Object rs = rt.getObject("result", Object.class);
                // A null result or null target type keeps the raw fastjson value. For String and
                // List targets the data becomes the result's JSON text, e.g. {"id":1} stays the
                // string {"id":1}; any other type is parsed from that text.
                if (rs != null && resultType != null) {
                    if (resultType == String.class || resultType == List.class) {
                        rs = rs.toString();
                    } else {
                        rs = JSON.<Object>parseObject(rs.toString(), resultType);
                    }
                }
                Result result = new Result(rs, success, code, message, resultType);
                // Without a code no event is posted.
                if (TextUtils.isEmpty(code)) return result;
                // Codes 6127, 6128, 1102 and 6006 post ShowHomeEvent with the message; -1999 and
                // unknown codes pass the result through unchanged.
                switch (code) {
                    case "6127":
                    case "6128":
                    case "1102":
                    case "6006":
                        EventHelper.post(new ShowHomeEvent(message));
                        break;
                    case "-1999":
                        break;
                    case "-1998":
                        // "-1998" means an app update. If no update data is cached, the result is
                        // returned and no event is posted.
                        // Not filled by the component (the parser is built with new), so taken
                        // from the injected helper on first use.
                        if (sysManager == null) sysManager = CDIHelper.getInstance().sysManager;
                        AppUpdate update = (AppUpdate) sysManager.getAppUpdate().getData();
                        if (update != null) {
                            update.setMessage(message);
                        } else {
                            return result;
                        }
                        // An update event needs a non-empty url and flag "n"; the update is then
                        // cached under app_update before NeedUpdateEvent is posted, and any other
                        // flag returns the result with no event.
                        String cc = update.getFlag();
                        if (!TextUtils.isEmpty(cc) && !TextUtils.isEmpty(update.getUrl())) {
                            if ("n".equals(cc)) {
                                SPHelper.putObject("app_update", update);
                                EventHelper.post(new NeedUpdateEvent(update));
                            }
                        }
                        break;
                }
                return result;
            }
        } catch (Throwable throwable) {
            // Any throwable, including one raised while posting events, becomes a -2 error.
            Logs.defaultsScheduler.error(throwable);
            return Result.error("-2", "服务器数据返回异常");
        }
        // Reached when the body parses but has no ret object.
        return Result.error("-2", "服务器数据返回异常");
    }

}
