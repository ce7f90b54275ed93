/*
 * Shows the publish categories in a three-column grid inside a bottom dialog and passes the one
 * the user taps back to the caller before closing. The caller supplies the list through
 * updateData, which hands it straight to the adapter. Both a category tap and the close icon
 * dismiss the dialog.
 */
package com.evsatro.msg.ui.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.base.common.PublishCategoriesBean
import com.evsatro.msg.R
import com.evsatro.msg.ui.adapter.ItemTypeTagAdapter
import com.evsatro.msg.ui.view.EqualHeightGridLayoutManager
import com.evsatro.msg.ui.view.GridSpacingItemDecoration
import com.evsatro.res.dialog.BaseBottomDialog
import unnamed.dp

class ItemTypeSelectDialog(
    context: Context,
    private val onCategorySelected: (PublishCategoriesBean) -> Unit
) : BaseBottomDialog(context) {

    private lateinit var rvCategoryList: RecyclerView

    /**
     * Picking a category reports it to the caller and then closes the dialog. All categories show,
     * so there is no "more" tile and its handler is empty.
     */
    private val adapter = ItemTypeTagAdapter(
        showAll = true,
        onTagClick = { entity ->
            onCategorySelected(entity)
            dismiss()
        },
        onSelectMoreClick = { }
    )

    override fun layoutResId(): Int? = R.layout.dialog_item_type_select

    override fun initContentView(): View? = null

    override fun initView() {
        super.initView()
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        rvCategoryList = findViewById(R.id.rv_category_list)
        // The 3 columns here and the 3 passed to the spacing decoration below are the same number,
        // so change them together.
        rvCategoryList.layoutManager = EqualHeightGridLayoutManager(context, 3)
        val spacing = 8.dp
        rvCategoryList.addItemDecoration(GridSpacingItemDecoration(3, spacing))

        rvCategoryList.adapter = adapter

        findViewById<View>(R.id.iv_type_select_close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The adapter is created with the dialog itself, not in initView, so this can be called before
     * the dialog is first shown.
     */
    fun updateData(list: List<PublishCategoriesBean>) {
        adapter.setData(list)
    }
}
