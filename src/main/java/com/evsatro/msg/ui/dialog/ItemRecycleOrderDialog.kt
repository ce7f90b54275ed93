/*
 * Bottom-sheet form that creates a new item recycle order for a chat group or, when an existing
 * order entity is passed, edits that order. initView binds the views and listeners, starts loading
 * the game list and, in modify mode, fills the fields from the entity. Choosing a game, whether
 * from the picker, the group's default game or the entity, triggers loadCategoryList, which
 * refills the tag grid and resets or restores the selected category. The tag grid and the item
 * type dialog both write selectedCategory. submitOrder checks the selections and text fields in
 * order, builds the request map and sends it to the create or update endpoint, closing the dialog
 * only on success.
 */
package com.evsatro.msg.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.base.common.GameEntity
import com.evsatro.base.common.PublishCategoriesBean
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.core.base.withCurrentLifecycle
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.base.MsgApiKt
import com.evsatro.msg.entity.ItemRecycleOrderEntity
import com.evsatro.msg.ui.adapter.ItemTypeTagAdapter
import com.evsatro.msg.ui.view.EqualHeightGridLayoutManager
import com.evsatro.msg.ui.view.GridSpacingItemDecoration
import com.evsatro.res.dialog.BaseBottomDialog
import kotlinx.coroutines.launch
import unnamed.dp

/**
 * groupId is needed only when creating, where it is sent with the order and used to look up a
 * default game; a non-null orderEntity switches the dialog into modify mode.
 */
