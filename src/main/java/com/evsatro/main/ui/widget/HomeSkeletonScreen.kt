/*
 * A ConstraintLayout that inflates the home_skeleton_screen layout into itself when constructed;
 * @JvmOverloads provides both the code constructor and the XML constructor.
 */
package com.evsatro.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.evsatro.main.R

class HomeSkeletonScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.home_skeleton_screen, this)
        initView()
    }

    private fun initView() {

    }
}
