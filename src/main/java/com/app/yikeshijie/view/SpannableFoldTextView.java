package com.app.yikeshijie.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to two lines; a tap unfolds or folds it.
 */
public class SpannableFoldTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 2;
    private boolean folded = true;

    public SpannableFoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(v -> {
            folded = !folded;
            setMaxLines(folded ? FOLDED_LINES : Integer.MAX_VALUE);
        });
    }
}
