/*
 * Requests an SMS verification code for the phone number the view supplies, and drives the send
 * button's text and enabled state. requestAuthCode disables the button and runs the call through
 * executeApiTask. On success a 60-second CountDownTimer updates the label each second and
 * re-enables the button at the end. On failure or error the button is re-enabled at once. One
 * timer is held at a time, and starting a new one cancels the old.
 */
package extra.i.shiju.common.presenter;

import android.os.CountDownTimer;

import extra.i.common.http.IResult;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.thread.ApiTask;
import extra.i.shiju.common.model.manager.CommonManager;

import javax.inject.Inject;

/**
 * 发送短信验证码, 发送成功后按钮倒计时 60 秒, 期间不可再点
 */
public class AuthCodePresenter extends BasePresenter<AuthCodePresenter.AuthCodeAct> {

    /**
     * 60,000 ms in total, ticked every 1000 ms in startCountDown.
     */
    private static final long COUNT_DOWN = 60 * 1000L;

    /**
     * The view contract. getPhone is read once per request, before the call is made.
     */
    public interface AuthCodeAct extends IView {

        /**
         * @param enabled 按钮是否可点
         */
        void setButtonText(String text, boolean enabled);

        /**
         * 服务端要求先输入图片验证码
         */
        void onImageCodeRequired(boolean required);

        String getPhone();
    }

    @Inject
    CommonManager commonManager;

    /**
     * Kept so a second successful request can cancel the running countdown, instead of two timers
     * writing to the same button.
     */
    private CountDownTimer timer;

    @Inject
    public AuthCodePresenter(IView view) {
        super(view);
    }

    /**
     * @param type 验证码的用途, 校验验证码时须传同样的值
     */
    public void requestAuthCode(final String type) {
        // Read on the calling thread and captured as final, so compute sends the number as it was
        // when the request began.
        final String phone = getView().getPhone();
        // The button is disabled before the call starts, so repeated taps can't send duplicate
        // requests while this one is in flight.
        getView().setButtonText("发送中...", false);
        executeApiTask(new ApiTask<String>(getActivity()) {
            @Override
            public IResult<String> compute() {
                return commonManager.requestSmsCode(phone, type);
            }

            @Override
            public void onSuccess(IResult<String> result) {
                super.onSuccess(result);
                // The countdown starts only after the base success handling has run.
                startCountDown();
            }

            @Override
            public void onFailure(IResult<String> result) {
                super.onFailure(result);
                // The button is re-enabled so the user can retry, and no countdown runs.
                getView().setButtonText("获取验证码", true);
            }

            @Override
            public void onError(IResult<String> result) {
                super.onError(result);
                // Same as failure: the button is re-enabled, so a network error never leaves it
                // stuck in the sending state.
                getView().setButtonText("获取验证码", true);
            }
        });
    }

    private void startCountDown() {
        // The old timer is cancelled first, so its ticks and onFinish can't overwrite the new
        // countdown's label.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(COUNT_DOWN, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates. For example, 59,999 ms left shows as 59.
                getView().setButtonText(millisUntilFinished / 1000 + "秒后重发", false);
            }

            @Override
            public void onFinish() {
                // Fires after the full 60 seconds, making the button clickable again.
                getView().setButtonText("重新获取", true);
            }
        };
        timer.start();
    }
}
