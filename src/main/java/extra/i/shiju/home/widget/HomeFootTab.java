/*
 * A bottom bar of five Tab views, indexed 0 to 4 as home, wallet, sao, find and mine, that keeps
 * one of them selected. A click goes through handleTabClick to selectTab, which updates prevIndex
 * and every tab's selected state, then reports to the OnFootClickListener. prevIndex is saved with
 * instance state and reapplied on restore. setData also uses it to mark the selected tab when
 * items arrive. Views are bound after inflation and unbound on detach.
 */
package extra.i.shiju.home.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.component.constants.Logs;
import extra.i.component.helper.ViewHelper;
import extra.i.shiju.R;
import extra.i.shiju.home.model.TabItem;

import icepick.State;

import java.util.List;

public class HomeFootTab extends FrameLayout {

  @Bind(R.id.home_tab) Tab homeTab;

  @Bind(R.id.wallet_tab) Tab walletTab;

  @Bind(R.id.sao_tab) Tab saoTab;

  @Bind(R.id.find_tab) Tab findTab;

  @Bind(R.id.mine_tab) Tab mineTab;

  /**
   * -1 means nothing is selected yet, so the first selectTab call with any index from 0 to 4
   * counts as a change.
   */
  @State int prevIndex = -1;

  private OnFootClickListener footClickListener;

  public HomeFootTab(Context context) {
    super(context);
  }

  public HomeFootTab(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HomeFootTab(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onFinishInflate() {
    // The children are inflated before binding because the binder requires every tab view to
    // exist.
    inflate(getContext(), R.layout.widget_home_foot_tab, this);
    ViewHelper.bindTarget(this, this);
    super.onFinishInflate();
  }

  @Override protected void onDetachedFromWindow() {
    ViewHelper.unbindTarget(this);
    super.onDetachedFromWindow();
  }

  public void setOnFootClickListener(OnFootClickListener listener) {
    this.footClickListener = listener;
  }

  public void setData(List<TabItem> tabItems) {
    // One item is needed per tab, in index order. A null list or a list shorter than five resets
    // all five tabs to their XML defaults, so four items update no tab at all. Items past the
    // fifth are ignored.
    if (tabItems != null && tabItems.size() >= 5) {
      homeTab.setTabItem(tabItems.get(0), prevIndex == 0);
      walletTab.setTabItem(tabItems.get(1), prevIndex == 1);
      saoTab.setTabItem(tabItems.get(2), prevIndex == 2);
      findTab.setTabItem(tabItems.get(3), prevIndex == 3);
      mineTab.setTabItem(tabItems.get(4), prevIndex == 4);
    } else {
      homeTab.setTabItem(null, prevIndex == 0);
      walletTab.setTabItem(null, prevIndex == 1);
      saoTab.setTabItem(null, prevIndex == 2);
      findTab.setTabItem(null, prevIndex == 3);
      mineTab.setTabItem(null, prevIndex == 4);
    }
  }

  @OnClick(R.id.home_tab) void toHome(View v) { handleTabClick(v, 0); }

  @OnClick(R.id.wallet_tab) void toWallet(View v) { handleTabClick(v, 1); }

  @OnClick(R.id.find_tab) void toFind(View v) { handleTabClick(v, 3); }

  @OnClick(R.id.mine_tab) void toMine(View v) { handleTabClick(v, 4); }

  @OnClick(R.id.sao_tab) void toSao(Tab v) { handleTabClick(v, 2); }

  void handleTabClick(View v, int index) {
    // Here selected means the index changed, not the tab's state. Clicking the tab already
    // selected passes false and leaves the views untouched. This path always passes a null url.
    boolean selected = selectTab(index, false);
    if (footClickListener != null) {
      footClickListener.onTabSelected(index, selected, null);
    }
  }

  /** Returns whether the selected index changed. */
  public boolean selectTab(int index, boolean forceInvoke) {
    // Example: with prevIndex 1, selectTab(1, false) changes nothing and returns false.
    // selectTab(1, true) reapplies the selection and still returns false. An index outside 0 to 4
    // is stored and deselects every tab.
    boolean invoke = prevIndex != index;
    if (invoke || forceInvoke) {
      prevIndex = index;
      homeTab.setSelected(index == 0);
      walletTab.setSelected(index == 1);
      saoTab.setSelected(index == 2);
      findTab.setSelected(index == 3);
      mineTab.setSelected(index == 4);
    }
    return invoke;
  }

  @Override public Parcelable onSaveInstanceState() {
    // The Icepick state is layered over the superclass state, so prevIndex travels with it.
    Parcelable parcelable = super.onSaveInstanceState();
    return ViewHelper.saveState(this, parcelable);
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // Unwrapping sets prevIndex before the superclass sees its own state. The selection must be
    // forced because prevIndex already equals the index, and an unforced call would redraw
    // nothing. A saved -1 deselects all tabs.
    super.onRestoreInstanceState(ViewHelper.restoreState(this, state));
    Logs.defaultsScheduler.log("onRestoreInstanceState prev_index=" + prevIndex);
    selectTab(prevIndex, true);
  }

  public interface OnFootClickListener {
    void onTabSelected(int index, boolean selected, String url);
  }
}
