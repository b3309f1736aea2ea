/*
 * Both helpers build a one-shot Glide request and differ only in the transform: a centre crop with
 * dp-based rounded corners, or a circle crop.
 */
package com.evravan.mfctyy.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide loads of a URL or a local path into an ImageView.
 */
public class ImageUtils {

    /**
     * Centre-cropped with corners of radius dp.
     */
    public static void loadRoundVideo(Context context, int radius, String url, ImageView imageView) {
        // The transforms run in order, so the image is cropped to fill the view before its corners
        // are cut; radius 8 at density 2 gives 16 px.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(UIUtils.dip2px(context, radius)))
                .into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }
}
