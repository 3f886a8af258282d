/*
 * Draws a gold ring that fills clockwise from the top while a self-rescheduling tick runs, and
 * requests the play reward each time the ring completes. startTimer posts the tick. Each tick
 * advances progress, wraps it at ROUND and claims the reward, redraws, then posts itself again, so
 * only stopTimer's removeCallbacks ends the chain. The reward request names whatever id setVideoId
 * last stored.
 */
package com.app.yikeshijie.view.gold;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.yikeshijie.R;
import com.app.yikeshijie.api2.CommonApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.bean.GoldDoubleBean;
import com.app.yikeshijie.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The gold timer: a ring that fills while the video plays; a full round claims the play reward.
 */
public class TimerPercentCircleView extends View {
    /** One round, in ticks of TICK_MS. */
    private static final int ROUND = 100;
    /**
     * At 100 ticks of 100 ms each, a full ring takes about ten seconds of running time.
     */
    private static final long TICK_MS = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final BasePresenter<?> requests;
    private int progress;
    private int videoId;
    /**
     * Keeps a second startTimer call from posting a second tick chain, which would make the ring
     * fill twice as fast.
     */
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            progress++;
            if (progress >= ROUND) {
                progress = 0;
                claimReward();
            }
            invalidate();
            postDelayed(this, TICK_MS);
        }
    };

    public TimerPercentCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        requests = new BasePresenter<>(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(ContextCompat.getColor(context, R.color.gold));
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void startTimer() {
        if (!running) {
            running = true;
            postDelayed(tick, TICK_MS);
        }
    }

    public void stopTimer() {
        running = false;
        removeCallbacks(tick);
    }

    /**
     * Unlike stopTimer, this also drops the partial round, so a later startTimer begins a new
     * ten-second round.
     */
    public void release() {
        stopTimer();
        progress = 0;
    }

    private void claimReward() {
        Map<String, Object> params = new HashMap<>();
        // videoId is 0 until setVideoId is called.
        params.put("video_id", videoId);
        new CommonApi().rewardPlayVideo(params, requests.call((GoldDoubleBean data) ->
                ToastUtil.showToast(data.getTopContent())));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An inset equal to the 8-pixel stroke width keeps the stroke, which is drawn centred on
        // the oval, inside the view.
        bounds.set(8, 8, getWidth() - 8, getHeight() - 8);
        // -90 degrees is twelve o'clock, and with progress 25 the sweep is 360 × 25 / 100 = 90
        // degrees, a quarter ring.
        canvas.drawArc(bounds, -90, 360f * progress / ROUND, false, paint);
    }
}
