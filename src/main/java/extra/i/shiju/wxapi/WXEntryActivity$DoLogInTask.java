/*
 * Asks for a token on a background thread with the activity's stored code, then on the UI thread
 * reads access_token and openid from the JSON reply into the activity and starts the user-info
 * task or shows the tip view.
 */
package extra.i.shiju.wxapi;

import android.os.AsyncTask;

import extra.i.oldCode.util.JSONUtil;
import extra.i.oldCode.util.StringUtil;

import org.json.JSONObject;

class WXEntryActivity$DoLogInTask extends AsyncTask<String, Integer, String>
{

	final WXEntryActivity activity;

	WXEntryActivity$DoLogInTask(WXEntryActivity wxentryactivity)
	{
		super();
		activity = wxentryactivity;
	}

	protected void onPreExecute()
	{
	}

	protected String doInBackground(String as[])
	{
		return requestToken(as);
	}

	
	protected void onCancelled()
	{
		super.onCancelled();
	}

	protected void onPostExecute(String s)
	{
		handleToken(s);
	}

	protected String requestToken(String as[])
	{
		// The task's arguments are ignored; the code comes from the activity.
		return WXEntryActivity.fetchToken(activity, activity.code);
	}

	protected void handleToken(String s)
	{
		super.onPostExecute(s);
		try
		{
			JSONObject jsonobject = new JSONObject(s);
			// Missing keys become empty strings; a parse failure keeps the earlier values.
			activity.accessToken = JSONUtil.optString(jsonobject, "access_token", "");
			activity.openId = JSONUtil.optString(jsonobject, "openid", "");
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		// Needs both values non-empty; 0 is View.VISIBLE.
		if(StringUtil.isNotEmpty(activity.accessToken) && StringUtil.isNotEmpty(activity.openId))
			(new WXEntryActivity$GetUserInfoTask(activity)).execute(new String[0]);
		else
			activity.tipView.setVisibility(0);
	}
}
