/*
 * Lets the user fill in company details for a ProgramInfo passed in through the launching Intent,
 * checks them and posts them. The head bar's confirm button runs checkInput, which copies the form
 * into programInfo, and then uploadProgram, which sends programInfo on a task. On success it opens
 * ProgramPostSuccessActivity and finishes with RESULT_OK. The type field is not typed: it is
 * picked from a bottom list dialog that onClick opens.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.component.base.IDialog;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.DialogHelper;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.component.ui.dialog.ListBottomDialog;
import extra.i.component.ui.dialog.ListBottomDialog$OnItemClickListener;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnObject;
import extra.i.shiju.account.model.ProgramInfo;

import java.util.ArrayList;

/**
 * @Purpose:企业认证的页面
 */

public class CompanyAddActivity extends TempBaseActivity {

    @Bind(R.id.info_sv)
    ScrollView infoSv;
    @Bind(R.id.company_name)
    EditText nameTv;
    @Bind(R.id.company_type)
    TextView typeTv;
    @Bind(R.id.company_guimo)
    EditText guiMoTv;
    @Bind(R.id.company_address)
    EditText addressTv;
    @Bind(R.id.company_linkman)
    EditText linkManTv;
    @Bind(R.id.company_tel)
    EditText telTv;
    @Bind(R.id.company_mobile)
    EditText mobileTv;
    @Bind(R.id.company_fax)
    EditText faxTv;
    @Bind(R.id.company_email)
    EditText emailTv;


    /**
     * Shared by checkInput, which writes the form into it, and the upload task, which sends it. It
     * stays null if the Intent has no "programInfo" extra, and then the confirm button does
     * nothing.
     */
    ProgramInfo programInfo;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectCompanyAddActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_ziliao;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle(R.string.gongsirenzheng);
        initActions();
        scrollToTop();

        // This is read after initActions, but the button's handler only reads the field when
        // tapped, so it is set by then.
        programInfo = (ProgramInfo) getIntent().getSerializableExtra("programInfo");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    // ACTION
    private void initActions() {
        setHeadBarButton(R.string.queding, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Short-circuit order matters: checkInput writes into programInfo, so it must not
                // run while that field is null.
                if (programInfo != null && checkInput())
                    uploadProgram();
            }
        });
    }

    /**
     * Checks the fields in form order and stops at the first empty required one, showing a toast
     * and returning false. Name, type, contact, phone and mobile are required; scale, address, fax
     * and email may be empty. Values before the failing field are already written into
     * programInfo. Example: name filled and type empty gives enterprise name set, a toast, false.
     */
    final boolean checkInput() {

        if (TextUtils.isEmpty(nameTv.getText().toString())) {
            ToastHelper.showToast("名称不能为空");
            return false;
        }
        programInfo.setEnterpriseName(nameTv.getText().toString());

        if (TextUtils.isEmpty(typeTv.getText().toString())) {
            ToastHelper.showToast("请选择类型");
            return false;
        }
        programInfo.setEnterpriseNature(typeTv.getText().toString());


        programInfo.setEnterpriseScale(guiMoTv.getText().toString());
        programInfo.setAddress(addressTv.getText().toString());


        if (TextUtils.isEmpty(linkManTv.getText().toString())) {
            ToastHelper.showToast("请输入项目联系人");
            return false;
        }
        programInfo.setContact(linkManTv.getText().toString());

        if (TextUtils.isEmpty(telTv.getText().toString())) {
            ToastHelper.showToast("请输入电话");
            return false;
        }
        programInfo.setPhone(telTv.getText().toString());

        if (TextUtils.isEmpty(mobileTv.getText().toString())) {
            ToastHelper.showToast("请输入手机");
            return false;
        }
        programInfo.setMobilePhone(mobileTv.getText().toString());
        programInfo.setFax(faxTv.getText().toString());
        programInfo.setEmail(emailTv.getText().toString());

        return true;
    }

    final void uploadProgram() {
        // The task runs compute, which calls HttpManager.createProgram with the filled
        // programInfo, and passes the returned ReturnObject to onSuccess.
        TaskHelper.execute("uploadProgram", new SimpleTask<ReturnObject>(this) {
            @Override
            public void onSuccess(ReturnObject result) {
                handleResult(result);
            }

            @Override
            public ReturnObject compute() {
                return uploadRequest();
            }

            public ReturnObject uploadRequest() {
                return HttpManager.createProgram(programInfo);
            }

            public void handleResult(ReturnObject result) {
                // A code of 0 counts as success. Any other code shows the server's message, or the
                // generic network error string when that message is empty.
                if (result.getCode() == 0) {
                    startActivity(new Intent(CompanyAddActivity.this, ProgramPostSuccessActivity.class));
                    // The result is set before finish so the calling activity receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (TextUtils.isEmpty(result.getMessage()))
                        ToastHelper.showToast(getString(R.string.error_network));
                    else
                        ToastHelper.showToast(result.getMessage());
                }
            }
        });
    }

    // UTILS
    private void scrollToTop() {
        infoSv.scrollTo(0, 0);
    }

    /**
     * Offers three fixed types in a bottom dialog. Picking one writes its text into typeTv, which
     * checkInput then requires to be non-empty.
     */
    @OnClick(R.id.company_type)
    public void onClick() {
        final ArrayList<String> list = new ArrayList<>();
        list.add("外资");
        list.add("国企");
        list.add("民企");
        DialogHelper.showListBottomDialog(this, "请选择类型", list, Gravity.CENTER, new ListBottomDialog$OnItemClickListener() {
            @Override
            public void onItemClick(IDialog dialog, AdapterView<?> parent, int position) {
                typeTv.setText(list.get(position));
            }
        });
    }



}
