/*
 * Opens from a push notification click and routes it to a screen. onCreate first starts
 * MainActivity unless a running task already has it as its base activity. If the intent has a data
 * URI, its videoId query opens the video page through PageJumpUtil. Otherwise the extras'
 * activity_name picks the web, video detail or message screen, and the whole bundle is forwarded
 * to it. Every route ends with finish, so this screen does not remain open.
 */
package com.app.yikeshijie.mvp.ui.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.app.yikeshijie.R;
import com.app.yikeshijie.base.PageJumpUtil;
import com.app.yikeshijie.mvp.ui.activity.user.MessageActivity;
import com.app.yikeshijie.mvp.ui.activity.video.VideoDetailActivity;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.List;

public class MipushTestActivity extends UmengNotifyClickActivity {

    /**
     * Checks up to 10 running tasks and returns true when one has the resolved component as its
     * base activity; returns false if the class does not resolve.
     */
    private boolean isActivityRunning(Class<?> activityClass) {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ComponentName cmpName = new Intent(this, activityClass).resolveActivity(getPackageManager());
        boolean flag = false;
        if (cmpName != null) {
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush_test);
        if (!isActivityRunning(MainActivity.class)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            // Example: a URI with videoId=12 opens video 12, and the extras are not read on this
            // path.
            PageJumpUtil.VideoDetailActivity(Integer.parseInt(uri.getQueryParameter("videoId")));
            finish();
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        String activity = bundle.getString("activity_name");
        if ("PushH5WebActivity".equals(activity)) {
            Intent intent = new Intent(this, PushH5WebActivity.class);
            intent.putExtra("PushH5WebActivity", bundle);
            startActivity(intent);
        }else if ("VideoDetailActivity".equals(activity)){
            Intent intent = new Intent(this, VideoDetailActivity.class);
            // The id arrives as a string and is stored back under the same key as an int before
            // forwarding, so "34" becomes 34.
            bundle.putInt("id", Integer.parseInt(bundle.getString("id")));
            intent.putExtra("VideoDetailActivity", bundle);
            startActivity(intent);
        }else if ("MessageActivity".equals(activity)){
            Intent intent = new Intent(this, MessageActivity.class);
            intent.putExtra("MessageActivity", bundle);
            startActivity(intent);
        }
        // An unknown or missing activity_name opens nothing and just closes this screen.
        finish();
    }
}
