/*
 * Reloads the current page. When its URL still carries uid=null and sign=null and the user is now
 * logged in, it puts in the real user id and sign and loads the rewritten URL instead.
 */
package extra.i.component.web.protocol.impl;

import android.webkit.WebView;

import extra.i.component.constants.Logs;
import extra.i.component.helper.UserHelper;
import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.shiju.account.model.User;

import java.util.regex.Pattern;

/**
 * 功能：H5页面刷新
 */ 
public class RefreshExecute extends BaseProtocolInstance {

    @Override
    public WebResult execute(WebInterface webInterface, Object o) {
        WebView webView = webInterface.getWebView();
        String currentUrl = webView.getUrl();

        if(currentUrl.contains("uid=null") && currentUrl.contains("sign=null") && UserHelper.isLoggedIn()){
            User userInfo = UserHelper.getUser();
            Pattern.compile("uid=null").matcher(currentUrl).replaceAll("uid="+userInfo.getUserId());
            // For example, a URL ending ?uid=null&sign=null becomes ?uid=42&sign=abc when the user
            // id is 42 and the sign is abc.
            currentUrl = currentUrl.replaceAll("uid=null","uid="+userInfo.getUserId());
            currentUrl = currentUrl.replaceAll("sign=null","sign="+userInfo.getSign());
            webView.loadUrl(currentUrl);
        }else{
            webView.reload();
        }

        // Logs the rewritten URL on the login path, and the unchanged URL on the plain reload
        // path.
        Logs.h5Scheduler.debug("reload url: %s", currentUrl);
        return null;
    }
}
