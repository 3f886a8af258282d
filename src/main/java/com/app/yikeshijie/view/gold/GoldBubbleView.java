/*
 * Rebuilds a centred row of round text bubbles, one per entry of a bubble list, and forwards taps
 * to one listener with the bubble's index. Each tap reads the listener field at tap time, so
 * setOnBubbleClickListener may be called before or after setBubbles.
 */
package com.app.yikeshijie.view.gold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.yikeshijie.R;
import com.app.yikeshijie.bean.BubbleListBean;
import com.app.yikeshijie.util.DensityUtil;

/**
 * A row of coin bubbles; a tap on one reports it with its position.
 */
public class GoldBubbleView extends LinearLayout {
    private OnBubbleClickListener listener;

    public GoldBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setOnBubbleClickListener(OnBubbleClickListener listener) {
        this.listener = listener;
    }

    public void setBubbles(BubbleListBean bubbles) {
        // Old bubbles are removed first, so a null list leaves the row empty rather than stale.
        removeAllViews();
        if (bubbles.getList() == null) {
            return;
        }
        // Each bubble is a 56 dp square. The margins are 56 / 4 = 14 dp on each side, so each
        // bubble takes 84 dp of width.
        int size = DensityUtil.dp2px(getContext(), 56);
        for (int i = 0; i < bubbles.getList().size(); i++) {
            TextView bubble = new TextView(getContext());
            bubble.setText("+" + bubbles.getList().get(i).getCoin());
            bubble.setGravity(Gravity.CENTER);
            bubble.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            bubble.setBackgroundResource(R.drawable.bg_bubble);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 4, 0, size / 4, 0);
            // An effectively final copy of i for the lambda, so each bubble reports its own index.
            int position = i;
            bubble.setOnClickListener(v -> {
                // Taps are ignored while no listener is set.
                if (listener != null) {
                    listener.onBubbleClick(bubble, position);
                }
            });
            addView(bubble, params);
        }
    }

    public interface OnBubbleClickListener {
        void onBubbleClick(TextView textView, int position);
    }
}