class ItemRecycleOrderDialog @JvmOverloads constructor(
    context: Context,
    private val groupId: String? = null,
    private val orderEntity: ItemRecycleOrderEntity? = null
) : BaseBottomDialog(context) {

    private lateinit var tvGameName: TextView
    private lateinit var tvItemTypeSelected: TextView
    private lateinit var rvItemTypeTags: RecyclerView
    private lateinit var ivItemTypeArrow: ImageView
    private lateinit var llItemTypeHeader: LinearLayout
    private lateinit var etGoodsName: EditText
    private lateinit var etPrice: EditText
    private lateinit var etRemark: EditText
    private lateinit var tvCharCounter: TextView
    private lateinit var btnSubmit: TextView
    private lateinit var llGameSelect: LinearLayout

    /**
     * Filled once by loadGameList and stays empty if that request fails.
     */
    private var gameList: List<GameEntity> = emptyList()
    /**
     * Categories of the currently selected game, replaced on each loadCategoryList call and
     * emptied when that call fails.
     */
    private var categoryList: List<PublishCategoriesBean> = emptyList()
    /**
     * Both selections must be set before submitOrder sends anything; selectedGame comes from the
     * prefilled entity, the group default or the game picker.
     */
    private var selectedGame: GameEntity? = null
    private var selectedCategory: PublishCategoriesBean? = null
    /**
     * Child dialogs are created on first open and reused; dismiss closes them together with this
     * dialog.
     */
    private var gameSelectDialog: GameSelectDialog? = null
    private var itemTypeSelectDialog: ItemTypeSelectDialog? = null

    /**
     * Starts true, matching the tag grid being visible at first; toggleTagExpand flips it.
     */
    private var isTagExpanded = true
    /**
     * Set once the game list request finishes, whether it succeeded or not, so the game picker can
     * tell still loading apart from no games.
     */
    private var isGameListLoaded = false

    private val isModifyMode: Boolean get() = orderEntity != null

    override fun layoutResId() = R.layout.dialog_item_recycle_order

    override fun initContentView(): View? = null

    override fun initView() {
        super.initView()
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // 初始化视图
        tvGameName = findViewById(R.id.tv_game_name)
        tvItemTypeSelected = findViewById(R.id.tv_item_type_selected)
        rvItemTypeTags = findViewById(R.id.rv_item_type_tags)
        ivItemTypeArrow = findViewById(R.id.iv_item_type_arrow)
        llItemTypeHeader = findViewById(R.id.ll_item_type_header)
        etGoodsName = findViewById(R.id.et_goods_name)
        etPrice = findViewById(R.id.et_price)
        etRemark = findViewById(R.id.et_remark)
        tvCharCounter = findViewById(R.id.tv_char_counter)
        llGameSelect = findViewById(R.id.ll_game_select)

        // 关闭按钮
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }

        // 游戏选择
        llGameSelect.setOnClickListener { showGameSelectDialog() }

        // 道具类型展开/收缩
        llItemTypeHeader.setOnClickListener { toggleTagExpand() }

        // 初始化RecyclerView
        rvItemTypeTags.layoutManager = EqualHeightGridLayoutManager(context, 3)
        // Three columns with 8dp spacing, the same span count as the layout manager above.
        rvItemTypeTags.addItemDecoration(GridSpacingItemDecoration(3, 8.dp))
        rvItemTypeTags.adapter = tagAdapter

        // 备注字数统计
        etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // Only shows the count against 50; nothing in this watcher shortens longer input.
                tvCharCounter.text = "$length/50"
            }
        })

        // 价格输入限制（最多两位小数）
        etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                if (content.isNotEmpty() && content.contains(".")) {
                    val parts = content.split(".")
                    // Example: typing 12.345 gives parts 12 and 345, so the text becomes 12.34 and
                    // the cursor moves to the end.
                    if (parts.size > 1 && parts[1].length > 2) {
                        // The watcher is removed while setText runs so the replacement does not
                        // re-enter afterTextChanged, then it is added back.
                        etPrice.removeTextChangedListener(this)
                        val newContent = parts[0] + "." + parts[1].substring(0, 2)
                        etPrice.setText(newContent)
                        etPrice.setSelection(newContent.length)
                        etPrice.addTextChangedListener(this)
                    }
                }
            }
        })

        // 提交按钮
        btnSubmit = findViewById(R.id.btn_submit)
        btnSubmit.text = if (isModifyMode) "修改订单" else "创建订单"
        btnSubmit.setOnClickListener { submitOrder() }

        // 加载游戏列表
        loadGameList()

        // 修改模式回填数据
        if (isModifyMode) {
            // loadGameList never looks up a group default game in modify mode, so the game
            // restored here stays selected.
            prefillFromEntity()
        }
    }

    private fun prefillFromEntity() {
        val entity = orderEntity ?: return
        // 游戏
        entity.gameName?.let { tvGameName.text = it }

        // 商品名称
        entity.goodsTitle?.let { etGoodsName.setText(it) }

        // 价格
        val priceStr = entity.price?.let { AmountUtils.getAmount(it) } ?: ""
        // The stored price is formatted by AmountUtils; when the entity has no price the field
        // keeps its current text.
        if (priceStr.isNotEmpty()) {
            etPrice.setText(priceStr)
        }

        // 备注
        etRemark.setText(entity.remark ?: "")
        tvCharCounter.text = "${etRemark.text?.length ?: 0}/50"

        // 游戏选中
        entity.gameId?.toLongOrNull()?.let { gameId ->
            selectedGame = GameEntity().apply {
                // Only id and name are filled, which is what submitOrder reads. If gameId does not
                // parse as a Long, no game is selected and no categories load.
                id = gameId
                name = entity.gameName
            }
            // 分类数据加载完成后再选中道具类型
            loadCategoryList(gameId, entity.goodsSubCatalogueId?.toIntOrNull())
        }
    }

    /**
     * Fetches the recycle game list once, from initView. On success, in create mode with a group
     * id and no game chosen yet, it goes on to loadDefaultGameByGroupId, so the default lookup
     * always runs after gameList is filled.
     */
    private fun loadGameList() {
        withCurrentLifecycle { activity ->
            activity.lifecycleScope.launch {
                try {
                    val response = RetrofitClient.getInstance()
                        .create(MsgApiKt::class.java)
                        .merchantRecycleGameList()
                    val data: List<GameEntity>? = response.handleResponse()
                    gameList = data ?: emptyList()
                    isGameListLoaded = true

                    if (!isModifyMode && !groupId.isNullOrEmpty() && selectedGame == null) {
                        loadDefaultGameByGroupId()
                    }
                } catch (e: Exception) {
                    // On failure gameList stays empty, so opening the picker later shows the
                    // no-games toast.
                    e.handleResponseError()
                    isGameListLoaded = true
                }
            }
        }
    }

    /**
     * Asks the server for the group's default game id and applies it only when that id is present
     * in gameList.
     */
    private fun loadDefaultGameByGroupId() {
        val gid = groupId ?: return
        withCurrentLifecycle { activity ->
            activity.lifecycleScope.launch {
                try {
                    val response = RetrofitClient.getInstance()
                        .create(MsgApiKt::class.java)
                        .merchantRecycleChatGroupGameId(gid)
                    val defaultGameId: Long? = response.handleResponse()
                    // selectedGame is checked again because the user may have picked a game while
                    // the request was pending; a manual pick is not overwritten.
                    if (defaultGameId != null && selectedGame == null) {
                        val game = gameList.find { it.id == defaultGameId }
                        if (game != null) {
                            selectedGame = game
                            tvGameName.text = game.name ?: ""
                            loadCategoryList(game.id)
                        }
                    }
                } catch (e: Exception) {
                    e.handleResponseError()
                }
            }
        }
    }

    /**
     * Opening is refused until the list request has finished and returned at least one game.
     */
    private fun showGameSelectDialog() {
        if (!isGameListLoaded) {
            Toaster.showShort("游戏列表加载中...")
            return
        }
        if (gameList.isEmpty()) {
            Toaster.showShort("暂无可选游戏")
            return
        }
        if (gameSelectDialog == null) {
            // Built with the list as it is on first open; the callback sets the game and reloads
            // categories, which also clears the previous category.
            gameSelectDialog = GameSelectDialog(context, gameList) { game ->
                selectedGame = game
                tvGameName.text = game.name ?: ""
                loadCategoryList(game.id)
            }
        }
        gameSelectDialog?.show()
    }

    private fun showItemTypeSelectDialog() {
        // An empty list means no game is chosen yet, or its categories failed to load or came back
        // empty; the same toast covers every case.
        if (categoryList.isEmpty()) {
            Toaster.showShort("请先选择游戏")
            return
        }
        if (itemTypeSelectDialog == null) {
            itemTypeSelectDialog = ItemTypeSelectDialog(context) { category ->
                selectedCategory = category
                tvItemTypeSelected.text = category.name ?: ""
                // Keeps the tag grid highlight in step with a choice made in the dialog.
                tagAdapter.setSelected(category)
            }
        }
        // The reused dialog is given the current list on every open, so it shows the latest game's
        // categories.
        itemTypeSelectDialog?.updateData(categoryList)
        itemTypeSelectDialog?.show()
    }

    private fun toggleTagExpand() {
        isTagExpanded = !isTagExpanded
        rvItemTypeTags.visibility = if (isTagExpanded) View.VISIBLE else View.GONE
        ivItemTypeArrow.setImageResource(
            if (isTagExpanded) R.mipmap.msg_icon_bargain_group_arrow_up
            else R.mipmap.msg_icon_bargain_group_arrow_down
        )
    }

    /**
     * Loads sub-catalogues for gameId into categoryList and the tag grid. Only prefillFromEntity
     * passes selectedSubCatalogueId to restore the saved type; every other caller leaves it null,
     * which clears the earlier selection because the categories belong to the new game.
     */
    private fun loadCategoryList(gameId: Long, selectedSubCatalogueId: Int? = null) {
        withCurrentLifecycle { activity ->
            activity.lifecycleScope.launch {
                Loading.showLoading(activity)
                try {
                    val response = RetrofitClient.getInstance()
                        .create(MsgApiKt::class.java)
                        .merchantRecycleItemSubCatalogues(gameId)
                    val data: List<PublishCategoriesBean>? = response.handleResponse()
                    categoryList = data ?: emptyList()

                    tagAdapter.setData(categoryList)

                    // 修改模式：回填道具类型选中
                    if (selectedSubCatalogueId != null) {
                        // Example: a saved id of 7 selects the category whose id is 7; if none
                        // matches, selectedCategory becomes null and the label is blank, so the
                        // user must pick again.
                        selectedCategory = categoryList.find { it.id == selectedSubCatalogueId }
                        tvItemTypeSelected.text = selectedCategory?.name ?: ""
                        selectedCategory?.let { tagAdapter.setSelected(it) }
                    } else {
                        selectedCategory = null
                        tvItemTypeSelected.text = ""
                    }
                } catch (e: Exception) {
                    // On failure the grid and selection are cleared, so no category of an earlier
                    // game can be submitted.
                    e.handleResponseError()
                    categoryList = emptyList()
                    tagAdapter.setData(categoryList)
                    selectedCategory = null
                    tvItemTypeSelected.text = ""
                } finally {
                    // Stops the loading indicator whether the request succeeded or threw.
                    Loading.stopLoading()
                }
            }
        }
    }

    /**
     * A tag click sets the category directly; the select-more entry opens ItemTypeSelectDialog
     * with the full list.
     */
    private val tagAdapter = ItemTypeTagAdapter(
        onTagClick = { category ->
            selectedCategory = category
            tvItemTypeSelected.text = category.name ?: ""
        },
        onSelectMoreClick = { showItemTypeSelectDialog() }
    )

    /**
     * Checks run in the order game, category, goods name, price; the first failure shows its toast
     * and returns before any request is made.
     */
    private fun submitOrder() {
        // 校验游戏
        val game = selectedGame
        if (game == null || StringUtils.isEmpty(game.name)) {
            Toaster.showShort("请选择游戏")
            return
        }

        // 校验道具类型
        val category = selectedCategory
        if (category == null || StringUtils.isEmpty(category.name)) {
            Toaster.showShort("请选择道具类型")
            return
        }

        // 校验商品名称
        val goodsName = etGoodsName.text?.toString()?.trim() ?: ""
        if (StringUtils.isEmpty(goodsName)) {
            Toaster.showShort("请输入商品名称")
            return
        }

        // 校验价格
        val priceStr = etPrice.text?.toString()?.trim() ?: ""
        if (StringUtils.isEmpty(priceStr)) {
            Toaster.showShort("请输入价格")
            return
        }
        // Example: 12.5 parses to 12.5, while an input of just a dot fails to parse and shows the
        // format toast.
        val price = priceStr.toDoubleOrNull()
        if (price == null) {
            Toaster.showShort("价格格式不正确")
            return
        }

        // 备注
        val remark = etRemark.text?.toString()?.trim() ?: ""

        // Fields shared by both modes; category id is sent as a Long, and the mode-specific key is
        // added below.
        val body = hashMapOf<String, Any>(
            "gameId" to game.id,
            "goodsSubCatalogueId" to category.id.toLong(),
            "goodsName" to goodsName,
            "price" to price,
            "remark" to remark
        )

        if (isModifyMode) {
            // 修改模式
            val orderNo = orderEntity?.orderNo
            // The order number identifies the order to update; the non-null assertion below
            // depends on StringUtils.isEmpty treating null as empty.
            if (StringUtils.isEmpty(orderNo)) {
                Toaster.showShort("订单号异常")
                return
            }
            body["orderNo"] = orderNo!!
            submitUpdateOrder(body)
        } else {
            // 创建模式
            if (StringUtils.isEmpty(groupId)) {
                Toaster.showShort("群聊信息异常")
                return
            }
            // Create mode sends the group id in place of an order number, under the same emptiness
            // check.
            body["groupId"] = groupId!!
            submitCreateOrder(body)
        }
    }

    /**
     * Sends the create request; on success it shows a toast and closes the form, and on failure
     * the form stays open with its input so the user can retry.
     */
    private fun submitCreateOrder(body: Map<String, Any>) {
        withCurrentLifecycle { activity ->
            activity.lifecycleScope.launch {
                Loading.showLoading(activity)
                try {
                    val response = RetrofitClient.getInstance()
                        .create(MsgApiKt::class.java)
                        .createItemRecycleOrder(body)
                    response.handleResponse()
                    Toaster.showShort("创建成功")
                    dismiss()
                } catch (e: Exception) {
                    e.handleResponseError()
                } finally {
                    Loading.stopLoading()
                }
            }
        }
    }

    /**
     * Same flow as submitCreateOrder, sent to the update endpoint.
     */
    private fun submitUpdateOrder(body: Map<String, Any>) {
        withCurrentLifecycle { activity ->
            activity.lifecycleScope.launch {
                Loading.showLoading(activity)
                try {
                    val response = RetrofitClient.getInstance()
                        .create(MsgApiKt::class.java)
                        .updateItemRecycleOrder(body)
                    response.handleResponse()
                    Toaster.showShort("修改成功")
                    dismiss()
                } catch (e: Exception) {
                    e.handleResponseError()
                } finally {
                    Loading.stopLoading()
                }
            }
        }
    }

    /**
     * Any open child picker is closed first so none is left on screen, then this dialog closes;
     * the close icon and both success paths come through here.
     */
    override fun dismiss() {
        gameSelectDialog?.let { if (it.isShowing) it.dismiss() }
        itemTypeSelectDialog?.let { if (it.isShowing) it.dismiss() }
        super.dismiss()
    }
}
