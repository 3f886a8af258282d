/*
 * Extends the GSY standard player with a vertical bar of two 36 dp icons, like above share, placed
 * at the trailing edge and centred vertically over the picture. Icon taps go to one
 * OnThreeIconClickListener, and setLikeState swaps the like drawable. refresh rebinds the player
 * to a new url, and updateConfiguration hides the bar in landscape.
 */
package com.app.yikeshijie.view.video;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.yikeshijie.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The detail screen's player, with a like icon and a share icon over the picture.
 */
public class MyDetailVideoView extends StandardGSYVideoPlayer {
    private final LinearLayout iconBar;
    private final ImageView likeIcon;
    private OnThreeIconClickListener listener;
    private int videoId;

    public MyDetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = CommonUtil.dip2px(context, 36);
        iconBar = new LinearLayout(context);
        iconBar.setOrientation(LinearLayout.VERTICAL);
        likeIcon = new ImageView(context);
        likeIcon.setImageResource(R.drawable.icon_like_default);
        // Taps made before a listener is set are ignored, and the same holds for the share icon.
        likeIcon.setOnClickListener(v -> {
            if (listener != null) {
                listener.likeVideo();
            }
        });
        ImageView shareIcon = new ImageView(context);
        shareIcon.setImageResource(R.drawable.icon_share);
        shareIcon.setOnClickListener(v -> {
            if (listener != null) {
                listener.shareVideo();
            }
        });
        iconBar.addView(likeIcon, size, size);
        iconBar.addView(shareIcon, size, size);
        // Gravity END with CENTER_VERTICAL puts the bar at the trailing edge, halfway down the
        // player.
        addView(iconBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setLikeState(boolean liked) {
        likeIcon.setImageResource(liked ? R.drawable.icon_like : R.drawable.icon_like_default);
    }

    /** Stops what plays and makes the player ready for url again. */
    public void refresh(String url) {
        // A null url leaves the current playback untouched rather than releasing it.
        if (url == null) {
            return;
        }
        // Releasing first stops the current video, so setUp binds the new url to an idle player.
        // The false argument turns off caching while playing.
        release();
        setUp(url, false, "");
    }

    public void startPlay() {
        startPlayLogic();
    }

    /** The icons stay out of the way in landscape. */
    public void updateConfiguration(Configuration newConfig) {
        // GONE, unlike INVISIBLE, also frees the bar's layout space. Portrait and undefined
        // orientations show the bar again.
        iconBar.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? GONE : VISIBLE);
    }

    public void setOnThreeIconClickListener(OnThreeIconClickListener listener) {
        this.listener = listener;
    }

    public interface OnThreeIconClickListener {
        void shareVideo();

        void likeVideo();
    }
}
