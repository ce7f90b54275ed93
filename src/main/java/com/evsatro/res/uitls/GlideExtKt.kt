/*
 * Loads a drawable resource or a URL into an ImageView through Glide, with an optional
 * placeholder. The one-shot variants attach OneShotGifListener so that an animated GIF plays only
 * once.
 */
@file:JvmName("GlideExtKt")

package com.evsatro.res.uitls

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

fun ImageView.loadOneShotGif(@DrawableRes resId: Int, @DrawableRes placeholder: Int = 0) {
    // The application context ties this request to the app's lifecycle rather than to the screen
    // hosting the view.
    Glide.with(context.applicationContext)
        .asDrawable()
        .load(resId)
        .placeholder(placeholder)
        .listener(OneShotGifListener())
        .into(this)
}

fun ImageView.loadOneShotGif(url: String, @DrawableRes placeholder: Int = 0) {
    Glide.with(context.applicationContext)
        .asDrawable()
        .load(url)
        .placeholder(placeholder)
        .listener(OneShotGifListener())
        .into(this)
}

fun ImageView.loadImage(url: String, @DrawableRes placeholder: Int = 0) {
    // The view's own context lets Glide bind the request to the hosting screen's lifecycle.
    Glide.with(context)
        .asDrawable()
        .load(url)
        .placeholder(placeholder)
        .into(this)
}

fun ImageView.loadImage(@DrawableRes resId: Int, @DrawableRes placeholder: Int = 0) {
    Glide.with(context)
        .asDrawable()
        .load(resId)
        .placeholder(placeholder)
        .into(this)
}
