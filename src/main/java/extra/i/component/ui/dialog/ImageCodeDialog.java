/*
 * Dialog fragment that fetches an image-verification URL from an API, shows it in a web view and
 * hands the typed code to a callback. The builder set by ImageCodeDialog$Builder supplies bizId
 * and bizType for the request and the callback for the result. onViewState loads the image and
 * reloads it whenever the web view is touched. Submit passes non-empty input to the callback and
 * dismisses; empty input shows a toast and keeps the dialog open.
 */
package extra.i.component.ui.dialog;

import extra.i.R;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import extra.i.common.http.IResult;
import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.constants.Apis;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.ApiCallback;
import extra.i.component.web.widget.AxdWebView;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Inject;

/**
 * 验证码
 */

public class ImageCodeDialog extends BaseDialogFragmentWithDelegate {

    @Bind(R.id.web_view)
    AxdWebView axdWebView;
    @Inject
    SimpleApiPresenter presenter;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.image_code)
    EditText imageCodeEdit;
    @Bind(R.id.line)
    View line;

    /**
     * Set only by ImageCodeDialog$Builder.build, so a fragment recreated by the framework through
     * the constructor has no builder.
     */
    ImageCodeDialog$Builder builder;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public ImageCodeDialog() {
    }

    /**
     * 创建生成器
     */
    public static ImageCodeDialog$Builder createBuilder(FragmentActivity activity, String bizId, String bizType) {
        return new ImageCodeDialog$Builder(activity)
                .setBizId(bizId)
                .setBizType(bizType);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must run before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NORMAL, R.style.dialog_normal);
    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_image_code;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        // The early return keeps loadImageCode, which dereferences builder, from running when
        // closeIfRebuilt reports true.
        if (closeIfRebuilt(builder)) return;

        loadImageCode();

        // 点击验证码图片时刷新
        axdWebView.setOnTouchListener(new View.OnTouchListener() {

            // onTouch fires for every motion event (down, move, up), so one tap can start several
            // image requests. Returning false leaves the event to the web view.
            public boolean onTouch(View v, MotionEvent event) {
                loadImageCode();
                return false;
            }
        });
    }

    /**
     * 关闭弹框
     */
    @OnClick(R.id.close)
    void dismissDialog() {

        dismiss();
    }

    /**
     * 提交
     */
    @OnClick(R.id.submit)
    void OnClick_submit() {

        //确定
        Editable code = imageCodeEdit.getText();

        // TextUtils.isEmpty treats both null and "" as empty.
        if (!TextUtils.isEmpty(code)) {

            // The callback is optional; the dialog still dismisses without it.
            if (null != builder.submitCallback) {

                builder.submitCallback.onSubmit(code.toString());
            }

            dismiss();
        } else {

            ToastHelper.showToast("请输入图形验证码");

        }


    }

    @OnFocusChange(R.id.image_code)
    void OnFocusChange_imageCode(View v, boolean isHasFocus) {
        // The underline turns orange while the input has focus and grey otherwise.
        if (isHasFocus) {

            line.setBackgroundResource(R.color.orange_light);

        } else {

            line.setBackgroundResource(R.color.grey_light);

        }

    }


    /**
     * 获取图形验证码
     */
    final void loadImageCode() {

        // The request URL is built from bizId and bizType, and the returned data is treated as the
        // URL of the image page.
        presenter.sendRequest(Apis.imgCodeUrl.withParams(builder.bizId, builder.bizType).build(), new ApiCallback<String>() {
            @Override
            public void onResult(IResult<String> result) {

                //success
                String urlStr = result.getData();

                showImage(urlStr);
            }
        });
    }


    /**
     * 展示图形验证码
     */
    private void showImage(String url) {

        axdWebView.loadUrl(url);

    }

}
