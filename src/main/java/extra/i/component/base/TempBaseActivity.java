/*
 * Base activity that wires an optional head bar and an optional above view bound by ButterKnife.
 * After bindView it gives the head bar a placeholder title and a back handler that calls goHome,
 * which defaults to onBackPressed. Title, button and visibility calls update the head bar only
 * when it is bound. It also holds at most one upload dialog between show and dismiss and forwards
 * activity results to it.
 */
package extra.i.component.base;

import extra.i.component.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;

import extra.i.component.ui.AboveView;
import extra.i.component.ui.HeadBar;
import extra.i.component.ui.HeadBar$OnBackClick;
import extra.i.component.ui.dialog.ImageUploadDialog;

/**
 * 所有界面基类
 */
public abstract class TempBaseActivity extends BaseActivityWithViewDelegate {

  @Bind(R.id.ah_title) protected HeadBar mHeadBar;
  @Bind(R.id.aboveView) protected AboveView aboveView;

  @Override
  public void bindView(View view) {
    super.bindView(view);
    if (null != mHeadBar) {
      // The "..." title stays until a setTitle call replaces it.
      mHeadBar.setTitle("...");
      mHeadBar.setOnBackClick(new TempBaseActivity$1(this));
    }
  }

  protected void setOnBackClick(HeadBar$OnBackClick click) {
    // Unlike the other head bar methods, this one has no null check, so it needs a head bar in the
    // layout.
    mHeadBar.setOnBackClick(click);
  }

  @Override
  public void setTitle(int resId) {
    if (null != mHeadBar) {
      mHeadBar.setTitle(resId);
    }
    super.setTitle(resId);
  }

  @Override
  public void setTitle(CharSequence title) {
    if (null != mHeadBar) {
      mHeadBar.setTitle(title);
    }
    super.setTitle(title);
  }

  protected void goHome(){
    onBackPressed();
  }

  protected void setBackVisible(boolean b) {
    if (null != mHeadBar) {
      mHeadBar.setBackVisible(b);
    }
  }



  /**
   * 登记中的上传图片弹框，拍照/相册的返回结果交给它
   */
  private ImageUploadDialog uploadDialog;

  public void onShowUploadDialog(ImageUploadDialog uploadDialog) {
    this.uploadDialog = uploadDialog;
  }

  public void onDismissUploadDialog(ImageUploadDialog uploadDialog) {
    // The argument is not compared, so any call clears the registered dialog.
    this.uploadDialog = null;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result, whatever its request code, goes to the registered dialog after the superclass
    // has handled it.
    if (uploadDialog != null) {
      uploadDialog.onActivityResult(requestCode, resultCode, data);
    }
  }


  /**
   * 右上添加图片按钮
   *
   * @param imgId    按钮图片
   * @param listener 点击监听
   * @return 添加的按钮, 没有标题栏时为 null
   */
  public ImageButton addHeadBarButton(int imgId, View.OnClickListener listener) {
    if (null != mHeadBar) {
      return mHeadBar.addRightImageButton(imgId, listener);
    }
    return null;
  }

  /**
   * Adds a text button. Unlike addHeadBarButton, it returns nothing.
   */
  public void setHeadBarButton(int textId, View.OnClickListener listener) {
    if (null != mHeadBar) {
      mHeadBar.addRightTextButton(textId, listener);
    }
  }

  /**
   * 显示空布局
   */
  public void showAboveView() {
    if (aboveView != null) {
      aboveView.showEmpty();
    }
  }


  /**
   * 隐藏空布局
   */
  public void hideAboveView() {
    if (aboveView != null) {
      aboveView.hide();
    }
  }


  /**
   * 隐藏键盘
   *
   * @param editText 当前获取输入的控件
   */
  public void hideKeyboard(EditText editText) {
    if (editText != null) {
      InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //隐藏键盘
    }
  }

}
