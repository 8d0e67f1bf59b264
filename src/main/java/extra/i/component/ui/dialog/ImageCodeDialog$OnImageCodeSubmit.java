/*
 * Callback that receives the non-empty code the user typed on submit.
 */
package extra.i.component.ui.dialog;

public interface ImageCodeDialog$OnImageCodeSubmit {

        /**
         * 提交验证码
         *
         * @param imageCode 返回的code
         */
        void onSubmit(String imageCode);
    }
