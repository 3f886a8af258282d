/*
 * Adds nothing to AboutVideoAdapter. It only passes through the layout it is given.
 */
package com.app.yikeshijie.module.ui.adapter;

/** The guess-you-like cells. */
public class LikeAdapter extends AboutVideoAdapter {

    public LikeAdapter(int layoutResId) {
        super(layoutResId);
    }
}
