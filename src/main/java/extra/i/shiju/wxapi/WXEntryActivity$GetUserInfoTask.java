/*
 * Calls the activity's getUserInfo2 off the UI thread with the stored token and open id.
 */
package extra.i.shiju.wxapi;

import android.os.AsyncTask;

class WXEntryActivity$GetUserInfoTask extends AsyncTask<String, Integer, String>
{

	final WXEntryActivity activity;

	WXEntryActivity$GetUserInfoTask(WXEntryActivity wxentryactivity)
	{
		super();
		activity = wxentryactivity;
	}

	protected void onPreExecute()
	{
	}

	protected String doInBackground(String as[])
	{
		return fetchUserInfo(as);
	}

	
	protected void onCancelled()
	{
		super.onCancelled();
	}

	protected void onPostExecute(String s)
	{
		handleUserInfo(s);
	}

	protected String fetchUserInfo(String as[])
	{
		// Depends on DoLogInTask having set accessToken and openId first; the arguments are
		// ignored.
		return activity.getUserInfo2(activity.accessToken, activity.openId);
	}

	protected void handleUserInfo(String s)
	{
		super.onPostExecute(s);
	}
}
