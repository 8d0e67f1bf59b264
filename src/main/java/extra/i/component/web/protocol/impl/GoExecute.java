/*
 * Navigation handler reached in two ways. execute runs inside a page and loads a URL into the
 * current web view, while performAction starts from an activity and opens the URL in a new
 * WebViewActivity. Both fall back to navigate when no URL is given. navigate maps a page keyword
 * to an Intent, starts it only when the Intent names a component, and then finishes the current
 * activity if keepPage is the string false.
 */
package extra.i.component.web.protocol.impl;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import extra.i.component.constants.Logs;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.listener.LoginListener;
import extra.i.component.ui.dialog.LoginDialog;
import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.component.web.protocol.IActionProtocol;
import extra.i.component.web.protocol.param.GoParam;
import extra.i.shiju.account.activity.MessageActivity;
import extra.i.shiju.account.activity.WithdrawAccountActivity;
import extra.i.shiju.common.activity.AdviceActivity;
import extra.i.shiju.common.activity.WebViewActivity;
import extra.i.shiju.home.activity.HomeActivity;
import extra.i.shiju.home.activity.PromotionActivity;
import extra.i.shiju.home.model.HomeCommand;

/**
 * @功能:页面导航
 */
public class GoExecute extends BaseProtocolInstance<GoParam> implements IActionProtocol<GoParam> {


    @Override
    public WebResult execute(WebInterface webInterface, GoParam goInstance) {
        // A null parameter only shows a toast. execute never calls respond, so the page callback
        // gets nothing.
        if (goInstance == null) {
            ToastHelper.showToast("参数不能为空！");
        } else {
            String url = goInstance.getUrl();
            // A non-empty url takes priority over page. needLogin and outsite are not checked on
            // this path.
            if (!TextUtils.isEmpty(url)) {
                webInterface.getWebView().loadUrl(url);
            } else {
                String page = goInstance.getPage();
                // A null page does nothing. An empty page still reaches navigate and matches no
                // case.
                if (page != null) {
                    navigate(webInterface.getActivity3(), page, goInstance);

                }
            }
        }
        return null;
    }

    @Override
    public boolean performAction(FragmentActivity context, GoParam goInstance) {
        boolean run = false;
        if (null == goInstance) {
            ToastHelper.showToast("参数不能为空！");
        } else {
            // needLogin must be exactly the string true. For a logged-out user, the dialog's
            // listener does nothing on login, so navigation does not resume afterwards, yet run is
            // still set to true.
            if ("true".equals(goInstance.getNeedLogin()) && !UserHelper.isLoggedIn()) {
                LoginDialog.newBuilder(context).setListener(new LoginListener() {
                    @Override
                    public void onLogin(int mode) {

                    }
                }).build();
                run  =true;
            } else if (!TextUtils.isEmpty(goInstance.getUrl())) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",goInstance.getUrl());
                // outsite must be the exact string true to tag the intent as coming from outside.
                if("true".equals(goInstance.getOutsite())){
                    intent.putExtra("from_type", "outsite");
                }
                context.startActivity(intent);
                run = true;
            } else if (!TextUtils.isEmpty(goInstance.getPage())) {
                navigate(context, goInstance.getPage(), goInstance);
                run = true;
            } else {
                Logs.defaultsScheduler.warn("can't execute because url or page is empty");
            }

        }
        return run;
    }

    /**
     * Only root, discovery, feedback, msglist and cashwithdrawal build Intents that name a class.
     * bill, progressdetails, accdetails and banklist build Intents without a component, so they
     * never start anything.
     */
    private void navigate(Activity activity, String page, GoParam goInstance) {
        Intent intent = null;
        switch (page) {
            case "root":
                intent = new Intent();
                intent.setClass(activity, HomeActivity.class);
                String tagName = goInstance.getTab();
                // A missing tab defaults to 0. A non-numeric tab such as abc also leaves tagId at
                // 0, because the parse exception is swallowed.
                if (tagName == null) {
                    tagName = "0";
                }
                int tagId = 0;
                try {
                    tagId = Integer.valueOf(tagName);
                } catch (Exception e) {
                    // no op
                }
                // For tab 2, for example, the home activity receives a command created with type
                // 2.
                intent.putExtra("command", HomeCommand.createWithType(tagId));
                break;
            case "discovery":
                intent = new Intent(activity, PromotionActivity.class);
                break;
            case "bill":
                intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "progressdetails":
                intent = new Intent();

                break;
            case "accdetails":
                intent = new Intent();
                intent.putExtra("flow_record", 3);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "banklist":
                intent = new Intent();
                intent.putExtra("type", "show");
                break;
            case "scan":

                break;
            case "feedback":
                intent = new Intent();
                intent.setClass(activity, AdviceActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "msglist":
                intent = new Intent();
                intent.setClass(activity, MessageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "aizhuan":
                break;
            case "cashwithdrawal":
                intent = new Intent();
                intent.setClass(activity, WithdrawAccountActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

        }
        // The null check covers scan, aizhuan and unknown keywords, which all leave intent null.
        if (null != intent && null != intent.getComponent()) {
            activity.startActivity(intent);
        }

        // Runs even when nothing was started, so keepPage false with an unmatched page just closes
        // the current activity.
        if ("false".equals(goInstance.getKeepPage())) {
            activity.finish();
        }
    }


}
