/*
 * Adapts Glide to the picture selector's ImageEngine interface, so the selector's album, grid and
 * single images load through Glide. Each method with nullable parameters returns without loading
 * when the context, view or url is null. The overload with non-null parameters loads directly.
 */
package com.evravan.mfctyy.utils

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import com.bumptech.glide.Glide

class GlideEngine : ImageEngine {
    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView==null ||url==null) {
            return
        }
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView==null ||url==null) {
            return
        }
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context?, imageView: ImageView?, url: String?, width: Int, height: Int) {
        if (context == null || imageView==null ||url==null) {
            return
        }
        // Decodes as a bitmap resized to width by height rather than to the view's measured size.
        Glide.with(context).asBitmap().load(url).override(width, height).into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Pausing and resuming act on the requests of the Glide request manager for this context, and
     * a null context is ignored.
     */
    override fun pauseRequests(context: Context?) {
        if (context == null) {
            return
        }
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        if (context == null) {
            return
        }
        Glide.with(context).resumeRequests()
    }

    val instance: GlideEngine
        get() {
            return this
        }

}
