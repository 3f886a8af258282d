package com.app.yikeshijie.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.yikeshijie.util.DensityUtil;

/**
 * A row of the profile tab: its title, with an arrow at the end.
 */
public class MineAccountItem extends AppCompatTextView {

    public MineAccountItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = DensityUtil.dp2px(context, 16);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL);
        setText(getText() + "  ›");
    }
}
