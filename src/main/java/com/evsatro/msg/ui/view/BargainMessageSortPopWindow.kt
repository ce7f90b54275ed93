/*
 * Shows a full-width popup with three sort options. The option whose text equals selectedDefault
 * is highlighted once, at construction. Tapping an option passes its text and a fixed index to
 * onItemSelected, then dismisses the popup. Tapping the mask only dismisses it.
 */
package com.evsatro.msg.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.evsatro.core.utils.debounceClick
import com.evsatro.msg.R
import com.evsatro.msg.databinding.BaraginMessagePopBinding
import com.evsatro.res.extension.setTextBold
import com.evsatro.res.extension.setTextNormal
import com.evsatro.res.pop.BasePopupWindow

class BargainMessageSortPopWindow(context: Context, private val selectedDefault: String) : BasePopupWindow() {
  private val mViewBinding: BaraginMessagePopBinding = BaraginMessagePopBinding.inflate(LayoutInflater.from(context))

  // 选中回调：(选项文字, 选项下标)
  var onItemSelected: ((String, Int) -> Unit)? = null

  init {
    contentView = mViewBinding.root
    width = WindowManager.LayoutParams.MATCH_PARENT
    height = WindowManager.LayoutParams.WRAP_CONTENT
    // Being focusable and outside-touchable lets a touch outside the window dismiss it.
    isFocusable = true
    isOutsideTouchable = true
    initView()
  }

  private fun initView() {
    updateTab()
    mViewBinding.apply {
      // Clicks pass through debounceClick, so rapid repeated taps do not fire the action several
      // times.
      imgMask.debounceClick {
        dismiss()
      }
      tvAll.debounceClick {
        // The indexes are fixed per option: 0 all, 1 received, 2 initiated. They do not depend on
        // the loop order in updateTab. If onItemSelected is still null, a tap only dismisses.
        onItemSelected?.invoke(tvAll.text.toString(), 0)
        dismiss()
      }
      tvReceived.debounceClick {
        onItemSelected?.invoke(tvReceived.text.toString(), 1)
        dismiss()
      }
      tvInitiated.debounceClick {
        onItemSelected?.invoke(tvInitiated.text.toString(), 2)
        dismiss()
      }
    }
  }

  private fun updateTab() {
    for (tab in listOf(mViewBinding.tvAll, mViewBinding.tvInitiated, mViewBinding.tvReceived)) {
      // The match is on exact text. If selectedDefault equals no option, every tab gets the normal
      // style.
      if (tab.text == selectedDefault) {
        tab.apply {
          setTextColor(ContextCompat.getColor(this.context,R.color.color0A0A0A))
          setTextBold()
          setBackgroundResource(R.drawable.style_f7f7f7_round4)
        }
      } else {
        tab.apply {
          background = null
          setTextColor(ContextCompat.getColor(this.context,R.color.color666666))
          setTextNormal()
        }
      }
    }
  }
}
