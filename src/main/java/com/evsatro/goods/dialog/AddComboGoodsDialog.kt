/*
 * Shows a bottom dialog where the user adds new combo packages to an existing goods item and
 * submits them for review. When the view is set up it fetches the package field definitions for
 * the goods. It keeps the title, stock, price, unit amount and image fields as a template, and
 * deep-copies that template into an editable card for each package. The adapter edits those card
 * copies in place, and the dialog keeps the number of cards plus the caller's packageNUm below 10.
 * On commit, every card is checked and turned into a PackageEntity, and the list is posted
 * together with the goods number. Image fields go through a media permission check, a single-image
 * picker and an OSS upload that stores the returned URL back into the field.
 */
package com.evsatro.goods.dialog

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.goods.R
import com.evsatro.goods.base.GoodsApiService
import com.evsatro.goods.entity.FatherGoodsPackageEntity
import com.evsatro.goods.entity.GoodsPackageEntity
import com.evsatro.goods.ui.adapter.AddComboGoodsAdapter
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

/**
 * goodsDetailsEntity is read by flowAttrs when initView runs, and packageNUm is read when the
 * first card is built, so callers must set both before the view is initialised.
 */
class AddComboGoodsDialog constructor(context: Context) : BaseBottomDialog(context) {
    private lateinit var tvAddCombo: TextView
    private lateinit var tvAddComboCommit: TextView
    private lateinit var goodsMessageRecycler: RecyclerView
    private lateinit var nestScroll: NestedScrollView
    /**
     * One lazily created adapter receives the card list, the flags and both listeners, so every
     * change to cards has to be followed by setData or notifyDataSetChanged on this instance.
     */
    private val mAdapter: AddComboGoodsAdapter by lazy {
        AddComboGoodsAdapter(context)
    }
    /**
     * Raw field definitions from the flowAttrs response; only set when the response is a non-empty
     * list.
     */
    var packageList: List<GoodsPackageEntity>? = null
    var goodsDetailsEntity: GoodsDetailsEntity? = null
    /**
     * This flag and unitPriceNum turn true only when a definition with the matching mappingField
     * is present, and this class never resets them.
     */
    private var unitNumPrice: Boolean = false
    private var unitPriceNum: Boolean = false
    /**
     * Number of packages the goods already has, counted together with the cards on screen against
     * the limit of 10.
     */
    var packageNUm: Int = 0
    private var totalPackageCount: Int = 0
    /**
     * Template holding the five editable field definitions; it stays null until dealData runs, in
     * which case copyGoodsPackageList returns an empty list and an added card has no fields.
     */
    private var filteredList: List<GoodsPackageEntity>? = null
    var onEditSuccessListener: OnEditSuccessListener? = null

    override fun layoutResId(): Int? {
        return R.layout.dialog_add_combo
    }

    /**
     * Returns null because the content comes from layoutResId.
     */
    override fun initContentView(): View? {
        return null
    }

