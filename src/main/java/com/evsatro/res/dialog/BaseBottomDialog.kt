/*
 * Base for bottom-anchored dialogs. onCreate takes the subclass's content view, or else its layout
 * resource, then calls initView and sizes the window to full width at the bottom with the picker
 * animation. The height is fixedHeight() when that is given, otherwise wrap content.
 */
package com.evsatro.res.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.evsatro.res.R

/**
 *  自定义底部dialog 基类  适合固定高度的 提示框
 *  可以根据自己的需求选择相应的 方法 来定义 布局
 */
abstract class BaseBottomDialog : Dialog {

    constructor(context: Context) : this(context, R.style.DialogStyle)

    constructor(context: Context, mTheme: Int) : super(context, mTheme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mContentView = initContentView()
        val mLayoutId = layoutResId()

        val layoutId = mLayoutId ?: 0
        // A supplied view wins over a layout id. With neither (a null view and a null or 0 id), no
        // content is set.
        if (mContentView != null) {
            setContentView(mContentView)
        } else if (layoutId != 0) {
            setContentView(layoutId)
        }
        // initView runs after the content is set, so overrides can find views. The default makes
        // the dialog non-cancelable.
        initView()
        adjustWindowSize()
    }

    open fun initView(){
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    open fun adjustWindowSize() {
        val window: Window = window ?: return
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.height = fixedHeight() ?: ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        window.setWindowAnimations(R.style.PickerAnim)
    }

    abstract fun initContentView(): View?

    abstract fun layoutResId(): Int?

    open fun fixedHeight(): Int? {
        return null
    }
}
