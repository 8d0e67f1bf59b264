/*
 * Opens a share dialog with the given model; the dialog's listener sends the outcome back to the
 * page.
 */
package extra.i.component.web.protocol.impl;

import extra.i.component.share.ShareListener;
import extra.i.component.share.ShareModel;
import extra.i.component.ui.dialog.ShareDialog;
import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;

/**
 * 功能：h5分享，参数为分享内容，结果回调 success/fail
 */
public class ShareExecute extends BaseProtocolInstance<ShareModel> {

    @Override
    public WebResult execute(final WebInterface webInterface, ShareModel model) {
        // The listener holds on to webInterface so the later callbacks can reply to the same page.
        ShareDialog.builder(webInterface.getActivity3()).setModel(model).setListener(new ShareListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                respond(webInterface, "success");
            }

            @Override
            public void onError() {
                respond(webInterface, "fail");
            }
        }).build();
        // Returns null because the answer comes from the share callbacks.
        return null;
    }
}
