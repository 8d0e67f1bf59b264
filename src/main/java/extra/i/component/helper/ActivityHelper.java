/*
 * Keeps live activities in a process-wide list that is used as a stack. Callers push an activity
 * when it starts and remove it when it ends, and the last element is treated as the top. The list
 * wrapper synchronizes each single call.
 */
package extra.i.component.helper;

import android.app.Activity;

import extra.i.shiju.home.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ActivityHelper {
    private final static List<Activity> activities = Collections.synchronizedList(new ArrayList<Activity>());

    public static void push(Activity activity) {
        activities.add(activity);
    }


    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static Activity peek() {
        // Returns null when the list is empty, otherwise the activity that was pushed most
        // recently.
        Activity activity = null;
        int count = activities.size();
        if (count >= 1) {
            activity = activities.get(count - 1); //获取最后一个元素
        }
        return activity;
    }


    public static boolean isTop(Activity activity) {
        // This is a reference comparison, so isTop(null) is true when the list is empty and false
        // otherwise.
        return activity == peek();
    }

    public static int getActivityCount() {
        return activities.size();
    }

    /**
     * 只检查最早入栈的Activity
     */
    public static boolean isHomeActivityRunning() {
        // Only the first, oldest element is checked, so a HomeActivity further down the list still
        // gives false.
        Iterator<Activity> iterator = activities.iterator();
        if (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity instanceof HomeActivity) {
                return !activity.isFinishing();
            }
        }
        return false;
    }
}
