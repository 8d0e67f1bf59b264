/*
 * Collects a project's details through text inputs and pick-list dialogs and stores them in one
 * ProgramInfo. The head-bar submit button validates the form, then passes the ProgramInfo to
 * CompanyAddActivity for a result if a user is logged in, and opens LoginActivity otherwise. The
 * industry and region lists are fetched only on first need, and a single
 * HttpManager.getConfiguration call fills both cached lists. A photo picked through
 * TakePhotoHelper is shown and its path stored. An OK result from CompanyAddActivity opens
 * MyUploadsActivity and closes this screen.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.common.file.FileUtils;
import extra.i.component.base.IDialog;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.DialogHelper;
import extra.i.component.helper.FolderHelper;
import extra.i.component.helper.TakePhotoHelper;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.component.ui.dialog.ListBottomDialog;
import extra.i.component.ui.dialog.ListBottomDialog$OnItemClickListener;
import extra.i.component.ui.dialog.ReceiveImageDataDialog;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.BaseInfo;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.ReturnListObject;
import extra.i.oldCode.util.StringUtil;
import extra.i.shiju.R;
import extra.i.shiju.account.model.ProgramInfo;
import extra.i.shiju.common.activity.WebViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProgramAddActivity extends TempBaseActivity {
    @Bind(R.id.img)         ImageView img;
    @Bind(R.id.name_tv)     EditText nameTv;
    @Bind(R.id.hangye_tv)   TextView hangYeTv;
    @Bind(R.id.company_type) TextView typeTv;
    @Bind(R.id.touzi_tv)    TextView touZiTv;
    @Bind(R.id.cash_tv)     EditText cashTv;
    @Bind(R.id.danwei_tv)   TextView danWeiTv;
    @Bind(R.id.mianji_tv)   EditText mianJiTv;
    @Bind(R.id.wuran_tv)    TextView wuRanTv;
    @Bind(R.id.area_tv)     TextView areaTv;
    @Bind(R.id.other_tv)    EditText otherTv;
    @Bind(R.id.info_sv)     ScrollView infoSv;
    @Bind(R.id.mianze_tv)   TextView mianZe;

    /**
     * Created in onViewState. Both the image dialog and onActivityResult use the same instance, so
     * the photo file read back is the one this helper was asked to produce.
     */
    private TakePhotoHelper takePhotoHelper;

    /**
     * Filled piecemeal: validateInput sets name, industry, cash, pollution and area (and, once
     * they pass, type, investment mode, area size and the other text), the unit dialog sets
     * currency, and the photo result sets the image path.
     */
    ProgramInfo programInfo=new ProgramInfo();
    @Override
    public void inject(ActivityComponent component) {
        component.injectProgramAddActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_program_add;
    }

    /**
     * takePhotoHelper must be set here, before any tap on the image or any photo result arrives.
     * Otherwise those paths would get a null helper.
     */
    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle(R.string.title_program_add);
        initRightButton();
        resetScroll();
        takePhotoHelper=new TakePhotoHelper(this, FolderHelper.getPhotoFolder());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 设置头部按钮
     */
    private void initRightButton(){
        // A failed validation leaves the screen unchanged. After a login the user has to press
        // submit again, because LoginActivity is started without a result and nothing resubmits.
        this.setHeadBarButton(R.string.program_add_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validateInput()){
                    if (UserHelper.isLoggedIn()) {
                        Intent intent=new Intent(ProgramAddActivity.this,CompanyAddActivity.class);
                        // Intent.putExtra with an object value requires ProgramInfo to be
                        // Parcelable or Serializable.
                        intent.putExtra("programInfo",programInfo);
                        // Request code 256 is the one onActivityResult matches to open
                        // MyUploadsActivity.
                        startActivityForResult(intent,256);
                    }else{
                        startActivity(new Intent(ProgramAddActivity.this,LoginActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Checks name, industry, investment amount, pollution and region in that order. It stops at
     * the first empty one with a toast and returns true only when all five have text. Each field
     * that passes is written to programInfo before the next check, so a failure can leave it
     * partly filled. For example, name "A" with no industry sets the title to "A", shows the
     * industry toast and returns false. Currency is not checked and stays unset until a unit is
     * picked.
     */
    final boolean validateInput(){
        boolean inputOk=false;
        //校验
        if(TextUtils.isEmpty(nameTv.getText().toString())){
            ToastHelper.showToast("名称不能为空");
        }else {
            programInfo.setTitle(nameTv.getText().toString());
            if(TextUtils.isEmpty(hangYeTv.getText().toString())){
                ToastHelper.showToast("请选择行业");
            }else{
                programInfo.setIndustry(hangYeTv.getText().toString());
                if(TextUtils.isEmpty(cashTv.getText().toString())){
                    ToastHelper.showToast("请输入投资额度");
                }else{
                    programInfo.setInvestment(cashTv.getText().toString());
                    if(TextUtils.isEmpty(wuRanTv.getText().toString())){
                        ToastHelper.showToast("请选择是否有污染");
                    }else {
                        programInfo.setPollution(wuRanTv.getText().toString());
                        if(TextUtils.isEmpty(areaTv.getText().toString())){
                            ToastHelper.showToast("请选择拟投资地区");
                        }else{
                            programInfo.setInvestmentRegion(areaTv.getText().toString());
                            // Type, investment mode, area size and description are optional and
                            // copied even when empty.
                            programInfo.setProjectType(typeTv.getText().toString());
                            programInfo.setInvestmentMode(touZiTv.getText().toString());
                            // The size input goes to setArea, while the region choice went to
                            // setInvestmentRegion above.
                            programInfo.setArea(mianJiTv.getText().toString());
                            programInfo.setDescription(otherTv.getText().toString());
                            inputOk=true;
                        }
                    }
                }
            }
        }
        return inputOk;
    }

    /**
     * 移动scroll到0,0位置
     */
    private void resetScroll(){
        infoSv.scrollTo(0, 0);
    }

    /**
     * Both stay null until the first configuration fetch that returns data. showSortData then
     * replaces both lists together, whichever one was requested.
     */
    List<String> industryNames;
    List<String> areaNames;
    @OnClick({R.id.img,R.id.hangye_tv,R.id.company_type,R.id.touzi_tv,R.id.danwei_tv,R.id.area_tv,R.id.wuran_tv})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img:
                ReceiveImageDataDialog.newBuilder(this,takePhotoHelper).build();
                break;
            case R.id.hangye_tv:
                // With nothing cached, the fetch itself shows the industry dialog once data
                // arrives (type 1). The tap is not lost, it is just delayed.
                if(industryNames==null||industryNames.size()==0){
                    loadSortData(1);
                }else{
                    DialogHelper.showListBottomDialog(this,"请选择行业",industryNames, Gravity.CENTER,new ListBottomDialog$OnItemClickListener() {
                        @Override
                        public void onItemClick(IDialog dialog, AdapterView<?> parent,
                                                int position) {
                            hangYeTv.setText(industryNames.get(position));
                        }
                    });
                }
                break;
            case R.id.company_type:
                // Fixed options are rebuilt on every tap. The selected position indexes this same
                // list, so the displayed text always matches the option shown.
                final ArrayList<String> list1=new ArrayList<>();
                list1.add("新项目");
                list1.add("扩建项目");
                list1.add("搬迁项目");
                DialogHelper.showListBottomDialog(this, "请选择类型", list1, Gravity.CENTER, new ListBottomDialog$OnItemClickListener() {
                    @Override
                    public void onItemClick(IDialog dialog, AdapterView<?> parent, int position) {
                        typeTv.setText(list1.get(position));
                    }
                });
                break;
            case R.id.touzi_tv:
                final ArrayList<String> list2=new ArrayList<>();
                list2.add("合资");
                list2.add("独资");
                DialogHelper.showListBottomDialog(this, "请选择投资方式", list2, Gravity.CENTER, new ListBottomDialog$OnItemClickListener() {
                    @Override
                    public void onItemClick(IDialog dialog, AdapterView<?> parent, int position) {
                        touZiTv.setText(list2.get(position));
                    }
                });
                break;
            case R.id.danwei_tv:
                final List<String> list3=new ArrayList<>();
                list3.add("万￥");
                list3.add("万$");
                DialogHelper.showListBottomDialog(this, "请选择单位", list3, Gravity.CENTER, new ListBottomDialog$OnItemClickListener() {
                    @Override
                    public void onItemClick(IDialog dialog, AdapterView<?> parent, int position) {
                        danWeiTv.setText(list3.get(position));
                        // The shown label and the stored currency code are set together: position
                        // 0 maps to CNY and any other position to USD.
                        if(position==0){
                            programInfo.setCurrency("CNY");
                        }else{
                            programInfo.setCurrency("USD");
                        }
                    }
                });
                break;
            case R.id.wuran_tv:
                final ArrayList<String> list4=new ArrayList<>();
                list4.add("是");
                list4.add("否");
                DialogHelper.showListBottomDialog(this, "请选择是否有污染", list4, Gravity.CENTER, new ListBottomDialog$OnItemClickListener() {
                    @Override
                    public void onItemClick(IDialog dialog, AdapterView<?> parent, int position) {
                        wuRanTv.setText(list4.get(position));
                    }
                });
                break;
            case R.id.area_tv:
                if(areaNames==null||areaNames.size()==0){
                    loadSortData(2);
                }else {
                    DialogHelper.showListBottomDialog(this, "请选择拟投资地区", areaNames, Gravity.CENTER, new ListBottomDialog$OnItemClickListener() {
                        @Override
                        public void onItemClick(IDialog dialog, AdapterView<?> parent, int position) {
                            areaTv.setText(areaNames.get(position));
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK, such as a cancelled photo or a backed-out company step,
        // are ignored.
        if (resultCode == RESULT_OK) {
            // Request 4369 is handled as the photo result from the image dialog.
            if(requestCode==4369){
                File file=takePhotoHelper.getPhotoFile();
                if(file!=null){
                    Bitmap fitBitmap= FileUtils.decodeSampledBitmap(file.getPath());
                    // The path is stored in remark only when the file decodes to a bitmap. A
                    // failed decode keeps the previous image and path.
                    if (fitBitmap!=null){
                        programInfo.setRemark(file.getPath());
                        img.setImageBitmap(fitBitmap);
                    }
                }
            }
            // The project was submitted through CompanyAddActivity. finish() removes this form so
            // Back from the uploads list does not return to it.
            if (requestCode==256){
                startActivity(new Intent(this,MyUploadsActivity.class));
                this.finish();
            }
        }
    }

    /**
     * type 1 asks for the industry dialog and any other value for the region dialog. compute
     * performs the configuration request, and onSuccess passes its result to handleSortData.
     */
    private void loadSortData(final int type){
        TaskHelper.execute("getSortData", new SimpleTask(this) {

            @Override
            public void onSuccess(Object result) {
                handleSortData((ReturnListObject)result);
            }

            @Override
            public Object compute() {
                return fetchSortData();
            }

            public ReturnListObject fetchSortData() {
                return HttpManager.getConfiguration();
            }

            public void handleSortData(ReturnListObject returnObj) {
                // Code 0 means success. The dialog appears only when both the region list and the
                // industry infos are non-empty. If either is empty, nothing is shown and the
                // caches stay as they were, so the next tap fetches again.
                if (returnObj.getCode() == 0) {
                    if (returnObj.getList() != null && returnObj.getList().size() > 0 && returnObj.getInfos() != null && returnObj.getInfos().size() > 0){
                        //拿到返回的数据里面有数据
                        ProgramAddActivity.this.showSortData(returnObj, type);
                    }
                } else {
                    // Without a server message, the generic load-failed string is shown instead.
                    if (StringUtil.isEmpty(returnObj.getMessage())) {
                        ToastHelper.showToast(ProgramAddActivity.this.getString(R.string.load_data_failed));
                    } else {
                        ToastHelper.showToast(returnObj.getMessage());
                    }
                }
            }
        });

    }

    /**
     * getList() supplies Good names for regions and getInfos() supplies BaseInfo names for
     * industries. Null entries are skipped, so a dialog position always indexes the name list that
     * was displayed. Both caches are rebuilt on every call. For example, a first tap on industry
     * fetches, fills both lists and shows industries, and a later tap on region opens straight
     * from areaNames without a request.
     */
    public void showSortData(ReturnListObject result,final int type){
        areaNames=new ArrayList<>();
        for(int i=0;i<result.getList().size();i++){
            Good good= (Good) result.getList().get(i);
            if(good!=null){
                areaNames.add(good.getName());
            }
        }

        industryNames=new ArrayList<>();
        for(int i=0;i<result.getInfos().size();i++){
            BaseInfo baseInfo= (BaseInfo) result.getInfos().get(i);
            if(baseInfo!=null){
                industryNames.add(baseInfo.getName());
            }
        }
        // Only 1 selects the industry dialog. Every other type falls through to the region dialog.
        if(type==1){
            DialogHelper.showListBottomDialog(ProgramAddActivity.this,"请选择行业",industryNames, Gravity.CENTER, new ListBottomDialog$OnItemClickListener() {
                @Override
                public void onItemClick(IDialog dialog, AdapterView<?> parent,
                                        int position) {
                    hangYeTv.setText(industryNames.get(position));
                }
            });
        }else{
            DialogHelper.showListBottomDialog(ProgramAddActivity.this,"请选择拟投资地区",areaNames, Gravity.CENTER, new ListBottomDialog$OnItemClickListener() {
                @Override
                public void onItemClick(IDialog dialog, AdapterView<?> parent, int position) {
                    areaTv.setText(areaNames.get(position));
                }
            });
        }
    }


    /**
     * Bound only to the mianze view. It opens WebViewActivity with a fixed page address and a
     * "from_type" of "outsite".
     */
    @OnClick(R.id.mianze_tv)
    public void onClick() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "http://www.appsite.example/app/project-upload-declare");
        intent.putExtra("from_type", "outsite");
        startActivity(intent);
    }
}
