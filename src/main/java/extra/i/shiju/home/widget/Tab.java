/*
 * A tab cell made of a label and an image button. XML attributes give the default text and icon,
 * shown after inflation. setTabItem can replace the label with an item's name. setSelected
 * switches colors and, when the item has an image URL, loads the normal or selected image into the
 * button.
 */
package extra.i.shiju.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import extra.i.component.constants.Logs;
import extra.i.component.helper.ImgHelper;
import extra.i.component.helper.UIHelper;
import extra.i.shiju.R;
import extra.i.shiju.home.model.TabItem;

public class Tab extends LinearLayout {

  @Bind(R.id.text) TextView textView;

  @Bind(R.id.image_button) ImageButton imageButton;

  private Drawable drawable;

  private CharSequence text;

  private TabItem tabItem;

  /**
   * Built from code, the tab reads no attributes, so its default text and icon stay null.
   */
  public Tab(Context context) {
    super(context);
  }

  public Tab(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadAttributes(context, attrs);
  }

  public Tab(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    loadAttributes(context, attrs);
  }

  private void loadAttributes(Context context, AttributeSet attrs) {
    // Entries 0 and 1 of the Tab styleable are read as the text and the icon. Each is null when
    // the attribute is missing from XML.
    final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Tab);
    drawable = typedArray.getDrawable(1);
    text = typedArray.getText(0);
    typedArray.recycle();
  }

  @Override protected void onFinishInflate() {
    // The children are inflated and bound first because refreshContent writes to both views.
    inflate(getContext(), R.layout.widget_tab, this);
    ButterKnife.bind(this);
    refreshContent();
    super.onFinishInflate();
  }

  private void refreshContent() {
    textView.setText(text);
    imageButton.setImageDrawable(drawable);
  }

  @Override protected void onDetachedFromWindow() {
    if (drawable != null) {
      drawable = null;
    }
    super.onDetachedFromWindow();
  }

  public void setTabItem(TabItem tabItem, boolean selected) {
    this.tabItem = tabItem;
    // A named item changes only the label here. Its icon comes from setSelected's URL loading. A
    // null or unnamed item restores both the XML text and icon.
    if (tabItem != null && !TextUtils.isEmpty(tabItem.getName())) {
      textView.setText(tabItem.getName());
      setSelected(selected);
    } else {
      textView.setText(text);
      imageButton.setImageDrawable(drawable);
      setSelected(selected);
    }
  }

  @Override public void setSelected(boolean selected) {

    if (selected) {
      imageButton.setSelected(true);
      textView.setSelected(true);
      // The color is set directly as well as through the selected flag, so the label follows the
      // selection even if the text color resource has no selected state.
      textView.setTextColor(UIHelper.getColor2(R.color.text_selected));
    } else {
      imageButton.setSelected(false);
      textView.setSelected(false);
      textView.setTextColor(UIHelper.getColor2(R.color.tab_text_normal));
    }

    if (tabItem != null) {
      String normalUrl = tabItem.getUrl();
      if (!TextUtils.isEmpty(normalUrl)) {
        // The corner URL is the selected-state image. When it is empty, both states load the
        // normal URL.
        String selectedUrl = tabItem.getCornerUrl();
        if (TextUtils.isEmpty(selectedUrl)) selectedUrl = normalUrl;
        if (selected) {
          ImgHelper.displayImage(imageButton, selectedUrl);
        } else {
          ImgHelper.displayImage(imageButton, normalUrl);
        }
      } else {
        // With no URL the button keeps whatever image it already shows.
        Logs.defaultsScheduler.log("normal url is empty");
      }
    }
    // Called last, so the layout's own selected state updates after its children.
    super.setSelected(selected);
  }
}
