/*
 * Footer of the rebind process sheet showing the goods image, name, unique mark, account and buyer
 * rebind phone, with an entry for manual rebinding. It gets data and the callback through
 * IRebindDataProvider; the click handler reads the stored detail at tap time, so it uses whatever
 * setRebindDetailData last stored.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewRebindProcessFooterBinding
import com.evsatro.msg.entity.RebindDetailEntity
import com.evsatro.msg.ui.dialog.RebindManualReasonDialog

import unnamed.dp

class RebindProcessFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), IRebindDataProvider {
    private val mViewBinding: MsgViewRebindProcessFooterBinding
    private var mRebindCallbackListener: IRebindCallbackListener? = null
    private var mRebindDetailEntity: RebindDetailEntity? = null

    init {
        orientation = VERTICAL
        val contentView = inflate(context, R.layout.msg_view_rebind_process_footer, this)
        mViewBinding = MsgViewRebindProcessFooterBinding.bind(contentView)
        initView()
    }

    private fun initView() {
        mViewBinding.tvSelfRebind.setOnClickListener {
            // Without detail the dialog gets an empty order number; when the dialog invokes the
            // trailing lambda, the listener is asked to close the host dialog.
            RebindManualReasonDialog(context).show(mRebindDetailEntity?.orderNo ?: "") {
                mRebindCallbackListener?.dismissDialog()
            }
        }
    }

    override fun setRebindCallbackListener(rebindCallbackListener: IRebindCallbackListener?) {
        mRebindCallbackListener = rebindCallbackListener
    }

    override fun setRebindDetailData(rebindDetailEntity: RebindDetailEntity?) {
        mRebindDetailEntity = rebindDetailEntity
        Glide.with(context)
            .load(rebindDetailEntity?.goodsImg)
            .transform(RoundedCorners(8.dp))
            .into(mViewBinding.ivGoodsIcon)
        // Each text field falls back to empty, so passing null clears the previous order's values.
        mViewBinding.tvGoodsName.text = rebindDetailEntity?.gameName.orEmpty()
        mViewBinding.tvUniqueFlag.text = rebindDetailEntity?.uniqueMark.orEmpty()
        mViewBinding.tvAccount.text = rebindDetailEntity?.gameAccount.orEmpty()
        mViewBinding.tvBuyerRebindPhone.text = rebindDetailEntity?.changeBindingPhone.orEmpty()
    }
}
