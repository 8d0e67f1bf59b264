/*
 * Gives BaseDialogFragment an IView-style delegate. getViewDelegate builds, once, an anonymous
 * BaseViewDelegate that takes its layout id from this fragment and forwards binding, unbinding and
 * view-state hooks to it, and ButterKnife binds fields against the inflated view. addPresenter
 * uses the same lazy builder, so presenters added before onCreate attach to the delegate
 * BaseDialogFragment uses.
 */
package extra.i.component.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseDialogFragmentWithDelegate extends BaseDialogFragment implements IView {

    /**
     * Separate from BaseDialogFragment's private field, but it holds the same instance once
     * onCreate has stored it.
     */
    private BaseViewDelegate viewDelegate;

    @Override
    public BaseViewDelegate getViewDelegate() {
        if (viewDelegate == null){
            viewDelegate = new BaseViewDelegate(){

                @Override
                public int getLayoutId() {
                    return BaseDialogFragmentWithDelegate.this.getLayoutId();
                }

                @Override
                public void bindViews(View view) {
                    BaseDialogFragmentWithDelegate.this.bindView(view);
                }

                @Override
                public void unbindViews() {
                    // Calls this fragment's unbindViews rather than the delegate's own, so
                    // ButterKnife.unbind runs.
                    BaseDialogFragmentWithDelegate.this.unbindViews();
                }

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    BaseDialogFragmentWithDelegate.this.onViewState(savedInstanceState);
                }

                @Override
                public void onViewCreated(View view) {
                    beforeViewBind(view);
                }
            };
        }
        return viewDelegate;
    }

    public void beforeViewBind(View view) {}

    public void onViewState(Bundle savedInstanceState) {}

    /**
     * 绑定view
     * @param view
     */
    public void bindView(View view){
        ButterKnife.bind(this,view);
    }

    /**
     * 解绑
     */
    public void unbindViews(){
        ButterKnife.unbind(this);
    }

    /**
     * Final, so presenters always go to the shared lazily built delegate.
     */
    @Override
    public final void addPresenter(BasePresenter presenter) {
        getViewDelegate().addPresenter(presenter);
    }

}
