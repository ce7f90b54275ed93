/*
 * Shows a bottom-anchored dialog where the buyer picks one package from the goods' SKU list, sets
 * a quantity bounded by that package's stock, and starts checkout. The caller sets contentObj and
 * goodsDetailsEntity before the first show, because onCreate reads contentObj to request the SKU
 * list and initView reads goodsDetailsEntity for the header. Adapter callbacks feed setData, which
 * fixes selectedItem, maxStock and the unit price. The plus and minus buttons then move
 * currentQuantity, and computePrice refreshes the total on the buy button. Tapping buy chains
 * getLastPrice and generalGoodsDetails under one loading indicator, and an on-stand result routes
 * to order creation and dismisses the dialog.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.core.entity.BuyPackageEntity
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.databinding.DialogBuySelectPackageBinding
import com.evsatro.msg.entity.LastPriceBean
import com.evsatro.msg.ui.adapter.BuySelectPackageAdapter

class BuySelectPackageDialog(context: Context) : Dialog(context, R.style.DialogStyle) {
    lateinit var mViewBinding: DialogBuySelectPackageBinding
    /**
     * Null until the adapter reports a selection; getLastPrice sends skuId and skuSnapshotId only
     * when it is set.
     */
    var selectedItem: BuyPackageEntity? = null
    /**
     * Read once in initView to fill title, subtitle and image, so it must be assigned before the
     * dialog is first shown.
     */
    var goodsDetailsEntity: GoodsDetailsEntity? = null
    /**
     * Upper bound for currentQuantity, taken from the selected package's skuStock; it stays 0
     * until a selection, so the plus button cannot raise the quantity before then.
     */
    private var maxStock:Int = 0
    /**
     * Replaced only by a non-empty list response; an empty or non-list result keeps the previous
     * list.
     */
    var packageEntityList: List<BuyPackageEntity> = ArrayList()

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BuySelectPackageAdapter()
    }

    /**
     * Kept at 1 or more by decreaseQuantity and reset to 1 on every package selection.
     */
    private var currentQuantity = 1
    private var payPrice = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DialogBuySelectPackageBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        // Starts the SKU request before the list view is wired up; the lazy adapter gives the
        // response and initView the same instance, so a response that arrives either before or
        // after initView lands in the attached list.
        goodsSkuList()
        initView()
        // setCanceledOnTouchOutside(true) also marks the dialog cancelable, so after these two
        // calls both an outside touch and the back key cancel it.
        setCancelable(false)
        setCanceledOnTouchOutside(true)
    }

    /**
     * 调整窗口尺寸和位置
     */
    private fun adjustWindowSize() {
        // Without a window nothing is adjusted and the dialog keeps its theme's placement.
        val window = window ?: return
        val layoutParams = window.attributes

        // 设置对话框位置（底部）
        layoutParams.gravity = Gravity.BOTTOM

        // 设置窗口尺寸
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        // 应用布局参数
        window.attributes = layoutParams

        // 设置窗口动画
        window.setWindowAnimations(R.style.PickerAnim)
    }

    /**
     * Caller-supplied JSON read for goodsNo, priceId, catalogueId and subCatalogueId; a missing
     * key becomes an empty string in getLastPrice but is passed as null by goodsSkuList.
     */
    var contentObj: JSONObject? = null

    private fun initView() {
        mViewBinding.dialogImgClose.setOnClickListener { dismiss() }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val recyclerPackage = mViewBinding.buyRecyclerPackage.apply {
            layoutManager = linearLayoutManager
            adapter = mAdapter
        }

        // When no goods details were supplied, the header keeps whatever the layout shows.
        goodsDetailsEntity?.let {
            mViewBinding.goodsIntroduce?.text = it.title
            mViewBinding.goodsSimpleMessage?.text = it.subtitle

            Glide.with(context)
                .load(it.goodsImage)
                .error(R.mipmap.img_loading_and_err_new)
                .into(mViewBinding.goodsPortrait)
        }

        // 设置选择监听器
        mAdapter.onItemSelected = { item ->
            setData(item)
            updateQuantityDisplay()
            updateQuantityControls()

        }
        // 设置点击监听器
        mAdapter.onItemClick = { item ->
            setData(item)
        }

        // computePrice runs after every tap even when the stock bound refused the change, in which
        // case the same total is simply redrawn.
        mViewBinding.tvAdd.setOnClickListener {
            increaseQuantity()
            computePrice()
        }

        mViewBinding.tvSub.setOnClickListener {
            decreaseQuantity()
            computePrice()
        }

        // The quantity sent to the server is read back from tvNumShow inside getLastPrice, not
        // from currentQuantity.
        mViewBinding.tvBuy.setOnClickListener {
            getLastPrice(context)
        }
    }

    /**
     * Fetches the SKU packages for contentObj's goodsNo and hands them to the adapter; only a
     * non-empty list result changes what the adapter shows.
     */
    private fun goodsSkuList() {
        val goodsNo = contentObj?.getString("goodsNo")

        RetrofitClient
            .getInstance()
            .create(BaseApiService::class.java)
            .goodsSkuList(goodsNo)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(t: Any?) {
                    if (t is List<*> && t.isNotEmpty()) {
                        packageEntityList = t as List<BuyPackageEntity>
                        mAdapter.setData(packageEntityList)
                        // A full refresh is used because the whole list is replaced at once.
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * 设置数据
     */
    private fun setData(item: BuyPackageEntity) {
        // Quantity is reset to 1 so a count chosen for the previous package cannot exceed the new
        // one's stock, e.g. 5 units selected, then a package with skuStock 3, starts again at 1.
        selectedItem = item
        maxStock = item.skuStock

        mViewBinding.goodsPrice?.let {
            it.text = item.skuPrice
        }
        mViewBinding.goodsStock?.let {
            // Shows the stock prefix followed by the raw skuStock number, e.g. 库存12.
            it.text = "库存" + item.skuStock
        }
        currentQuantity = 1
        computePrice()
    }
    /**
     * 总价 = 单价(清洗后) × 数量
     */
    private fun computePrice() {
        // No selection gives an empty string, which cleanPrice turns into 0.0, so the button shows
        // ￥0.00. Example: skuPrice "¥19.90" at quantity 3 gives 19.9 × 3 = 59.7, shown as
        // 立即购买￥59.70.
        val unit = selectedItem?.skuPrice.orEmpty().cleanPrice()
        val total = unit * currentQuantity
        mViewBinding.tvBuy.text = "立即购买￥${String.format("%.2f", total)}"
    }

    /**
     * 清洗价格字符串为Double
     * - 去掉货币符号、逗号、空格，仅保留数字和点
     * - 处理异常与空字符串，统一为0.0
     */
    fun String.cleanPrice(): Double {
        // Drops every character that is not a digit or dot, then keeps only the first dot:
        // "￥1,299.00" becomes "1299.00" and "1.2.3" becomes "1.23". A leading minus sign is
        // removed as well.
        val cleaned = this.replace(Regex("[^\\d.]"), "").let { s ->
            val i = s.indexOf('.')
            if (i >= 0) s.substring(0, i + 1) + s.substring(i + 1).replace(".", "") else s
        }
        // Input with no parsable number, such as an empty string or a lone dot, yields 0.0.
        return cleaned.toDoubleOrNull() ?: 0.0
    }

    /**
     * 实现加法逻辑
     */
    private fun increaseQuantity() {
        // With maxStock at 0 or 1 the quantity stays at 1.
        if (currentQuantity < maxStock) {
            currentQuantity++
            updateQuantityDisplay()
            updateQuantityControls()
        }
    }

    /**
     * 实现减法逻辑
     */
    private fun decreaseQuantity() {
        // Enforces the lower bound of 1, matching the disabled minus button.
        if (currentQuantity > 1) {
            currentQuantity--
            updateQuantityDisplay()
            updateQuantityControls()
        }
    }

    /**
     * 更新数量显示
     */
    private fun updateQuantityDisplay() {
        mViewBinding.tvNumShow.text = currentQuantity.toString()
    }

    /**
     * 更新按钮状态
     */
    private fun updateQuantityControls() {
        // 更新减号按钮状态
        if (currentQuantity <= 1) {
            // Minus is greyed and disabled at quantity 1, and plus once quantity reaches maxStock;
            // e.g. skuStock 3 at quantity 3 leaves only minus active, and skuStock 1 disables
            // both.
            mViewBinding.tvSub.setTextColor(ContextCompat.getColor(context, R.color.colorCCCCCC))
            mViewBinding.tvSub.isEnabled = false
        } else {
            mViewBinding.tvSub.setTextColor(ContextCompat.getColor(context, R.color.color333333))
            mViewBinding.tvSub.isEnabled = true
        }

        // 更新加号按钮状态
        if (currentQuantity >= maxStock) {
            mViewBinding.tvAdd.setTextColor(ContextCompat.getColor(context, R.color.colorCCCCCC))
            mViewBinding.tvAdd.isEnabled = false
        } else {
            mViewBinding.tvAdd.setTextColor(ContextCompat.getColor(context, R.color.color333333))
            mViewBinding.tvAdd.isEnabled = true
        }
        // 更新数量显示
        mViewBinding.tvNumShow.text = currentQuantity.toString()
    }


    private fun getLastPrice(context: Context) {
        // The loading indicator spans both requests: it is stopped here on error or on a result
        // that is not a LastPriceBean, otherwise by generalGoodsDetails.
        Loading.showLoading(context)
        val commonRequest = CommonRequest<Any>()
        val params = HashMap<String, Any?>()
        // Each contentObj field falls back to an empty string when missing or empty, so every key
        // is always sent.
        params["goodsNo"] = if (StringUtils.isEmpty(contentObj?.getString("goodsNo"))) "" else contentObj?.getString("goodsNo")
        params["coalitionPriceId"] = if (StringUtils.isEmpty(contentObj?.getString("priceId"))) "" else contentObj?.getString("priceId")
        params["businessSource"] = "BUYER_SELLER"
        params["catalogueId"] = if (StringUtils.isEmpty(contentObj?.getString("catalogueId"))) "" else contentObj?.getString("catalogueId")
        // Without a selection the request goes out with no skuId or skuSnapshotId keys at all.
        if (selectedItem != null) {
            params["skuId"] = selectedItem?.id
            params["skuSnapshotId"] = selectedItem?.snapshotId
        }
        params["subCatalogueId"] = if (StringUtils.isEmpty(contentObj?.getString("subCatalogueId"))) "" else contentObj?.getString("subCatalogueId")
        // Sent as the label text, e.g. "3", not as a number.
        params["num"] = mViewBinding.tvNumShow.text.toString()
        commonRequest.action = params
        RetrofitClient
            .getInstance()
            .create(MsgApiService::class.java)
            .getLastPrice(commonRequest)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Loading.stopLoading()
                }

                override fun onResult(t: Any?) {
                    // Any other result, including null, ends the flow and only hides the loading
                    // indicator.
                    if (t is LastPriceBean) {
                        val params = HashMap<String, Any?>()
                        params["goodsNo"] = contentObj!!.getString("goodsNo")
                        params["packageID"] = selectedItem?.id
                        // Records the purchase tap with the goods number and selected package id
                        // before the details request.
                        ClickEventTracker.trackClickEventNew("CC建联-商品卡片-选择套餐支付", "Button", "BuySelectPackageDialog", params)
                        // goodsNo and priceId are normalized to empty strings the same way as in
                        // the request above.
                        generalGoodsDetails(
                            context,
                            t,
                            if (StringUtils.isEmpty(contentObj?.getString("goodsNo"))) "" else contentObj?.getString("goodsNo"),
                            if (StringUtils.isEmpty(contentObj?.getString("priceId"))) "" else contentObj?.getString("priceId")
                        )
                    } else {
                        Loading.stopLoading()
                    }
                }
            })
    }

    /**
     * Loads full goods details for goodsNo and, when the goods are on stand, opens order creation
     * carrying the chosen package, snapshot and quantity.
     */
    private fun generalGoodsDetails(
        context: Context,
        labelPriceEntity: LastPriceBean?,
        goodsNo: String?,
        priceId: String?
    ) {
        val commonRequest = CommonRequest<Any>()
        val params = HashMap<String, Any?>()
        params["goodsNo"] = goodsNo
        commonRequest.action = params
        RetrofitClient
            .getInstance()
            .create(BaseApiService::class.java)
            .generalGoodsDetails(commonRequest)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Loading.stopLoading()
                }

                override fun onResult(t: Any?) {
                    // Stopped before the type check, so a result of any type ends the loading
                    // state.
                    Loading.stopLoading()
                    if (t is GoodsDetailsEntity) {
                        val goodsDetailsEntity: GoodsDetailsEntity = t
                        // The details price is replaced by the quoted last price, and
                        // businessSource matches the value sent to getLastPrice.
                        if (labelPriceEntity != null) {
                            goodsDetailsEntity.price = labelPriceEntity.price
                            goodsDetailsEntity.businessSource = "BUYER_SELLER"
                        }
                        // Any status other than ON_STAND shows a toast and leaves the dialog open
                        // for another attempt.
                        if ("ON_STAND" == goodsDetailsEntity.status) {
                            ARouter.getInstance()
                                .build("/goods/CreateOrder3")
                                .withString("goodsNo", goodsDetailsEntity.goodsNo)
                                .withString("priceId", priceId)
                                .withSerializable("goodsInfo", goodsDetailsEntity)
                                .withBoolean("isCoalitionPriceId", false)
                                .withString("skuId", selectedItem?.id)
                                .withString("goodsNum", mViewBinding.tvNumShow.text.toString())
                                .withString("subCatalogueId",contentObj?.getString("subCatalogueId"))
                                .withString("skuSnapshotId", selectedItem?.snapshotId)
                                .withBoolean(   "isPayNow", false)
                                .navigation()
                            // Dismisses only after routing succeeds, so the selection survives a
                            // not-on-stand result.
                            dismiss()
                        } else {
                            Toaster.showShort("商品不处于上架状态，请联系客服协助处理！")
                        }
                    }
                }
            })
    }

    /**
     * Checks whether the goods already have an order: with no order number it routes to order
     * creation like generalGoodsDetails but without package or quantity extras; otherwise it opens
     * the buyer's order details for the returned number.
     */
    private fun whetherAnOrderHasBeenPlaced(
        context: Context,
        goodsDetailsEntity: GoodsDetailsEntity?,
        labelPriceEntity: LastPriceBean?,
        priceId: String?,
    ) {
        RetrofitClient
            .getInstance()
            .create(MsgApiService::class.java)
            .checkGoodsStatus(goodsDetailsEntity?.goodsNo)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(t: Any?) {
                    // content 为空代表未下单，否则为已有订单号
                    val content = t as? String
                    Loading.stopLoading()
                    if (StringUtils.isEmpty(content)) {
                        if (labelPriceEntity != null) {
                            goodsDetailsEntity?.price = labelPriceEntity.price
                            goodsDetailsEntity?.businessSource = "BUYER_SELLER"
                        }
                        if ("ON_STAND" == goodsDetailsEntity?.status) {
                            ARouter.getInstance()
                                .build("/goods/CreateOrder3")
                                .withString("goodsNo", goodsDetailsEntity.goodsNo)
                                .withString("priceId", priceId)
                                .withSerializable("goodsInfo", goodsDetailsEntity)
                                .withBoolean("isCoalitionPriceId", false)
                                .navigation()
                        } else {
                            Toaster.showShort("商品不处于上架状态，请联系客服协助处理！")
                        }
                    } else {
                        ARouter.getInstance()
                            .build("/order/OrderDetailsBuyer")
                            .withString("orderNo", content)
                            .navigation()
                    }
                }

                // An error only ends the loading state; no navigation happens.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Loading.stopLoading()
                }
            })
    }

}
