/*
 * A bottom dialog for editing the price and stock of one goods item, given through
 * goodsDetailsEntity. initView fills the fields from that entity, attaches the watchers and asks
 * newServiceFee for the fee on the current price. Later price edits are debounced by 500 ms and go
 * through getServiceFee, which stores the response in commonEntity for the explain popup and
 * passes it to setServiceChargePrice. That call shows either the below-minimum tip or the fee and
 * in-hand rows. The confirm button stops while either tip is visible; otherwise it posts price and
 * stock to packageUpdatePrice and closes on success.
 */
package com.evsatro.goods.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.CommonEntity
import com.evsatro.base.dialog.ServiceFeePopupWindow
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.goods.R
import com.evsatro.goods.base.GoodsApiService
import com.evsatro.res.dialog.BaseBottomDialog
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SingleComboGoodsEditDialog(context: Context) : BaseBottomDialog(context) {
    /**
     * Read by initView and getServiceFee, so it has to be set before initView runs; getServiceFee
     * returns at once while it is null.
     */
    var goodsDetailsEntity: GoodsDetailsEntity? = null // 选中的产品
    private var serviceFeePopupWindow: ServiceFeePopupWindow? = null
    /**
     * Holds the last service-fee response, with its price replaced by the stripped price that was
     * sent; the explain popup is built from it.
     */
    private var commonEntity: CommonEntity? = null
    private var tvServiceChargeValue: TextView? = null
    private var tvPriceHandValue: TextView? = null
    private var tvTipsPrice: TextView? = null
    private var tvTipsStock: TextView? = null
    private var llService: LinearLayout? = null
    private var tvEditStockText: EditText? = null //编辑 - 库存
    private var tvEditPrice: EditText? = null //编辑 - 价格
    private var imgExplain: ImageView? = null


    override fun layoutResId(): Int? {
        return R.layout.dialog_single_combo_edit_goods
    }

    override fun initContentView(): View? {
        return null
    }


    /**
     * Each watcher is attached after its field is prefilled, so the prefill neither schedules a
     * fee request nor checks the stock limit; the first fee request is made directly at the end
     * instead.
     */
    override fun initView() {
        tvServiceChargeValue = findViewById(R.id.tv_service_charge_value)
        tvPriceHandValue = findViewById(R.id.tv_price_hand_value)
        tvTipsPrice = findViewById(R.id.tv_tips_price)
        tvTipsStock = findViewById(R.id.tv_tips_stock)
        llService = findViewById(R.id.ll_service)
        tvEditPrice = findViewById(R.id.tv_edit_price)
        tvEditStockText = findViewById(R.id.tv_edit_stock_text)
        imgExplain = findViewById(R.id.img_explain)
        imgExplain?.setOnClickListener {
             // The popup is built on each tap, with whatever commonEntity holds at that moment.
             serviceFeePopupWindow = ServiceFeePopupWindow(getContext(), commonEntity)
                serviceFeePopupWindow?.showOnAnchor(imgExplain!!, 1, 0, ConvertUtils.dp2px(0.0f), ConvertUtils.dp2px(0.0f))
        }


        //1.关闭
        findViewById<ImageView>(R.id.dialog_close).setOnClickListener { v: View? -> dismiss() }
        //2. 确定
        findViewById<TextView>(R.id.tv_sure).setOnClickListener { v: View? -> packageUpdatePrice() }
        //3. 商品标题 和 当前价格
        if (goodsDetailsEntity != null) {
            findViewById<TextView>(R.id.goods_introduce).text = goodsDetailsEntity?.title
            findViewById<TextView>(R.id.goods_current_price).text = "当前价格￥" + AmountUtils.getAmount(goodsDetailsEntity?.price)
            findViewById<TextView>(R.id.goods_current_inventory).text = if ( goodsDetailsEntity?.allStock != null) "当前库存" + goodsDetailsEntity?.allStock else "当前库存0"
        }
        //4.编辑价格
        if(null != tvEditPrice){
            // The field starts with the ￥ sign, which priceWatcher keeps in place and every parser
            // below strips before use.
            tvEditPrice?.setText("￥"+ AmountUtils.getAmount(goodsDetailsEntity?.price))
            tvEditPrice?.addTextChangedListener(priceWatcher)
            tvEditPrice?.setSelection(tvEditPrice!!.length())
        }
        //5.编辑库存
        if(null != tvEditStockText){
            if (null != goodsDetailsEntity?.allStock) tvEditStockText?.setText(goodsDetailsEntity?.allStock.toString()) else tvEditStockText?.setText("0")
            tvEditStockText?.addTextChangedListener(stockWatcher)
        }

        // 初始填充的服务费解释
        getServiceFee(goodsDetailsEntity?.price)


    }


    // 服务费逻辑
    fun getServiceFee(price: String?) {
        if (goodsDetailsEntity == null) return
        // Strips the ￥ sign and one trailing dot, so "￥12." is sent as "12".
        var strInput = price.toString()
        if (strInput.contains("￥")) strInput = strInput.replace("￥", "")
        if (strInput.endsWith(".")) strInput = strInput.dropLast(1)
        val commonRequest = CommonRequest<Map<String, Any?>>()
        val map: MutableMap<String, Any?> = HashMap()
        map["gameId"] = goodsDetailsEntity?.gameId
        map["goodsCatalogueId"] = goodsDetailsEntity?.goodsCatalogueId
        map["goodsPrice"] = strInput
        map["goodsNo"] = goodsDetailsEntity?.goodsNo
        var goodsSubCatalogueId: Long? = null
        if (goodsDetailsEntity != null) {
            val id = goodsDetailsEntity!!.goodsSubCatalogueId
            // 子目录 id 为 0 时不上传
            if (id!!.toLong() != 0L) goodsSubCatalogueId = id
            if (goodsSubCatalogueId != null) map["goodsSubCatalogueId"] = goodsSubCatalogueId
        }
        commonRequest.action = map
        RetrofitClient.getInstance().create(BaseApiService::class.java).newServiceFee(commonRequest)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(object : ApiDisposableObserver<Any?>() {
                    override fun onResult(result: Any?) {
                        // Any result that is not a CommonEntity is ignored, and the previous fee
                        // display stays.
                        val entity = if (result is CommonEntity) result else null
                        if (entity != null) {
                            commonEntity = entity
                            commonEntity?.price =strInput
                            setServiceChargePrice(entity, strInput)
                        }
                    }
                })
    }

    /**
     * Compares the entered price with finalBenefits, after AmountUtils formatting, as floats; a
     * value that is empty or will not parse counts as 0. At or below the benefit, the tip shows
     * and the fee rows hide. Above it, the fee row shows the benefit and the in-hand row shows the
     * difference. For example, price 100 with benefit 80 shows ¥80 and the formatted "20.0", while
     * 80 with 80 shows the tip.
     */
    private fun setServiceChargePrice(entity: CommonEntity, strInput: String?) {
        val finalIncome: String? = AmountUtils.getAmount(entity.finalBenefits)
        var budget = 0.0f
        var budgetPrice = 0f
        if (finalIncome != null && finalIncome.isNotEmpty()) {
            try {
                budgetPrice = finalIncome.toFloat()
            } catch (e: NumberFormatException) {
            }
        }
        if (strInput != null && strInput.isNotEmpty()) {
            try {
                budget = strInput.toFloat()
            } catch (e: NumberFormatException) {
            }
        }
        if (budget <= budgetPrice) { // 低于 可售卖
            tvTipsPrice?.visibility = View.VISIBLE
            llService?.visibility = View.GONE
            tvTipsPrice?.setText(String.format("低于最低可售卖价格%s元，请重新设置账号价格", finalIncome))
        } else {
            tvTipsPrice?.visibility = View.GONE
            llService?.visibility = View.VISIBLE
            val serviceFeeMoney = String.format("¥%s", finalIncome)
            val handPrice =String.format("¥%s", AmountUtils.getAmount((budget - budgetPrice).toString()))
            tvServiceChargeValue?.text = serviceFeeMoney
            tvPriceHandValue?.text = handPrice
        }
    }

    /**
     * Reformats the price field and debounces fee requests. Every change first cancels the pending
     * job, so only an edit followed by 500 ms of quiet reaches getServiceFee.
     */
    private val priceWatcher: TextWatcher = object : TextWatcher {
        private var isUpdating = false
        private var job: Job? = null;
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            try {
                job?.cancel()
                // Blank input hides both the tip and the fee rows. The job was already cancelled,
                // so no request follows.
                if (s.isNullOrBlank()) { //空操作
                    tvTipsPrice?.visibility = View.GONE
                    llService?.visibility = View.GONE
                    return
                }
                val input: String = s.toString()
                if (input.contains(".")) {
                    val parts = input.split(".")
                    // More than two decimals are cut to two, so "￥1.234" becomes "￥1.23". The
                    // setText call runs this watcher again on the shortened text, and that run
                    // schedules the request, so this pass returns. Text with two or more dots
                    // splits into more than two parts and is left as typed.
                    if (parts.size == 2 && parts[1].length > 2) {
                        isUpdating = true
                        val newText = parts[0] + "." + parts[1].substring(0, 2)
                        tvEditPrice?.setText(newText)
                        tvEditPrice?.setSelection(newText.length)
                        isUpdating = false
                        return
                    }
                }
                // Text without the leading sign, such as "5", becomes "￥5" with the cursor placed
                // after it.
                if (!s.toString().startsWith("￥")) {
                    tvEditPrice?.setText("￥$s")
                    tvEditPrice?.setSelection(s.length + 1)
                }
                // isShowing is checked after the delay, so a dialog closed during the wait sends
                // no request.
                job = CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    if (isShowing) getServiceFee(s.toString())
                }
            }catch (_:Exception){}
        }
    }

    /**
     * Shows the stock tip only above 999: 1000 shows it and 999 hides it. Empty text returns early
     * and leaves the tip as it was.
     */
    private val stockWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) return
            tvTipsStock?.visibility = if (s.toString().toLong() > 999) View.VISIBLE else View.GONE
        }
    }



    //1. 套餐修改金额
    private fun packageUpdatePrice() {
        // Checks run in this order: price present, price tip hidden, stock present, stock tip
        // hidden. Any failure returns without a request, and only the two empty cases show a
        // toast.
        val goodsPriceDefine: String = tvEditPrice?.text.toString()
        if (goodsPriceDefine.isEmpty()) {
            Toaster.show("请输入价格")
            return
        }
        // A visible price tip means the last fee response put this price at or below the minimum.
        if(tvTipsPrice!=null && tvTipsPrice!!.visibility==View.VISIBLE) return
        val goodsStockDefine: String = tvEditStockText?.text.toString()
        if (goodsStockDefine.isEmpty()) {
            Toaster.show("请输入库存")
            return
        }
        if(tvTipsStock !=null && tvTipsStock!!.visibility==View.VISIBLE) return
        val goodsPriceDefine_ = tvEditPrice?.text.toString()
        var strInput =goodsPriceDefine_
        // Only the ￥ sign is stripped here; unlike in getServiceFee, a trailing dot is kept.
        if (goodsPriceDefine_.contains("￥")) strInput = goodsPriceDefine_.replace("￥", "")
        val goodsStockDefine_ = tvEditStockText?.text.toString()
        val goodsNo: String? = goodsDetailsEntity?.goodsNo
        val map: MutableMap<String, Any?> = HashMap()
        map["goodsNo"] = goodsNo
        map["price"] = strInput
        // Price and stock are both sent as strings, in the form they have in the fields.
        map["stock"] = goodsStockDefine_
        RetrofitClient.getInstance().create(GoodsApiService::class.java).packageUpdatePrice(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(object : ApiDisposableObserver<Any?>() {
                    // The response body is not read; any result counts as success, shows the toast
                    // and closes the dialog.
                    override fun onResult(t: Any?) {
                        Toaster.show("修改成功")
                        dismiss()
                    }
                })
    }
}
