/*
 * Displays one message: its title, time, content, an icon and a button whose visibility the caller
 * chooses. The views are bound by id and the presenter is injected. onViewState only sets the
 * screen title, so the message appears only once showMessage is called. The button hands control
 * to the presenter.
 */
package extra.i.shiju.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.ImgHelper;
import extra.i.shiju.R;
import extra.i.shiju.account.model.Message;
import extra.i.shiju.account.presenter.MessageDetailPresenter;

import javax.inject.Inject;

public class MessageDetailActivity extends TempBaseActivity {
    @Bind(R.id.imageView2) ImageView mIcon;
    @Bind(R.id.textView15) TextView mTitle;
    @Bind(R.id.textView16) TextView mTime;
    @Bind(R.id.textView17) TextView mContent;
    @Bind(R.id.button) Button mShowDetail;

    @Inject MessageDetailPresenter presenter;

    @Override
    public void inject(ActivityComponent component) {
        component.injectMessageDetailActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_message_detail;
    }

    @Override
    public void onViewState(Bundle b) {
        setTitle(R.string.title_activity_message_detail);

    }

    @OnClick(R.id.button)
    void showDetail() {
        presenter.release();
    }

    /**
     * A null or empty iconUrl shows the local resource iconId as the background; otherwise the
     * image is loaded from the URL. visibility goes straight to setVisibility, so it must be
     * View.VISIBLE, INVISIBLE or GONE.
     */
    public void showMessage(Message msg, int iconId, String iconUrl, int visibility) {
        if (TextUtils.isEmpty(iconUrl)) {
            mIcon.setBackgroundResource(iconId);
        } else {
            ImgHelper.displayImage(mIcon, iconUrl);
        }
        mTitle.setText(msg.getTitle());
        mTime.setText(msg.getTime());
        mContent.setText(msg.getContent());
        mShowDetail.setVisibility(visibility);
    }
}
