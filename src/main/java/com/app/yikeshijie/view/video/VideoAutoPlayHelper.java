/*
 * Finds the first list row whose player's vertical centre lies inside a fixed screen band and
 * starts that player if it is not already playing. Both scroll callbacks lead to playInBand.
 * onScroll runs it on every scroll event, while onScrollStateChanged runs it only when scrolling
 * comes to rest.
 */
package com.app.yikeshijie.view.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Plays the list row whose player's centre lies between two screen offsets (in pixels).
 */
public class VideoAutoPlayHelper {
    private final int playerId;
    private final int top;
    private final int bottom;

    public VideoAutoPlayHelper(int playerId, int top, int bottom) {
        this.playerId = playerId;
        this.top = top;
        this.bottom = bottom;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            playInBand(recyclerView);
        }
    }

    public void onScroll(RecyclerView recyclerView, int firstVisible, int lastVisible, int visibleCount) {
        playInBand(recyclerView);
    }

    private void playInBand(RecyclerView recyclerView) {
        int[] location = new int[2];
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // Rows without a view of playerId are skipped. A view that is found is treated as a
            // StandardGSYVideoPlayer by the cast below.
            View player = recyclerView.getChildAt(i).findViewById(playerId);
            if (player == null) {
                continue;
            }
            player.getLocationOnScreen(location);
            int centre = location[1] + player.getHeight() / 2;
            // The band is inclusive: a player at screen y 300 with height 400 has its centre at
            // 500, so it plays for a band of 400 to 800.
            if (centre >= top && centre <= bottom) {
                StandardGSYVideoPlayer video = (StandardGSYVideoPlayer) player;
                if (video.getCurrentState() != StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) {
                    video.startPlayLogic();
                }
                // Returning here starts at most one player per pass, the first match in child
                // order.
                return;
            }
        }
    }
}
