/*
 * A ViewFlipper that cycles through single text rows, using the anim_home_flipper in and out
 * animations and a 60-second flip interval. setTextList replaces all children with styled
 * MediumFontTextView rows, one for each string. startFlipping only starts when there are at least
 * two children and flipping is not already running, so callers should set the list before they
 * start it. Detaching from the window stops the flipping.
 */
package com.evsatro.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import com.evsatro.main.R
import com.evsatro.res.textView.MediumFontTextView
import unnamed.getDp

class HomeVerticalTextFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    private val animDuration = 60000L

    init {
        // flipInterval is in milliseconds, so 60000 means one flip per minute; toInt loses nothing
        // for this value.
        flipInterval = animDuration.toInt()

        // set flipper animation
        val inAnim = AnimationUtils.loadAnimation(context, R.anim.anim_home_flipper_in)
        val outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_home_flipper_out)
        inAnimation = inAnim
        outAnimation = outAnim
    }

    /**
     * set text list
     */
    fun setTextList(texts: List<String>) {
        // An empty list is ignored, so the previous texts stay in place rather than the flipper
        // being cleared.
        if (texts.isNotEmpty()) {
            removeAllViews()
            for (text in texts) {
                val textView = createTextView(text)
                addView(textView)
            }
        }
    }

    override fun startFlipping() {
        if (isFlipping) return
        // With zero or one child there is nothing to flip to, so auto-flipping is not started.
        if (childCount <= 1) return
        super.startFlipping()
    }

    private fun createTextView(text: String): TextView {
        val txtView = MediumFontTextView(context, null)
        txtView.text = text
        txtView.gravity = Gravity.CENTER_VERTICAL
        txtView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        txtView.setTextColor(ContextCompat.getColor(txtView.context, R.color.color333333))
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
        // The 4 dp of top and bottom padding is converted to pixels through getDp.
        val padding = 4.getDp()
        txtView.setPadding(0, padding, 0, padding)
        return txtView
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopFlipping()
    }
}
