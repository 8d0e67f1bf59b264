/*
 * View base for the presenter pattern: it inflates its layout, binds fields with ButterKnife and
 * passes lifecycle events on to every registered presenter. Presenters register themselves through
 * addPresenter from their constructors. restoreState, saveState, onActivityResult and onStop
 * forward to each presenter, and onDestroy forwards and then drops the set.
 */
package extra.i.component.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.HashSet;
import java.util.Set;

/**
 * 视图基类
 */
public abstract class BaseViewDelegate implements IView {

  /**
   * Created on the first addPresenter. As a HashSet it holds a presenter once and visits
   * presenters in no fixed order.
   */
  private Set<BasePresenter> presenters;

  protected View view;

  public void inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle savedInstanceState) {
    int layoutId = this.getLayoutId();
    // A layout id of 0 means no layout and fails with a RuntimeException.
    if (layoutId == 0) {
      throw new RuntimeException("view not exists");
    } else {
      view = layoutInflater.inflate(layoutId, viewGroup, false);

      // onViewCreated runs before ButterKnife binding, so bound fields are still unset inside it.
      onViewCreated(view);
      bindViews(view);
    }
  }

  public void onDestroy() {
    if (presenters != null) {
      for (BasePresenter presenter : presenters) {
        presenter.dispatchDestroy();
      }
      presenters.clear();
      // With the set nulled, later dispatches do nothing until a presenter registers again.
      presenters = null;
    }
  }

  public void onStop() {
    // The presenters stay registered: a stopped page still saves, gets results and is destroyed.
    if (presenters != null) {
      for (BasePresenter presenter : presenters) {
        presenter.dispatchStop();
      }
    }
  }

  public void onViewCreated(View view) {

  }

  public void onCreate(Bundle savedInstanceState) {
  }

  public void bindViews(View view) {
    ButterKnife.bind(this, view);
  }

  public void unbindViews() {
    ButterKnife.unbind(this);
  }

  @Override
  public void addPresenter(BasePresenter presenter) {
    if (presenters == null) presenters = new HashSet<>();

    presenters.add(presenter);
  }

  public View getView() {
    return view;
  }

  final public void restoreState(Bundle state, Bundle arbitrary) {
    if (presenters != null) {
      for (BasePresenter presenter : presenters) {
        // The second bundle reaches each presenter as its onCreate arguments.
        presenter.restoreState(state, arbitrary);
      }
    }
  }

  public void saveState(Bundle state) {
    if (presenters != null) {
      for (BasePresenter presenter : presenters) {
        presenter.saveState(state);
      }
    }

  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (presenters != null) {
      for (BasePresenter presenter : presenters) {
        presenter.onActivityResult(requestCode, resultCode, data);
      }
    }
  }
}
