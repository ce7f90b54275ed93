/*
 * Builds the stock management screen. It wires click handlers for going back and adding a CDK, and
 * opens two filter popups anchored under their titles. A RecyclerView adapter is fed from the view
 * model's ship page LiveData. initData starts one load, and initViewObservable pushes each
 * non-null list into the adapter. Opening either popup switches its icon to the up variant, and
 * picking an entry sets the icon back to the drop variant and colors the title red.
 */
package com.evsatro.goods.ui.activity.manage

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.base.mvvm.BaseActivity
import com.evsatro.goods.BR
import com.evsatro.goods.databinding.ActivityGoodsStockManageBinding
import com.evsatro.goods.dialog.AddStockDialog
import com.evsatro.goods.dialog.StockFilterPop
import com.evsatro.goods.dialog.StockFilterTimePop
import com.evsatro.goods.ui.adapter.StockCdkAdapter

/**货品库存管理页面
 */
class GoodsStockManageActivity :
    BaseActivity<ActivityGoodsStockManageBinding, GoodsStockManageModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.evsatro.goods.R.layout.activity_goods_stock_manage
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The availability popup is rebuilt on every click, while the time popup is created once and
     * reused.
     */
    private var stockDialog: StockFilterPop? = null
    private var stockFilterTimePop: StockFilterTimePop? = null

    override fun initParam() {
        // Lets ARouter inject route parameters into this activity's annotated fields.
        ARouter.getInstance().inject(this)
    }

    /**
     * Built on first access; the NONE mode skips locking, and in this class it is only accessed
     * from UI setup and the LiveData observer.
     */
    private val mAdapter: StockCdkAdapter by lazy(LazyThreadSafetyMode.NONE) {
        StockCdkAdapter()
    }

    override fun initUi() {
        // Both filter icons start in the drop state; the click handlers and popup callbacks below
        // switch them between drop and up.
        binding.imgStockFilter.setBackgroundResource(com.evsatro.goods.R.mipmap.icon_filter_drop_normal_red)
        binding.imgStockFilterTime.setBackgroundResource(com.evsatro.goods.R.mipmap.icon_filter_drop_normal_red)
        binding.iconBackBlack.setOnClickListener {
            this.finish()
        }

        binding.tvTitle.setOnClickListener {

        }

        //添加cdk
        binding.tvAddCdk.setOnClickListener {
            AddStockDialog(mContext).show()
        }

        //可用筛选
        binding.linearCanUsedTitle.setOnClickListener{
             // A new popup is built on each click with the title's current text, and the chosen
             // name is written back as the title.
             stockDialog = StockFilterPop(mContext,binding.tvStockCanUsedTitle.text.toString()){name,filtType ->
                binding.tvStockCanUsedTitle.text = name
                binding.imgStockFilter.setBackgroundResource(com.evsatro.goods.R.mipmap.icon_filter_drop_normal_red)
                binding.tvStockCanUsedTitle.setTextColor(Color.parseColor("#E60F0F"))
            }
            binding.imgStockFilter.setBackgroundResource(com.evsatro.goods.R.mipmap.icon_filter_up_normal_red)
            stockDialog?.showOnAnchor(binding.tvStockCanUsedTitle, 2, 1, 0, 0)
        }

        //入库时间选择
        binding.linearWarehousingTime.setOnClickListener{
            // Created only on the first click, so later clicks show the same instance with the
            // same callback.
            if (stockFilterTimePop == null){
                stockFilterTimePop = StockFilterTimePop(mContext){
                    // A null selection leaves the title, its color and the icons unchanged, so the
                    // time icon stays in the up state set when the popup opened.
                    if (it != null){
                        binding.tvWarehousingTime.text = it.timeName
                        binding.imgStockFilterTime.setBackgroundResource(com.evsatro.goods.R.mipmap.icon_filter_drop_normal_red)
                        binding.tvWarehousingTime.setTextColor(Color.parseColor("#E60F0F"))
                        // filterType 1 shows an up arrow and 2 a down arrow beside the time; any
                        // other value leaves the arrow as it was.
                        when(it.filterType){
                            1 -> {
                                binding.imgArrow.setBackgroundResource(com.evsatro.goods.R.mipmap.arrow_up)
                            }
                            2 -> {
                                binding.imgArrow.setBackgroundResource(com.evsatro.goods.R.mipmap.arrow_donw)
                            }
                        }
                    }
                }
            }
            binding.imgStockFilterTime.setBackgroundResource(com.evsatro.goods.R.mipmap.icon_filter_up_normal_red)
            stockFilterTimePop?.showOnAnchor(binding.tvWarehousingTime, 2, 1, 0, 0)
        }
        //适配器绑定
        binding.stockRecycler.adapter = mAdapter
    }

    override fun initData() {
        // If viewModel is null, nothing is loaded; otherwise only the first page of 10 is
        // requested.
        viewModel?.shipPage()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.shipPageEntityLiveData?.observe(this, Observer {
            // A null list, which the view model posts when the response has no records, leaves the
            // adapter's current rows in place.
            if (it != null) {
                 mAdapter.setData(it)
            }
        })
    }
}
