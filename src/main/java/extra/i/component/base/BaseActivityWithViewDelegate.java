/*
 * Adapts BaseActivity to the IView style. createViewDelegate builds, once, an anonymous
 * BaseViewDelegate whose layout, binding and state hooks forward to this activity, and ButterKnife
 * binds fields against the inflated view. addPresenter goes through the same lazy builder, so
 * presenters added before onCreate land on the delegate BaseActivity later uses.
 */
package extra.i.component.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

/**
 * ========================================================
 * =                                                      =
 * = Description: activity view代理类                      =
 * =                                                      =
 * =                                                      =
 * =                                                      =
 * =======================================================
 */

public abstract class BaseActivityWithViewDelegate extends BaseActivity implements IView {

    /**
     * Separate from BaseActivity's private field, but it holds the same instance, since
     * BaseActivity stores what createViewDelegate returns.
     */
    protected BaseViewDelegate viewDelegate;

    /**
     * Final and lazy, so every call returns the first delegate built.
     */
    @Override
    public final BaseViewDelegate createViewDelegate() {
        if (viewDelegate == null) {
            viewDelegate = new BaseViewDelegate() {
                @Override
                public int getLayoutId() {
                    return BaseActivityWithViewDelegate.this.getLayoutId();
                }

                @Override
                public void bindViews(View view) {
                    BaseActivityWithViewDelegate.this.bindView(view);
                }

                @Override
                public void unbindViews() {
                    BaseActivityWithViewDelegate.this.unbindView();
                }

                @Override
                public void onViewCreated(View view) {
                    // Hands the inflated view to the overridable beforeViewBind hook.
                    beforeViewBind(view);
                }

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    // The delegate's onCreate forwards to onViewState with the saved Bundle, which
                    // is null on first launch.
                    BaseActivityWithViewDelegate.this.onViewState(savedInstanceState);
                }
            };
        }
        return viewDelegate;
    }

    public void beforeViewBind(View view) {}

    public void onViewState(Bundle savedInstanceState) {}


    /**
     * Clears the ButterKnife bindings made by bindView; it is reached through the delegate's
     * unbindViews in BaseActivity's onDestroy.
     */
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    public void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void addPresenter(BasePresenter presenter) {
        createViewDelegate().addPresenter(presenter);
    }
}
