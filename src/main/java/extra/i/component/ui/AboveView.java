/*
 * Overlay frame that switches between a loading view and an info view for empty or error messages.
 * Callers drive it through showEmpty, showError and hide. updateState tracks the current mode in
 * nowState, which Icepick keeps across state restoration, and the info view's main button reports
 * a retry only in non-loading modes.
 */
package extra.i.component.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.Bind;

import extra.i.component.R;
import extra.i.component.base.BaseFrameLayout;

import icepick.State;

/**
 * 显示VIEW的类，会连同加载、错误，空白页等一并显示
 */
public class AboveView extends BaseFrameLayout {

    @Bind(R.id.loading_view)
    LoadingView loadingView;

    @Bind(R.id.info_view)
    InfoView infoView;

    private AboveView$OnAboveViewBtnClick btnClickListener;


    /**
     * Mode codes stored in nowState; -1 means nothing shown yet, so the first updateState always
     * swaps the children.
     */
    private final int loadingState = 0;

    private final int errorState = 1;

    private final int emptyState = 2;

    private final int retryState = 3;


    @State
    int nowState = -1;

    public AboveView(Context context) {
        this(context, null);
    }

    public AboveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AboveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frame_above_view;
    }

    @Override
    public void onInflated(View view) {
        infoView.setOnMainBtnClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyBtnClick();
            }
        });
    }

    final void notifyBtnClick() {
        if (btnClickListener != null) {
            // Error, empty and retry all map to onRetry; loading and the initial -1 ignore the
            // click.
            switch (nowState) {
                case errorState:
                    btnClickListener.onRetry();
                    break;
                case emptyState:
                    btnClickListener.onRetry();
                    break;
                case retryState:
                    btnClickListener.onRetry();
                    break;
                default:
                    break;
            }
        }
    }

    private void updateState(int newState) {
        // Children are swapped only on a real change, but the overlay itself is made visible on
        // every call, undoing any earlier hide().
        if (nowState != newState) {
            nowState = newState;
            switch (nowState) {
                case loadingState:
                    infoView.setVisibility(GONE);
                    loadingView.setVisibility(VISIBLE);
                    break;
                default:
                    loadingView.setVisibility(GONE);
                    infoView.setVisibility(VISIBLE);
                    break;
            }
        }
        setVisibility(VISIBLE);
    }

    public void showEmpty() {
        updateState(emptyState);
        // The empty page accepts touches and has no secondary text; the error page below disables
        // touches and passes -1 as its icon.
        infoView.setTouchEventAble(true);
        infoView.setInfo(getString(R.string.msg_empty), R.drawable.ic_empty, null);
    }

    public void hide() {
        // Only the overlay hides; nowState keeps its value, so a later show of the same mode skips
        // the child swap.
        setVisibility(GONE);
    }

    public void showError() {
        updateState(errorState);
        infoView.setTouchEventAble(false);
        infoView.setInfo(getString(R.string.msg_failed_load), -1, getString(R.string.label_no_network));
    }

    public void setOnAboveViewBtnClick(AboveView$OnAboveViewBtnClick listener) {
        this.btnClickListener = listener;
    }


}
