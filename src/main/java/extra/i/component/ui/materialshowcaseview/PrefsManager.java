/*
 * Records per key, in a private shared preferences file, whether a showcase has been shown. It
 * stores SHOWN_STATUS (-1) or DEFAULT_STATUS (0) under "status_" plus the key.
 */
package extra.i.component.ui.materialshowcaseview;

import android.content.Context;

public class PrefsManager {

    public static int SHOWN_STATUS = -1;

	public static int DEFAULT_STATUS = 0;

	private Context context;
	private String key;

	public PrefsManager(Context context, String key) {
		this.context = context;
		this.key = key;
	}

	boolean isShown() {
		return getStatus() == SHOWN_STATUS;
	}

	void markShown() {
		setStatus(SHOWN_STATUS);
	}

	/**
	 * A key that was never written reads as DEFAULT_STATUS, so isShown stays false until markShown
	 * runs.
	 */
	int getStatus() {
		return context.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE).getInt("status_" + key,
				DEFAULT_STATUS);
	}

	void setStatus(int status) {
		context.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE).edit()
				.putInt("status_" + key, status).apply();
	}

	public void reset() {
		clearStatus(context, key);
	}

	/**
	 * Writes DEFAULT_STATUS rather than removing the entry, which has the same effect on isShown.
	 */
	static void clearStatus(Context context, String key) {
		context.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE).edit()
				.putInt("status_" + key, DEFAULT_STATUS).apply();
	}

	/**
	 * Drops the context; call no other instance method afterwards, since each one dereferences it.
	 */
	public void release() {
		context = null;
	}
}
