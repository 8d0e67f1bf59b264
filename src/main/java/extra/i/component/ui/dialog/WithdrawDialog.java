/*
 * Shows a centred dialog that displays a withdrawal amount, collects a pay password and submits
 * the withdrawal. The caller must fill args with a Builder before the view state is built, because
 * onViewState reads it to show the amount. Once six or more characters are typed, onViewState
 * sends the request through the injected presenter, using parameters built by the account manager.
 * On success it shows a toast, notifies the Builder's callback and dismisses. A 6005 failure
 * offers a retry or a password reset in another activity; when that activity returns OK, the error
 * dialog closes and the field gets focus again.
 */
package extra.i.component.ui.dialog;

import extra.i.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.OnClick;

import extra.i.common.http.IResult;
import extra.i.common.util.DecimalUtil;
import extra.i.component.base.BaseActivity;
import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.base.IDialog;
import extra.i.component.base.SimpleTextWatcher;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.constants.Apis;
import extra.i.component.helper.DialogHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.ApiCallback;
import extra.i.component.ui.widget.CustomPayEdit;
import extra.i.shiju.account.activity.PayPasswordResetActivity;
import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Inject;

public class WithdrawDialog extends BaseDialogFragmentWithDelegate {
    /**
     * Must be non-null before onViewState runs; the text watcher, success handler and dismiss
     * listener all read amount, account, password and callback from it.
     */
    WithdrawDialog.Builder args;
    /**
     * Tags the reset-password launch so onActivityResult can tell that result apart from others.
     */
    private final int requestCode = 45;
    private TextView amountText;
    private TextView tipText;
    CustomPayEdit payEdit;
    /**
     * The error dialog left open while the reset activity runs; it is dismissed only after that
     * activity returns RESULT_OK.
     */
    private IDialog pendingDialog;

    @Inject
    AccountManager mAccountManager;

    @Inject
    SimpleApiPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_withdraw;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        amountText = (TextView)view.findViewById(R.id.amount_text);
        tipText = (TextView)view.findViewById(R.id.tip_text);
        payEdit= (CustomPayEdit)view.findViewById(R.id.pay_edit);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        // The amount is held as a long and widened to double only for display formatting.
        amountText.setText(DecimalUtil.formatAmount((double) args.amount));
        tipText.setText("");
        tipText.setEnabled(false);
        payEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
              // submit once the full pay password has been entered
              if(s.length()>=6){
                  // Every text change that leaves six or more characters sends a request. The
                  // typed text goes in alongside the Builder's amount, account and password. The
                  // callback is built on the host activity, which must be a BaseActivity for this
                  // cast.
                  mPresenter.sendApiWithParams(Apis.loanApply,mAccountManager.buildWithdrawParams(args.amount,args.account,s.toString(),args.password), new ApiCallback<String>((BaseActivity) getActivity()){
                      @Override
                      public void onSuccess(IResult<String> result) {
                          // The base success handling runs first, then the toast, the caller
                          // callback and the dismissal.
                          super.onSuccess(result);
                          ToastHelper.showToast("提现申请成功");
                          if(args.callback!=null){
                              args.callback.onSuccess();
                          }
                          dismiss();
                      }
                      // The field is cleared on any failure so the next attempt starts empty;
                      // messages other than 6005 go to the base failure handling.
                      public void onFailure(IResult<String> result){
                          payEdit.setText("");
                          // 6005: wrong pay password
                          if("6005".equals(result.getMessage())){
                              payEdit.setText("");
                              showPasswordError();
                          }else {
                              super.onFailure(result);
                          }
                      }
                  });
              }
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Touches outside the dialog leave it open.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Focus and the soft keyboard are requested 200 ms after the dialog shows, not
                // inside the show callback itself.
                payEdit.postDelayed(new Runnable(){
                    @Override
                    public void run(){
                        payEdit.requestFocus();
                        InputMethodManager imm =(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(payEdit,InputMethodManager.SHOW_IMPLICIT);
                    }
                },200);

            }
        });
        // The caller hears every dismissal of this dialog, including the one that follows a
        // successful request.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(args.callback!=null){
                    args.callback.onDismiss();
                }
            }
        });
    }

    @OnClick(R.id.close)
    void close(){
        dismiss();
    }

    /**
     * Shows a centred error dialog with two buttons. Confirm refocuses the field after 200 ms and
     * returns true. Forget stores the dialog, opens the reset screen and returns false.
     */
    final void showPasswordError(){
        DialogHelper.showCommonDialog(getActivity(), "","支付密码错误,请重试",Gravity.CENTER, new CommonDialog.DialogBtn[]{new CommonDialog.CustomerDialogBtn(R.string.label_confirm) {
            @Override
            public boolean onClick(IDialog dialog) {
                payEdit.postDelayed(new Runnable(){
                    @Override
                    public void run(){
                        payEdit.requestFocus();
                        InputMethodManager imm =(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(payEdit,InputMethodManager.SHOW_IMPLICIT);
                    }
                },200);
                return true;
            }
        },new CommonDialog.CustomerDialogBtn(R.string.label_forget) {
            @Override
            public boolean onClick(IDialog dialog) {
                // Kept so onActivityResult can close this error dialog after a successful reset.
                pendingDialog=dialog;
                startActivityForResult(new Intent(getActivity(), PayPasswordResetActivity.class),requestCode);
                return false;
            }
        }});

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // back from resetting the pay password
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // If the reset is cancelled or returns another result, none of this runs and the error
            // dialog stays up.
            pendingDialog.dismiss();
            payEdit.postDelayed(new Runnable(){
                    @Override
                    public void run(){
                        payEdit.requestFocus();
                        InputMethodManager imm =(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(payEdit,InputMethodManager.SHOW_IMPLICIT);
                    }
                },200);
        }
    }

    /**
     * A plain holder for the withdrawal inputs. Amount is passed unchanged to the withdraw params,
     * and callback may be null, which every use checks.
     */
    public static class Builder{
        public long amount;
        public String account;
        public String password;
        public WithdrawDialog.WithDrawResult callback;
    }

    /**
     * onSuccess follows a successful request; onDismiss fires whenever the dialog is dismissed, so
     * a success triggers both.
     */
    public static interface WithDrawResult{
        void onSuccess();
        void onDismiss();
    }
}
