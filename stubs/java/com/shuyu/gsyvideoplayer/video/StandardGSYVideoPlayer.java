// Stand-in for the GSYVideoPlayer library (not served): a player view with play states, no video.
package com.shuyu.gsyvideoplayer.video;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final TextView titleTextView;
    private final ImageView startButton;
    private final ImageView fullscreenButton;

    private String url;
    private String title;
    private VideoAllCallBack callBack;
    private int currentState = CURRENT_STATE_NORMAL;
    private boolean fullscreen;
    private boolean hidActionBar;
    private boolean hidStatusBar;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a title, a start button and a full-screen button are built here, in code; the
        // library inflates a full control layout with progress bar, thumb and more.
        int button = CommonUtil.dip2px(context, 48);
        titleTextView = new TextView(context);
        int pad = CommonUtil.dip2px(context, 8);
        titleTextView.setPadding(pad, pad, pad, pad);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> clickStartButton());
        addView(startButton, new LayoutParams(button, button, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setOnClickListener(v -> {
            if (fullscreen) {
                leaveWindowFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        addView(fullscreenButton, new LayoutParams(button, button, Gravity.BOTTOM | Gravity.END));
    }

    /** Sets the source; false when url is empty. A different url stops what was playing. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (currentState != CURRENT_STATE_NORMAL && !url.equals(this.url)) {
            release();
        }
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** Plays the url set by setUp, as the manager's current player; onPlayError without one. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            if (callBack != null) {
                callBack.onPlayError(url, title, this);
            }
            return;
        }
        // Nothing is decoded or streamed: the state jumps straight to playing and onPrepared fires
        // on this thread, whereas the library prepares a media player asynchronously;
        // onAutoComplete never fires here.
        GSYVideoManager.setCurrentPlayer(this);
        setState(CURRENT_STATE_PLAYING);
        if (callBack != null) {
            callBack.onPrepared(url, title, this);
        }
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume(boolean seek) {
        // seek is ignored, since the stub keeps no playback position.
        if (currentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Back to the normal state, out of full screen without a callback, forgotten by the manager. */
    public void release() {
        setState(CURRENT_STATE_NORMAL);
        exitFullscreen(false);
        GSYVideoManager.forgetPlayer(this);
    }

    public int getCurrentState() {
        return currentState;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public View getStartButton() {
        return startButton;
    }

    /** Marks this player full screen, hiding the activity's bars as asked; returns this player. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullscreen) {
            return this;
        }
        // This stub marks this same view full screen and returns it; GSYVideoPlayer instead builds
        // a separate player in the window's content view and returns that one, so here
        // getCurrentPlayer is always this view.
        fullscreen = true;
        hidActionBar = actionBar;
        hidStatusBar = statusBar;
        Activity activity = findActivity(context);
        if (activity != null) {
            if (actionBar && activity.getActionBar() != null) {
                activity.getActionBar().hide();
            }
            if (statusBar) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        GSYVideoManager.setFullscreenPlayer(this);
        if (callBack != null) {
            callBack.onEnterFullscreen(url, title, this);
        }
        return this;
    }

    /** Leaves full screen with onQuitFullscreen; false when not full screen. */
    public boolean leaveWindowFullscreen() {
        return exitFullscreen(true);
    }

    private boolean exitFullscreen(boolean notify) {
        if (!fullscreen) {
            return false;
        }
        fullscreen = false;
        Activity activity = findActivity(getContext());
        if (activity != null) {
            ActionBar bar = activity.getActionBar();
            if (hidActionBar && bar != null) {
                bar.show();
            }
            if (hidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        GSYVideoManager.forgetFullscreen(this);
        if (notify && callBack != null) {
            callBack.onQuitFullscreen(url, title, this);
        }
        return true;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Landscape enters full screen; portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig,
            OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {
        // orientationUtils is ignored: the new orientation alone decides, and any orientation
        // other than landscape leaves full screen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            leaveWindowFullscreen();
        }
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    private void clickStartButton() {
        if (currentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (callBack != null && fullscreen) {
                callBack.onClickStopFullscreen(url, title, this);
            } else if (callBack != null) {
                callBack.onClickStop(url, title, this);
            }
        } else if (currentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
            if (callBack != null && fullscreen) {
                callBack.onClickResumeFullscreen(url, title, this);
            } else if (callBack != null) {
                callBack.onClickResume(url, title, this);
            }
        } else {
            startPlayLogic();
        }
    }

    private void setState(int state) {
        currentState = state;
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
