/*
 * Shows one message in MessageDetailActivity. onCreate takes the message from the Bundle.
 * onRestoreState calls loadMessage, which does one of three things: closes the screen, shows the
 * passed message, or fetches the full detail by id through MessageManager. On a failed fetch it
 * falls back to the local copy. showMessage maps the message type code to an icon, an optional
 * icon URL and a link visibility, then hands these to the view.
 */
package extra.i.shiju.account.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.shiju.main.R;

import extra.i.common.http.IResult;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.helper.UIHelper;
import extra.i.component.thread.ApiTask;
import extra.i.shiju.account.activity.MessageDetailActivity;
import extra.i.shiju.account.model.Message;
import extra.i.shiju.account.model.manager.MessageManager;

import javax.inject.Inject;

public class MessageDetailPresenter extends BasePresenter<MessageDetailActivity> {

    @Inject
    MessageManager manager;

    /**
     * The message being shown. showMessage replaces it with the fetched detail.
     */
    Message message;

    @Inject
    public MessageDetailPresenter(IView v) {
        super(v);
    }

    @Override
    protected void onCreate(Bundle b) {
        // The message comes from the "msg" extra and may be null. Loading starts from
        // onRestoreState, not here.
        message = (Message) b.getSerializable("msg");
    }

    @Override
    protected void onRestoreState(Bundle b) {
        loadMessage();
    }

    public void release() {
    }

    public void loadMessage() {
        // Without a message there is nothing to display, so the screen closes.
        if (message == null) {
            finish();
            return;
        }
        // Without an id the detail cannot be requested, so the passed message is shown directly.
        if (TextUtils.isEmpty(message.getId())) {
            showMessage(message);
            return;
        }
        executeApiTask(new ApiTask<Message>(getLoading()) {
            @Override
            public IResult<Message> compute() {
                return manager.getMessageDetail(message.getId());
            }

            @Override
            public void onSuccess(IResult<Message> result) {
                super.onSuccess(result);
                // A successful response with null data leaves the screen unchanged.
                if (result.getData() != null) {
                    showMessage(result.getData());
                }
            }

            @Override
            public void onFailure(IResult<String> result) {
                super.onFailure(result);
                // Shows the locally passed message so the screen is not left empty.
                showMessage(message);
            }
        });
    }

    private void showMessage(Message message) {
        this.message = message;
        // The defaults are the generic message icon, an empty url and a hidden link. Type "001"
        // and any unknown type keep them; the other cases override them.
        String url = "";
        int icon = R.drawable.message;
        int urlVisible = View.GONE;
        switch (message.getType()) {
            case "001":
                icon = R.drawable.message;
                urlVisible = View.GONE;
                break;
            case "000":
                // For "000", an icon URL that UIHelper.isHttpUrl accepts is passed as url, and the
                // icon stays the generic drawable. Otherwise the news drawable is used and url
                // stays empty. For example, an empty iconUrl gives the news icon.
                if (!TextUtils.isEmpty(message.getIconUrl()) && UIHelper.isHttpUrl(message.getIconUrl())) {
                    url = message.getIconUrl();
                } else {
                    icon = R.drawable.news;
                }
                urlVisible = getUrlVisibility(message);
                break;
            case "003":
                icon = R.drawable.direct;
                // Type "003" always shows the link, whatever its link flag is.
                urlVisible = View.VISIBLE;
                break;
            case "004":
                icon = R.drawable.rebate;
                urlVisible = getUrlVisibility(message);
                break;
            case "002":
                icon = R.drawable.contract;
                urlVisible = getUrlVisibility(message);
                break;
            case "005":
                icon = R.drawable.newbie;
                // Types "005" and "009" base visibility on the body text, not on the link.
                urlVisible = getBodyVisibility(message);
                break;
            case "006":
                icon = R.drawable.activities;
                urlVisible = getUrlVisibility(message);
                break;
            case "009":
                icon = R.drawable.vip;
                urlVisible = getBodyVisibility(message);
                break;
            default:
                icon = R.drawable.message;
                urlVisible = View.GONE;
                break;
        }
        getView().showMessage(message, icon, url, urlVisible);
    }


    /**
     * 只有消息是提示用户并且有url才放开显示
     */
    private int getUrlVisibility(Message message) {
        // For example, linkFlag "y" with an empty linkUrl gives GONE. "Y" also gives GONE, because
        // equals is case-sensitive.
        return "y".equals(message.getLinkFlag()) && !TextUtils.isEmpty(message.getLinkUrl()) ? View.VISIBLE : View.GONE;
    }

    /**
     * 0 直接展现body
     */
    private int getBodyVisibility(Message message) {
        return TextUtils.isEmpty(message.getBody()) ? View.GONE : View.VISIBLE;
    }
}
