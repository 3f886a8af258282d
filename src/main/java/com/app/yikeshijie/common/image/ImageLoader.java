/*
 * Shares one loader for pictures. Both methods load a URL into an image view with Glide and show
 * the same placeholder until it arrives; loadAvatar also crops the picture to a circle.
 */
package com.app.yikeshijie.common.image;

import android.content.Context;
import android.widget.ImageView;

import com.app.yikeshijie.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures into image views through Glide.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the context's lifecycle, so closing the screen stops the
        // load.
        Glide.with(context).load(url).placeholder(R.drawable.sign_bg_color).into(imageView);
    }

    public void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.sign_bg_color).into(imageView);
    }
}
