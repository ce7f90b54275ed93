/*
 * A Glide request listener that, when the loaded drawable is a GIF, limits it to a single loop and
 * calls the optional callback when that playthrough ends.
 */
package com.evsatro.res.uitls

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

open class OneShotGifListener(private val onAnimationEnd: (() -> Unit)? = null) : RequestListener<Drawable> {
    /**
     * Returning false leaves Glide to apply its usual error handling to the target.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        if (resource is GifDrawable) {
            resource.setLoopCount(1)
            resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    super.onAnimationEnd(drawable)
                    onAnimationEnd?.invoke()
                }
            })
        }
        // Returning false lets Glide set the resource on the target as normal. Non-GIF drawables
        // pass through untouched, and the callback never fires for them.
        return false
    }
}
