/*
 * Looks up the fragment's web view and progress bar by id in the inflated layout and casts them
 * into its fields, failing with the quoted field name if either is missing.
 */
package extra.i.shiju.common.fragment;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.shiju.R;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both lets the fragment outlive its views without holding them.
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
