// Stand-in for the Tencent GDT ad SDK (not served): one template ad's view, an empty frame.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    private final ADSize size;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
    }

    /** Sizes the view (0 dp: match parent, wrap content) and reports onRenderSuccess. */
    void render() {
        float density = getResources().getDisplayMetrics().density;
        int width = size.width > 0 ? Math.round(size.width * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = size.height > 0 ? Math.round(size.height * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        listener.onRenderSuccess(this);
    }
}
