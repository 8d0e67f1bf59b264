/*
 * Opens a URL in a new WebViewActivity, optionally after a login prompt. execute passes the host
 * activity to performAction and only logs when that returns false. performAction hands the final
 * launch to openWebView.
 */
package extra.i.component.web.protocol.impl;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import extra.i.component.constants.Logs;
import extra.i.component.helper.UserHelper;
import extra.i.component.listener.LoginListener;
import extra.i.component.ui.dialog.LoginDialog;
import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.component.web.protocol.IActionProtocol;
import extra.i.component.web.protocol.param.OpenUrlParam;
import extra.i.shiju.common.activity.WebViewActivity;

/**
 * 功能：h5打开url
 */
public class OpenUrlExecute extends BaseProtocolInstance<OpenUrlParam> implements IActionProtocol<OpenUrlParam> {

    @Override
    public WebResult execute(WebInterface webInterface, OpenUrlParam openUrlParam) {
        if (!performAction(webInterface.getActivity3(), openUrlParam)) {
            Logs.h5Scheduler.warn("openurl execute fail");
        }
        return null;
    }

    @Override
    public boolean performAction(final FragmentActivity context, final OpenUrlParam openUrlParam) {
        boolean run = false;
        // A null parameter or an empty url returns false, and nothing opens.
        if (null != openUrlParam) {
            final String url = openUrlParam.getUrl();
            if (!TextUtils.isEmpty(openUrlParam.getUrl())) {
                // When login is required and the user is logged out, the launch moves into the
                // dialog's onLogin, which opens the page only if the user is logged in by then.
                if (openUrlParam.isNeedLogin() && !UserHelper.isLoggedIn()) {
                    LoginDialog.newBuilder(context).setListener(new LoginListener() {
                        @Override
                        public void onLogin(int mode) {
                            if (UserHelper.isLoggedIn()) {
                                openWebView(context, url, openUrlParam.isOutsite());
                            }
                        }
                    }).build();
                } else {
                    openWebView(context, url, openUrlParam.isOutsite());
                }
                // true is returned as soon as the url is non-empty, including when the launch is
                // still waiting on the login dialog.
                run = true;
            }
        }
        return run;
    }

    /**
     * anim is always true here. from_type is set to outsite only when requested, the same extra
     * GoExecute sets.
     */
    private void openWebView(Context context, String url, boolean outsite) {
        Intent i = new Intent(context, WebViewActivity.class);
        i.putExtra("url", url);
        i.putExtra("anim", true);
        if (outsite) {
            i.putExtra("from_type", "outsite");
        }
        context.startActivity(i);
    }
}
