/*
 * Gives BaseFragment an IView-style delegate. getViewDelegate builds, once, an anonymous
 * BaseViewDelegate that takes its layout id from this fragment and forwards binding, unbinding and
 * view-state hooks to it, and ButterKnife binds this fragment's fields to the inflated view.
 * addPresenter uses the same lazy builder, so every presenter lands on the one delegate.
 */
package extra.i.component.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

/**
 * ============================================================
 * =                                                          =
 * = Description: 带有view代理的fragment                        =
 * =                                                          =
 * =                                                          =
 * =                                                          =
 * ===========================================================
 */

public abstract class BaseFragmentWithDelegate extends BaseFragment implements IView {

    /**
     * Separate from BaseFragment's private field, but it holds the same instance once
     * BaseFragment's onCreate stores it.
     */
    private BaseViewDelegate viewDelegate;

    @Override
    public BaseViewDelegate getViewDelegate() {
        if (viewDelegate == null){
            viewDelegate = new BaseViewDelegate(){

                @Override
                public int getLayoutId() {
                    return BaseFragmentWithDelegate.this.getLayoutId();
                }

                @Override
                public void bindViews(View view) {
                    BaseFragmentWithDelegate.this.bindView(view);
                }

                @Override
                public void unbindViews() {
                    // Goes to this fragment's unbindViews, so ButterKnife.unbind runs when
                    // BaseFragment's onDestroy unbinds the delegate.
                    BaseFragmentWithDelegate.this.unbindViews();
                }

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    BaseFragmentWithDelegate.this.onViewState(savedInstanceState);
                }

                @Override
                public void onViewCreated(View view) {
                    beforeViewBind(view);
                }
            };
        }
        return viewDelegate;
    }

    public void beforeViewBind(View view){}

    public void onViewState(Bundle savedInstanceState) {}


    /**
     * Uses the lazy getViewDelegate, so presenters added before onCreate stay on the delegate used
     * afterwards.
     */
    @Override
    public void addPresenter(BasePresenter presenter) {
        getViewDelegate().addPresenter(presenter);
    }

    public void bindView(View view){
        // Binds this fragment's ButterKnife fields to views inside the inflated root.
        ButterKnife.bind(this,view);
    }


    public void unbindViews(){
        ButterKnife.unbind(this);
    }

}