    override fun initView() {
        // Starts the field request before the views are looked up; its result builds the first
        // card once it arrives.
        flowAttrs()
        findViewById<ImageView>(R.id.dialog_close)
            .setOnClickListener { dismiss() }
        tvAddCombo = findViewById(R.id.tv_add_package)
        tvAddComboCommit = findViewById(R.id.tv_add_combo_commit)
        goodsMessageRecycler = findViewById(R.id.goods_message_recycler)
        nestScroll = findViewById(R.id.nest_scroll)
        tvAddCombo.setOnClickListener {
            setViewEnabled()
            // The button state is refreshed first, then adding stops at the limit; for example,
            // with packageNUm 7 and 3 cards the sum is 10, so no card is added.
            if (beyond10()) return@setOnClickListener
            // Every card gets its own deep copy, so input typed into one card is not written into
            // the template or into other cards.
            val list = copyGoodsPackageList(filteredList)
            val fatherGoodsPackageEntity = FatherGoodsPackageEntity()
            fatherGoodsPackageEntity.fatherList = list.toMutableList()
            fatherGoodsPackageEntity.isEnable = true
            fatherPackageList.add(fatherGoodsPackageEntity)
            mAdapter.setUnitNumPrice(unitNumPrice)
            mAdapter.setUnitPriceNum(unitPriceNum)
            mAdapter.setData(fatherPackageList)
            // Scrolling is posted so it runs after the new card has been laid out and the outer
            // scroll view can reach the bottom.
            nestScroll.post {
                nestScroll.fullScroll(NestedScrollView.FOCUS_DOWN)
            }
            goodsMessageRecycler.scrollToPosition(mAdapter.itemCount - 1)
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        goodsMessageRecycler.layoutManager = linearLayoutManager
        goodsMessageRecycler.adapter = mAdapter
        mAdapter.setOnItemOperateListener(object : AddComboGoodsAdapter.OnItemOperateListener {
            override fun deletePackage(position: Int) {
                DoubleButtonDialogBuilder(context)
                    .title("确认删除套餐吗？")
                    .message("删除后对应套餐历史数据：名称、价格、库存、套餐销量将被清空")
                    .sureText("确认")
                    .cancelText("取消")
                    .setCancelTextColor(com.evsatro.res.R.color.color333333)
                    .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
                    .setSureOnClickListener {
                        // The card is removed only after the user confirms in the dialog.
                        deleteLocalPackage(position)
                    }
                    .setCancelOnClickListener {  }
                    .build().show()
            }

            override fun setMainPackage(
                item: FatherGoodsPackageEntity,
                position: Int
            ) {
                // Makes the card at position the only master and clears the flag on every other
                // card.
                fatherPackageList.forEachIndexed { index, _ ->
                    fatherPackageList[index].isMaster = index == position
                }
                mAdapter.notifyDataSetChanged()
            }

            override fun enablePackage(
                item: FatherGoodsPackageEntity,
                enable: Boolean,
                position: Int
            ) {
                // Only the card whose index equals position gets the new enable state.
                fatherPackageList.forEachIndexed { index, _ ->
                    if (index == position) {
                        fatherPackageList[position].isEnable = enable
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        })
        tvAddComboCommit.setOnClickListener {
            // Builds one PackageEntity per card; any failing field returns from the whole click,
            // so nothing is sent unless every card passes.
            val commitSkuList = mutableListOf<PackageEntity>()
            if (fatherPackageList.isNotEmpty()) {
                fatherPackageList.forEach { fatherWithChildren ->
                    val skuEntity = PackageEntity()
                    skuEntity.isMaster = fatherWithChildren.isMaster
                    skuEntity.isEnable = fatherWithChildren.isEnable
                    val childList = fatherWithChildren.fatherList
                    // A field flagged isError ends the commit without a toast.
                    childList.forEach { childItem ->
                        if (childItem.isError) {
                            return@setOnClickListener
                        }
                        // This is overwritten by each field in turn, so the entity keeps the
                        // isRequired value of the card's last field.
                        skuEntity.isRequired = childItem.isRequired
                        when (childItem.mappingField) {
                            "skuTitle" -> {
                                if ((childItem.isRequired && childItem.inputValue.isNullOrEmpty())) {
                                    Toaster.show("请输入套餐标题")
                                    return@setOnClickListener
                                }
                                skuEntity.skuTitle = childItem.inputValue
                            }

                            "skuStock" -> {
                                if ((childItem.isRequired && childItem.inputValue.isNullOrEmpty())) {
                                    Toaster.show("请输入套餐库存")
                                    return@setOnClickListener
                                }
                                // Input that is not a number gives null; for example, "1000" fails
                                // the 999 check, while "abc" gets past both checks and is caught
                                // by the fallback below.
                                val stockValue = childItem.inputValue?.toLongOrNull()
                                if (stockValue != null && stockValue > 999) {
                                    Toaster.show("库存不能大于999")
                                    return@setOnClickListener
                                }
                                // With auto shipping, any stock other than 0 blocks the commit.
                                if (goodsDetailsEntity?.isAutoShip == true && stockValue != null && stockValue != 0L) {
                                    Toaster.show("发货类型为自动发货时，库存需设为0，请修改后再发布")
                                    return@setOnClickListener
                                }

                                // Empty input becomes stock 0; non-numeric input shows the stock
                                // prompt and aborts; "5" becomes 5.
                                val stockValueTemp = if (childItem.inputValue.isNullOrEmpty()) {
                                    0
                                } else {
                                    stockValue?.toInt() ?: run {
                                        Toaster.show("请输入套餐库存")
                                        return@setOnClickListener
                                    }
                                }
                                skuEntity.skuStock = stockValueTemp
                            }

                            "skuPrice" -> {
                                // The yuan sign is stripped before the empty check, so "￥" alone
                                // counts as empty and "￥12.5" is sent as "12.5".
                                if ((childItem.isRequired && dealSymbol(childItem.inputPriceValue).isNullOrEmpty())) {
                                    Toaster.show("请输入套餐价格")
                                    return@setOnClickListener
                                }
                                skuEntity.skuPrice = dealSymbol(childItem.inputPriceValue)
                            }

                            "unitNum" -> {
                                if ((childItem.isRequired && childItem.inputUnitNum.isNullOrEmpty())) {
                                    Toaster.show("请输入数额")
                                    return@setOnClickListener
                                }
                                // Empty or null unit input is sent as an empty string.
                                skuEntity.unitNum =
                                    if (!childItem.inputUnitNum.isNullOrEmpty()) childItem.inputUnitNum.toString() else ""
                            }
                            "skuImage" -> {
                                // A field without an uploaded image sends an empty list.
                                skuEntity.skuImage = childItem.inputImageList ?: emptyList()
                            }
                        }
                    }
                    // A card is added only after all of its fields have passed.
                    commitSkuList.add(skuEntity)
                }
            }

            // Second pass over the built entities: any stock above 999 ends the commit without
            // sending.
            commitSkuList.forEach {
                if (it.skuStock > 999) {
                    return@setOnClickListener
                }
            }

            commit(commitSkuList)
        }
    }

    /**
     * Cards the adapter renders; add, delete, master and enable all change this list directly.
     */
    private var fatherPackageList = mutableListOf<FatherGoodsPackageEntity>()


    /**
     * True once the cards on screen plus the caller's existing packages reach 10.
     */
    private fun beyond10(): Boolean {
        val packageNum = mAdapter?.itemCount ?: 0
        return (packageNum + packageNUm) >= 10
    }

    /**
     * Sets the add button to the disabled "at most 10" look at the limit, otherwise to the normal
     * add look; it runs after each add attempt, each delete and the first load.
     */
    private fun setViewEnabled() {
        if (beyond10()) {
            tvAddCombo.text = "最多添加10个套餐"
            tvAddCombo.setBackgroundResource(R.drawable.style_f5f5f5_ebebeb_12)
            tvAddCombo.setTextColor(Color.parseColor("#cccccc"))
            tvAddCombo.isEnabled = false
        } else {
            tvAddCombo.text = "+ 添加套餐"
            tvAddCombo.setBackgroundResource(R.drawable.style_ffffff_ebebeb_round12)
            tvAddCombo.setTextColor(Color.parseColor("#333333"))
            tvAddCombo.isEnabled = true
        }
    }

    /**
     * Posts the cards under skuList together with goodsNo; on success it shows the review notice,
     * dismisses the dialog and tells the listener.
     */
    private fun commit(commitSkuList: MutableList<PackageEntity>) {
        val hashMap = HashMap<String, Any?>()

        hashMap["skuList"] = commitSkuList
        hashMap["goodsNo"] = goodsDetailsEntity?.goodsNo
        RetrofitClient.getInstance()
            .create(GoodsApiService::class.java)
            .addPackage(hashMap)
            .compose(RxUtils.schedulersTransformer()) // 线程调度
            .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    Toaster.show("新增已提交，审核通过后更新资料并消息通知")
                    dismiss()
                    onApiSuccess()
                }
            })
    }

    /**
     * After a removal the count may drop below the limit, so the add button state is recomputed.
     */
    private fun deleteLocalPackage(position: Int) {
        fatherPackageList.removeAt(position)
        mAdapter.notifyDataSetChanged()
        setViewEnabled()
    }

    /**
     * Asks for SKU-type field definitions for this goods item's gameId and goodsNo; an empty or
     * non-list result leaves the dialog without any card.
     */
    private fun flowAttrs() {
        val hashMap = HashMap<String, Any?>()
        hashMap["bizType"] = "SKU"
        hashMap["gameId"] = goodsDetailsEntity?.gameId // 游戏ID
        hashMap["goodsNo"] = goodsDetailsEntity?.goodsNo
        RetrofitClient.getInstance()
            .create(GoodsApiService::class.java)
            .flowAttrs(hashMap)
            .compose(RxUtils.schedulersTransformer()) // 线程调度
            .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    val list =
                        if (result != null && result is List<*>) result as MutableList<GoodsPackageEntity> else null
                    if (!list.isNullOrEmpty()) {
                        packageList = list
                        dealData()
                    }
                }
            })
    }

    /**
     * Builds the first card from the definitions, passes the unit name, flags, existing count,
     * goods details and image callbacks to the adapter, and then sets the add button state.
     */
    private fun dealData() {
        if (!packageList.isNullOrEmpty()) {
            // The unit name is the default value of the first definition whose mappingField is
            // "unit", or null when there is none.
            val unitName: String? =
                packageList?.let { getFirstUnitNumValue(it) }?.toString()
            mAdapter.setUnitName(unitName)
            // 遍历列表，处理差异化字段
            packageList?.forEach {
                when (it.mappingField) {
                    "unitPriceNum" -> {
                        unitPriceNum = true
                    }

                    "unitNumPrice" -> {
                        unitNumPrice = true
                    }
                }
            }
            // 过滤字段
            filteredList = packageList?.filter { pkg ->
                pkg.mappingField in setOf("skuStock", "skuPrice", "unitNum", "skuTitle", "skuImage")
            }
            // The first card is enabled and not marked as master until the user picks one.
            val list = copyGoodsPackageList(filteredList)
            val fatherGoodsPackageEntity = FatherGoodsPackageEntity()
            fatherGoodsPackageEntity.fatherList = list.toMutableList()
            fatherGoodsPackageEntity.isEnable = true
            fatherPackageList.add(fatherGoodsPackageEntity)

            mAdapter.setUnitNumPrice(unitNumPrice)
            mAdapter.setUnitPriceNum(unitPriceNum)
            mAdapter.setPackageNUm(packageNUm)
            mAdapter.setData(fatherPackageList)
            mAdapter.setGoodsDetailsEntity(goodsDetailsEntity)
            mAdapter.setOnImageSelectListener(object :
                ManageEditSingleComboGoodsAdapter.OnImageSelectListener {
                override fun onSelectImage(
                    item: GoodsPackageEntity,
                    holder: ManageEditSingleComboGoodsAdapter.ImgInputHolder
                ) {
                    // Without read permission an explanation dialog comes first, and the system
                    // request starts only after "allow"; with permission the picker opens
                    // directly.
                    if (!PermissionHelper.hasReadMediaPermission(context)) {
                        DoubleButtonDialogBuilder(context)
                            .title("权限说明")
                            .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                            .sureText("允许")
                            .cancelText("拒绝")
                            .setSureOnClickListener {
                                openImgAlbumWithPermission(item, holder)
                            }
                            .build()
                            .show()
                        return
                    }
                    openImgAlbumWithPermission(item, holder)
                }

                // The preview opens at the first path in the list.
                override fun onPreviewImage(sharedView: View, pathList: ArrayList<String>) {
                    PreviewImageUtils.previewImage(
                        AppManager.getAppManager().currentActivity(),
                        sharedView,
                        0, pathList
                    )
                }
            })
            // 初始化套餐数量统计
            totalPackageCount = mAdapter.itemCount + packageNUm
            setViewEnabled()
        }
    }

    /**
     * Looks up the first definition whose mappingField is "unit" and returns its default value.
     */
    private fun getFirstUnitNumValue(list: List<GoodsPackageEntity>): Any? {
        return list.firstOrNull { it.mappingField == "unit" }?.valueDefault
    }

    //复制基础数据
    private fun copyGoodsPackageList(original: List<GoodsPackageEntity>?): MutableList<GoodsPackageEntity> {
        // A null template gives an empty list.
        if (original == null) return mutableListOf()
        // A Gson round trip makes a deep copy; if it throws or parses to null, the result is an
        // empty list and the card has no fields.
        return try {
            val gson = Gson()
            val json = gson.toJson(original) // 转成JSON
            val type = object : TypeToken<MutableList<GoodsPackageEntity>>() {}.type
            // 转成新List或空ArrayList
            gson.fromJson(json, type) ?: mutableListOf()
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf<GoodsPackageEntity>()
        }
    }

    /**
     * Removes every yuan sign and turns null or empty input into an empty string.
     */
    private fun dealSymbol(str: String?): String {
        return if (!str.isNullOrEmpty()) {
            if (str.contains("￥")) str.replace("￥", "") else str
        } else {
            ""
        }
    }

    /**
     * Requests the read media permissions through the current activity, which must be a
     * FragmentActivity. If granted the picker opens; if denied a dialog offers to open the app's
     * permission settings.
     */
    private fun openImgAlbumWithPermission(
        item: GoodsPackageEntity,
        holder: ManageEditSingleComboGoodsAdapter.ImgInputHolder
    ) {
        val permissions: RxPermissions =
            RxPermissions(AppManager.getAppManager().currentActivity() as FragmentActivity)
        permissions.request(
            *PermissionHelper.getReadMediaPermissions(context)
        ).subscribe { granted ->
            if (granted) {
                openImgAlbum(item, holder)
            } else {
                DoubleButtonDialogBuilder(context)
                    .title("提示")
                    .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                    .sureText("去授权")
                    .cancelText("拒绝")
                    .setSureOnClickListener {
                        OutLinkUtils.jumpPermissionSetting(AppManager.getAppManager().currentActivity())
                    }
                    .build()
                    .show()
            }
            Unit
        }
    }

    /**
     * Opens the gallery for exactly one portrait-locked image with compression, and returns as
     * soon as the image is picked.
     */
    private fun openImgAlbum(
        item: GoodsPackageEntity,
        holder: ManageEditSingleComboGoodsAdapter.ImgInputHolder
    ) {
        PictureSelector.create(AppManager.getAppManager().currentActivity() as Context)
            .openGallery(SelectMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
            .setMaxSelectNum(1) //最大图片选择数量 int
            .setSelectionMode(SelectModeConfig.SINGLE) //多选 or 单选 int
            .setCompressEngine(PanziCompressFileEngine()) //缓存 压缩 配置
            .isDirectReturnSingle(true) //单选时是否立即返回 boolean
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        // Uses the compressed file when there is one, otherwise the original path.
                        var filePath = result[0].compressPath
                        if (filePath.isNullOrEmpty()) {
                            filePath = result[0].realPath
                        }
                        // The local image and its remove button appear right away, before the
                        // upload finishes.
                        Glide.with(holder.binding.itemPhotoImage)
                            .load(filePath)
                            .error(R.mipmap.icon_add_img_cover_g)
                            .into(holder.binding.itemPhotoImage)
                        holder.binding.itemPhotoRemove.visibility = View.VISIBLE
                        uploadSkuImage(filePath!!, item, holder)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Uploads one file to the public goods cover location while a loading view is shown. The
     * returned URL is written into item.inputImageList, which commit sends for the skuImage field.
     * On failure the field is cleared and the holder goes back to the empty placeholder.
     */
    internal fun uploadSkuImage(
        localPath: String,
        item: GoodsPackageEntity,
        holder: ManageEditSingleComboGoodsAdapter.ImgInputHolder
    ) {
        Loading.showLoading(context)
        AliOssUtils.getInstance().getAliOss(
            AliOssEnumeration.PUBLIC_GOODS_COVER.code, mutableListOf(localPath)
        ).subscribe(object : SingleObserver<List<String>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                Loading.stopLoading()
                Toaster.showShort("图片上传异常，请稍后重试")
                item.inputImageList = mutableListOf()
                holder.binding.itemPhotoImage.setImageResource(R.mipmap.icon_add_img_cover_g)
                holder.binding.itemPhotoRemove.visibility = View.GONE
            }

            override fun onSuccess(t: List<String>) {
                Loading.stopLoading()
                // A missing or empty URL is handled the same way as an upload error.
                val url = t.firstOrNull()?.takeIf { it.isNotEmpty() }
                if (url != null) {
                    item.inputImageList = mutableListOf(url)
                } else {
                    Toaster.showShort("图片上传异常，请稍后重试")
                    item.inputImageList = mutableListOf()
                    holder.binding.itemPhotoImage.setImageResource(R.mipmap.icon_add_img_cover_g)
                    holder.binding.itemPhotoRemove.visibility = View.GONE
                }
            }

        })
    }

    /**
     * Calls the listener, if one is set, and then dismisses the dialog.
     */
    private fun onApiSuccess() = onEditSuccessListener?.onEditSuccess().also { this.dismiss() }

    interface OnEditSuccessListener {
        fun onEditSuccess()
    }

}
