/*
 * Hosts a WebViewFragment in the flWebContainer slot and routes back presses and script calls to
 * it. onCreate reads the backType and anim extras first, then onRestoreState creates or re-finds
 * the fragment and sets back-button visibility from anim. goBack steps back through the web view's
 * history. When no history is left, finishToHome either finishes the activity or starts
 * HomeActivity, depending on backType.
 */
package extra.i.shiju.common.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.constants.Extras;
import extra.i.component.web.Protocols;
import extra.i.component.web.bean.WebCall;
import extra.i.shiju.R;
import extra.i.shiju.common.activity.WebViewActivity;
import extra.i.shiju.common.fragment.WebViewFragment;
import extra.i.shiju.home.activity.HomeActivity;

import javax.inject.Inject;

public class WebActPresenter extends BasePresenter<WebViewActivity>
{
	/**
	 * Set only in onRestoreState and null before that, so goBack and callJs check it first.
	 */
	WebViewFragment fragment;

	private boolean animEnabled;

	public int backType;

	@Inject
	public WebActPresenter(IView activity)
	{
		super(activity);
	}

	@Override
	protected void onRestoreState(Bundle savedInstanceState)
	{
		// On a fresh start the fragment is built with the intent extras as its arguments. After
		// recreation the fragment manager has already restored it, so it is looked up rather than
		// added a second time.
		if (savedInstanceState == null)
		{
			fragment = new WebViewFragment();
			fragment.setArguments(getIntent().getExtras());
			getFragmentManager().beginTransaction().replace(R.id.flWebContainer, fragment).commit();
		}
		else
		{
			fragment = (WebViewFragment) getFragmentManager().findFragmentById(R.id.flWebContainer);
		}
		setBackVisible(animEnabled);
	}

	@Override
	protected void onCreate(Bundle extras)
	{
		// A missing backType defaults to 0, which makes finishToHome just finish; a missing anim
		// defaults to true.
		backType = extras.getInt("backType", 0);
		animEnabled = extras.getBoolean("anim", true);
	}

	public void goBack()
	{
		if (fragment != null)
		{
			WebView webView = fragment.getWebView();
			if (webView != null && webView.canGoBack())
			{
				webView.goBack();
				return;
			}
		}
		//如果不能返回,则退出webAct
		finishToHome();
	}

	public void callJs(String function)
	{
		if (fragment != null)
		{
			// Wraps the function in a WebCall aimed at andJs.doExecute under the share protocol's
			// name.
			fragment.handleCall(
					WebCall.create("andJs.doExecute", null, Protocols.shareProtocol.getName(), new WebCall.WebFunc(function), null)
			);
		}
	}

	public void finishToHome()
	{
		if (backType > 0)
		{
			Intent intent = new Intent(getContext(), HomeActivity.class);
			// Types 1 and 2 differ only in the command extra. Any other positive value starts
			// HomeActivity with no flags and no command.
			switch (backType)
			{
				case 1:
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("command", Extras.HOME.COMMMAND.nullArgCommand);
					break;
				case 2:
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("command", Extras.HOME.COMMMAND.emptyCommand);
					break;
			}
			startActivity(intent);
		}else{
			finish();
		}
	}
}
