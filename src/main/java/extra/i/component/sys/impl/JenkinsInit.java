/*
 * Polls the build-number API on the main-thread handler, every check_time minutes as read from
 * preferences in init. A check can end in three ways. If the returned target id matches this
 * device and the remote build number is above the local one, it shows the new-build dialog on the
 * top activity and stops polling. If no newer build is found, it schedules the next check. If the
 * target id differs, or the API reports an error, polling stops.
 */
package extra.i.component.sys.impl;

import android.content.Context;

import extra.i.common.helper.ThreadHelper;
import extra.i.common.http.IResult;
import extra.i.component.constants.Apis;
import extra.i.component.constants.Logs;
import extra.i.component.helper.ActivityHelper;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.SPHelper;
import extra.i.component.helper.SysHelper;
import extra.i.component.helper.TaskHelper;
import extra.i.component.sys.IAppInit;
import extra.i.component.thread.ApiCallback;
import extra.i.shiju.common.model.BuildNumber;
import extra.i.shiju.common.util.JenkinsBuildUtil;

public class JenkinsInit implements IAppInit {
    int checkInterval;
    Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Removes any other pending copy of this task, so only one check is queued at a
                // time.
                ThreadHelper.removeCallbacks(this);
                //check new build number
                TaskHelper.executeApi(Apis.buildNumber, new ApiCallback<BuildNumber>() {
                    @Override
                    public void onSuccess(IResult<BuildNumber> result) {
                        super.onSuccess(result);
                        BuildNumber buildNumber = result.getData();
                        if (buildNumber != null) {
                            String deviceId = DeviceHelper.getDeviceId();
                            String targetId = buildNumber.getTargetId();
                            if (!deviceId.equals(targetId)) {
                                //不能升级
                                ThreadHelper.removeCallbacks(checkTask);
                            } else {
                                long remote = Long.parseLong(buildNumber.getBuildNumber());
                                long local = Long.parseLong(SysHelper.getBuildNumber());

                                // Both values are parsed as longs, so build 120 beats build 99
                                // even though "99" sorts higher as text.
                                if (remote > local) {
                                    //可以更新
                                    JenkinsBuildUtil.showNewBuildDialog(ActivityHelper.peek(), buildNumber, true);
                                } else {
                                    //没找到更新
                                    //继续check
                                    Logs.defaultsScheduler.log("没找到更新继续 总时间: %s分钟", checkInterval);
                                    // Minutes become milliseconds: a check_time of 5 waits 300000
                                    // ms.
                                    ThreadHelper.postOnMainDelayed(checkTask, checkInterval * 60000);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(IResult<String> result) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void init(Context context) {
        if (checkTask != null) {
            ThreadHelper.removeCallbacks(checkTask);
        }
        checkInterval = SPHelper.getInt2("check_time");
        // Zero or a negative value leaves polling off.
        if (checkInterval > 0) {
            ThreadHelper.postOnMainDelayed(checkTask, checkInterval * 60000);
        }
    }
}
