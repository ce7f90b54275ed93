/*
 * Shows a bottom dialog for editing a single package (SKU) of a goods item and submitting the
 * changes. initView wires the close and confirm buttons and the list, fills the header from
 * packageEntity, then calls flowAttrs; when that request returns a non-empty list, dealData keeps
 * the five editable fields, fills them from packageEntity and hands them to the adapter. Picking
 * an image goes through a permission check, the gallery and an OSS upload, and the uploaded URL is
 * written back into that row. Confirm runs editPackage, which checks for changes and required
 * fields, builds the request map, submits it, then notifies the listener and dismisses. initView
 * reads packageEntity, position and goodsDetailsEntity, so they need to be set before it runs.
 */
package com.evsatro.goods.dialog

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.base.utils.PreviewImageUtils
import com.evsatro.core.base.AppManager
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.entity.PackageEntity
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.goods.R
import com.evsatro.goods.base.GoodsApiService
import com.evsatro.goods.entity.GoodsPackageEntity
import com.evsatro.goods.ui.adapter.ManageEditSingleComboGoodsAdapter
import com.evsatro.res.dialog.BaseBottomDialog
import com.evsatro.res.dialog.DoubleButtonDialogBuilder
import com.evsatro.res.glide.GlideEngine
import com.evsatro.res.glide.PanziCompressFileEngine
import com.evsatro.res.uitls.PermissionHelper
import com.evsatro.res.uitls.PermissionUtils
import com.evsatro.sign.utils.AliOssEnumeration
import com.evsatro.sign.utils.AliOssUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class EditSinglePackageDialog(context: Context) : BaseBottomDialog(context) {

    /**
     * Called through onApiSuccess, and only after the edit request reports a result.
     */
    interface OnEditSuccessListener {
        fun onEditSuccess()
    }

    var onEditSuccessListener: OnEditSuccessListener? = null
    /**
     * The package being edited. When it is null the header stays unfilled and hasDataChanged
     * returns false, so confirm only shows the "no change" toast.
     */
    var packageEntity: PackageEntity? = null
    /**
     * Supplies gameId and goodsNo to the attribute request, and is also handed to the adapter.
     */
    var goodsDetailsEntity: GoodsDetailsEntity? = null
    /**
     * Replaced by the flowAttrs response only when that response is a non-empty list; dealData
     * reads it from here.
     */
    var packageList: List<GoodsPackageEntity>? = null
    /**
     * Zero-based index of the package; the title shows position + 1, so 0 is shown as "套餐1".
     */
    var position: Int = 0

    override fun layoutResId(): Int? {
        return R.layout.dialog_single_package_edit_goods
    }

    override fun initContentView(): View? {
        return null
    }

    private var editRecycler: RecyclerView? = null

    var tvPackageTitle: TextView? = null

    /**
     * Created on first access in initView, when it is attached to the recycler; dealData
     * configures it later, once the attributes arrive.
     */
    private val mAdapter: ManageEditSingleComboGoodsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ManageEditSingleComboGoodsAdapter(context)
    }

    private var autoShip: Boolean = true


    override fun initView() {
        findViewById<ImageView>(R.id.dialog_close).setOnClickListener { dismiss() }
        editRecycler = findViewById(R.id.edit_recycler)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        editRecycler?.layoutManager = manager
        editRecycler?.adapter = mAdapter

        // Confirm goes through commit to editPackage; the form is empty until flowAttrs returns.
        findViewById<TextView>(R.id.tv_sure).setOnClickListener { commit() }
        // The title, price and stock rows are filled only when a package was supplied.
        packageEntity?.let {
            tvPackageTitle = findViewById<TextView>(R.id.tv_package_title)
            setPackageTitle(it.skuTitle)

            findViewById<TextView>(R.id.goods_current_price).text =
                "当前价格￥" + AmountUtils.getAmount(it.skuPrice.toString())
            findViewById<TextView>(R.id.goods_current_inventory).text = "当前库存" + it.skuStock.toString()
        }
        // Asynchronous: the list is filled only when the response arrives, in dealData.
        flowAttrs()
    }


    private fun setPackageTitle(skuTitle: String?) {
        // Example: position 1 and skuTitle "A" give "套餐2 | A"; "套餐2" has length 3, so characters 3
        // to 6 (" | ") are greyed. A null title gives "套餐2 | ".
        val fixedText = "套餐${position + 1}"
        val separator = " | "
        val dynamicText = skuTitle ?: ""
        val fullText = "$fixedText$separator$dynamicText"
        val spannableString = SpannableString(fullText)

        // 设置分隔符色值 #CCCCCC
        val separatorStart = fixedText.length
        val separatorEnd = separatorStart + separator.length
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge
        // of the separator.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#CCCCCC")),
            separatorStart,
            separatorEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tvPackageTitle?.text = spannableString
    }


    private fun commit() {
        //套餐的修改走套餐的编辑接口
        editPackage()
    }


    /**
     * The editable subset of packageList. dealData, hasDataChanged and editPackage all share it;
     * it stays null until a non-empty attribute list is received.
     */
    private var filteredList: List<GoodsPackageEntity>? = null
    private fun flowAttrs() {
        // Query for the SKU-level attribute definitions of this goods item.
        val map = HashMap<String, Any?>()
        map["bizType"] = "SKU"
        map["gameId"] = goodsDetailsEntity?.gameId
        map["goodsNo"] = goodsDetailsEntity?.goodsNo
        RetrofitClient.getInstance().create(GoodsApiService::class.java)
            .flowAttrs(map)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(`object`: Any) {
                    // A safe cast: a result that is not a List becomes null, so it is ignored just
                    // like an empty list, and the form is left as it was.
                    val entity = `object` as? List<GoodsPackageEntity>
                    entity?.takeIf { it.isNotEmpty() }?.let {
                            this@EditSinglePackageDialog.packageList = entity
                            dealData()
                        }
                }
            })
    }


    /**
     * Set to true when the attribute list contains the matching mappingField. They start false and
     * are never cleared here, and they are passed to the adapter.
     */
    private var unitPriceNum: Boolean = false
    private var unitNumPrice: Boolean = false
    private fun dealData() {
        packageList?.takeIf { it.isNotEmpty() }?.let {
            //1.获取数额的值-校验
            val unitValue = getFirstUnitNumValue(it)
            val numberVlue = packageEntity?.unitNum?.toString()
            val tvUnitNum = findViewById<TextView>(R.id.goods_unit_num)
            // unitValue.toString() on null yields "null", not empty, so the trailing null check is
            // what hides the row. Example: unit "钻石" with unitNum 100 shows "数额(钻石)100".
            if (unitValue.toString().isEmpty() || numberVlue.isNullOrEmpty() || unitValue == null) {
                tvUnitNum.visibility = View.GONE
            } else {
                tvUnitNum.text = "数额($unitValue)$numberVlue"
                tvUnitNum.visibility = View.VISIBLE
            }


            mAdapter.setUnitName(unitValue?.toString())
            for (entity in packageList ?: emptyList()) {
                when (entity.mappingField) {
                    "unitPriceNum" -> unitPriceNum = true
                    "unitNumPrice" -> unitNumPrice = true
                }
            }
            // Every other mappingField, including "unit" itself, is left out of the editable form.
            filteredList = packageList?.filter { item ->
                item.mappingField in setOf("skuStock", "skuPrice", "unitNum", "skuTitle", "skuImage")
            }

            // Prefills each row in the same format that hasDataChanged later compares against, so
            // an untouched form counts as unchanged.
            filteredList?.forEach { entity ->
                when (entity.mappingField) {
                    "skuTitle" ->
                        entity.inputValue = packageEntity?.skuTitle
                    "skuPrice" ->
                        entity.inputPriceValue = AmountUtils.getAmount(packageEntity?.skuPrice)
                    "unitNum" ->
                        entity.inputUnitNum = packageEntity?.unitNum?.toString() ?: ""
                    "skuStock" ->
                        entity.inputValue = packageEntity?.skuStock.toString()
                    "skuImage" ->
                        entity.inputImageList = packageEntity?.skuImage?.toMutableList() ?: mutableListOf()
                }
            }

            // Adapter flags and listeners are set before setData, so the rows bind with the final
            // configuration.
            mAdapter.setUnitPriceNum(unitPriceNum)
            mAdapter.setUnitNumPrice(unitNumPrice)
            mAdapter.setEditBind(true)
            mAdapter.setEditStock(true)
            mAdapter.setShowTitleNum(true)
            mAdapter.goodsDetailsEntity = goodsDetailsEntity
            mAdapter.setOnImageSelectListener(object : ManageEditSingleComboGoodsAdapter.OnImageSelectListener {
                override fun onSelectImage(
                    item: GoodsPackageEntity,
                    holder: ManageEditSingleComboGoodsAdapter.ImgInputHolder
                ) {
                    // Without read-media permission, an explanation dialog appears first; only
                    // tapping "允许" goes on to the runtime request.
                    if (!PermissionHelper.hasReadMediaPermission(context)) {
                        DoubleButtonDialogBuilder(context)
                            .title("权限说明")
                            .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                            .sureText("允许")
                            .cancelText("拒绝")
                            .setSureOnClickListener {
                                openImgAlbumWithPermission(item,holder)
                            }
                            .build()
                            .show()
                        return
                    }
                    openImgAlbumWithPermission(item,holder)
                }

                // The preview always opens at index 0 of the given paths.
                override fun onPreviewImage(sharedView: View, imagePaths: ArrayList<String>) {
                    PreviewImageUtils.previewImage(
                        AppManager.getAppManager().currentActivity(), sharedView,
                        0, imagePaths
                    )
                }

            })
            mAdapter.setData(filteredList)

        }
    }

    //获取数额的值-校验
    private fun getFirstUnitNumValue(packageList: List<GoodsPackageEntity>): Any? {
        // Only the first "unit" entry is used; null when there is none or its default is null.
        return packageList.firstOrNull { it.mappingField == "unit" }?.valueDefault
    }


    // 判断数据是否已修改
    private fun hasDataChanged(): Boolean {
        // A null filteredList means the attributes never loaded, so there is nothing to compare.
        if (filteredList.isNullOrEmpty() || packageEntity == null) {
            return false // 如果列表为空或套餐数据为空，认为没有修改
        }

        // 遍历filteredList，逐个比较属性
        for (entity in filteredList ?: emptyList()) {
            when (entity.mappingField) {
                "skuTitle" -> {
                    if (entity.inputValue != packageEntity?.skuTitle) {
                        return true
                    }
                }
                "skuPrice" -> {
                    // The ￥ sign is stripped from the input, then the result is compared with the
                    // original price formatted the same way by AmountUtils.
                    if (dealSymbol(entity.inputPriceValue.toString()) != AmountUtils.getAmount(packageEntity?.skuPrice.toString())) {
                        return true
                    }
                }
                "unitNum" -> {
                    // A null unitNum compares as "" on both sides, so leaving it untouched still
                    // matches.
                    if (entity.inputUnitNum != (packageEntity?.unitNum?.toString() ?: "")) {
                        return true
                    }
                }
                "skuStock" -> {
                    // Stock is compared as text, so entering "010" for an original 10 counts as a
                    // change.
                    if (entity.inputValue != packageEntity?.skuStock.toString()) {
                        return true
                    }
                }
                "skuImage" -> {
                    // Only the first image on each side is compared; extra images are ignored.
                    val currentImage = entity.inputImageList?.firstOrNull() ?: ""
                    val originalImage = packageEntity?.skuImage?.firstOrNull() ?: ""
                    if (currentImage != originalImage) {
                        return true
                    }
                }
            }
        }

        return false // 如果所有字段都没有变化，返回false
    }

    private fun editPackage() {
        // When nothing differs, a toast is shown and no request is sent.
        if (!hasDataChanged()) {
            Toaster.show("商品资料无修改")
            return
        }
        filteredList?.let { list ->
            for (entity in list) {
                // A row already marked isError stops the submit without any toast.
                if (entity.isError) {
                    return
                }

                // 校验必填字段，遇到第一个未填写的字段弹出提示并 return
                if (entity.isRequired) {
                    // Checks the required rows in list order and stops at the first empty one.
                    // skuImage has no required-field message.
                    val errorMessage = when {
                        entity.mappingField == "skuTitle" && entity.inputValue.isEmpty() -> "请输入标题"
                        entity.mappingField == "skuPrice" && dealSymbol(entity.inputPriceValue).isEmpty() -> "请输入价格"
                        entity.mappingField == "unitNum" && entity.inputUnitNum.isEmpty() -> "请输入数额"
                        entity.mappingField == "skuStock" && entity.inputValue.isEmpty() -> "请输入库存"
                        else -> null
                    }
                    errorMessage?.let {
                        Toaster.show(it)
                        return // 遇到错误立即返回，不显示后续提示
                    }
                }
            }
        }
        //接下来组装数据
        //3.常规编辑
        val map = HashMap<String, Any?>()
        // The identity and status fields are copied unchanged from the original package.
        map["enable"] = packageEntity?.isEnable
        map["id"] = packageEntity?.id
        map["master"] = packageEntity?.isMaster

        // The stock limit is checked inside this loop, so an invalid stock aborts before any
        // request is sent.
        for (entity in filteredList ?: emptyList()) {
            when (entity.mappingField) {
                "skuTitle" -> map["skuTitle"] = entity.inputValue
                "skuPrice" -> {
                    map["skuPrice"] = dealSymbol(entity.inputPriceValue.toString())
                    // For price rows, the unit-price values held on the row go along with the
                    // price.
                    map["unitNumPrice"] = entity.unitPrice
                    map["unitPriceNum"] = entity.priceUnit
                }
                "unitNum" -> map["unitNum"] = entity.inputUnitNum
                "skuStock" -> {
                    entity.inputValue?.let { stock ->
                        val stockNum = stock.toBigIntegerOrNull()
                        // Example: "1000" triggers the toast and aborts; text that is not numeric
                        // fails parsing and is sent as typed.
                        if (stockNum != null && stockNum > 999.toBigInteger()) {
                            Toaster.show("库存不能大于999")
                            return
                        }
                    }
                    map["skuStock"] = entity.inputValue
                }
                "skuImage" -> map["skuImage"] = entity.inputImageList ?: emptyList<String>()
            }
        }
        // The unit is taken from the original package, not from the form.
        map["unit"] = packageEntity?.unit
        RetrofitClient.getInstance().create(GoodsApiService::class.java)
            .editPackage(map)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(`object`: Any) {
                    // The toast says the change awaits review; the dialog then closes through
                    // onApiSuccess.
                    Toaster.show("修改已提交，审核通过后更新资料并消息通知")
                    onApiSuccess()
                }
            })
    }


    /**
     * The listener is notified before the dialog is dismissed.
     */
    private fun onApiSuccess() {
        onEditSuccessListener?.onEditSuccess()
        dismiss()
    }


    /**
     * 处理特殊符号
     */
    private fun dealSymbol(str: String): String {
        // Removes every ￥ character, for example "￥12.50" becomes "12.50"; other text, empty text
        // included, is returned unchanged.
        return if (str.isEmpty()) {
            ""
        } else {
            if (str.contains("￥")) {
                str.replace("￥", "")
            } else {
                str
            }
        }
    }


    /**
     * 申请读取媒体权限，授权后打开相册
     */
    private fun openImgAlbumWithPermission(item: GoodsPackageEntity, holder: ManageEditSingleComboGoodsAdapter.ImgInputHolder) {
        // RxPermissions needs a FragmentActivity, so the current activity is cast to one.
        RxPermissions(AppManager.getAppManager().currentActivity() as FragmentActivity)
            .request(*PermissionHelper.getReadMediaPermissions(context))
            .subscribe { granted ->
                if (granted) {
                    openImgAlbum(item, holder)
                } else {
                    // On denial, a dialog offers to jump to the system permission settings.
                    DoubleButtonDialogBuilder(context)
                        .title("提示")
                        .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                        .sureText("去授权")
                        .cancelText("拒绝")
                        .setSureOnClickListener {
                            OutLinkUtils.jumpPermissionSetting(AppManager.getAppManager().currentActivity())
                        }.build().show()
                }
            }
    }

    private fun openImgAlbum(item: GoodsPackageEntity, holder: ManageEditSingleComboGoodsAdapter.ImgInputHolder) {
        // Opens the gallery for a single image with compression; isDirectReturnSingle returns the
        // pick right away.
        PictureSelector.create(AppManager.getAppManager().currentActivity())
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(PanziCompressFileEngine())
            .isDirectReturnSingle(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        // 优先使用压缩后的路径
                        val imagePath = result[0].compressPath?.takeIf { it.isNotEmpty() }
                            ?: result[0].realPath
                        // 更新图片
                        Glide.with(holder.binding.itemPhotoImage)
                            .load(imagePath)
                            .error(R.mipmap.icon_add_img_cover_g)
                            .into(holder.binding.itemPhotoImage)
                        holder.binding.itemPhotoRemove.visibility = View.VISIBLE
                        // 上传到OSS
                        uploadSkuImage(imagePath!!, item, holder)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 上传套餐图片到OSS
     */
    private fun uploadSkuImage(localPath: String, item: GoodsPackageEntity, holder: ManageEditSingleComboGoodsAdapter.ImgInputHolder) {
        // The loading indicator is stopped in both onSuccess and onError.
        Loading.showLoading(context)
        val files = mutableListOf(localPath)
        AliOssUtils.getInstance().getAliOss(AliOssEnumeration.PUBLIC_GOODS_COVER.code, files)
            .subscribe(object : SingleObserver<List<String>> {
                override fun onSuccess(t: List<String>) {
                    Loading.stopLoading()
                    // An empty first URL is treated the same as a failed upload.
                    val uploadedImage = t.firstOrNull()?.takeIf { it.isNotEmpty() }
                    uploadedImage?.let {
                        // The row's image list is replaced by the single uploaded URL; this is the
                        // value that hasDataChanged and editPackage read.
                        item.inputImageList = mutableListOf(it)
                    } ?: run {
                        Toaster.showShort("图片上传异常，请稍后重试")
                        // On failure the row's images are cleared and the holder is reset to the
                        // add-image placeholder.
                        item.inputImageList = mutableListOf()
                        holder.binding.itemPhotoImage.setImageResource(R.mipmap.icon_add_img_cover_g)
                        holder.binding.itemPhotoRemove.visibility = View.GONE
                    }
                }

                override fun onError(e: Throwable) {
                    Loading.stopLoading()
                    Toaster.showShort("图片上传异常，请稍后重试")
                    item.inputImageList = mutableListOf()
                    holder.binding.itemPhotoImage.setImageResource(R.mipmap.icon_add_img_cover_g)
                    holder.binding.itemPhotoRemove.visibility = View.GONE
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }

}
