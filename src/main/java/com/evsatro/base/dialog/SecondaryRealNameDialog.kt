/*
 * Shows a bottom-anchored dialog where the user gathers image paths in a three-column grid,
 * optionally beside an example picture, and then submits them. onCreate inflates the layout, sizes
 * the window and builds the grid, and the grid's adapter holds the path list. A tap on the add
 * tile reaches the host through ItemClickListener.addImg. The host then pushes picked paths back
 * with addImagePath, and the submit text hands the adapter's current list to provideInformation.
 */
package com.evsatro.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.evsatro.base.dialog.adapter.SecondaryRealNameAdapter
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.res.R
import com.evsatro.res.bean.SecondaryRealNameBean
import com.evsatro.res.databinding.DialogSecondaryRealNameBinding
import io.rong.imkit.picture.decoration.GridSpacingItemDecorationTow

class SecondaryRealNameDialog(context: Context, secondaryRealNameBean: SecondaryRealNameBean) :
    Dialog(context, R.style.DialogStyle) {
    private var secondaryRealNameBean: SecondaryRealNameBean? = secondaryRealNameBean
    private var itemClickListener: ItemClickListener? = null
    private lateinit var adapter: SecondaryRealNameAdapter


    /**
     * Callbacks to the host: addImg fires when the add tile is tapped, provideInformation when the
     * submit text is tapped, and both receive the adapter's path list.
     */
    interface ItemClickListener {
        fun addImg(list: ArrayList<String>)
        fun provideInformation(list: ArrayList<String>)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }


    private lateinit var mViewBinding: DialogSecondaryRealNameBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DialogSecondaryRealNameBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        // 设置窗口大小和位置
        adjustWindowSize()
        initView()
    }

    private fun initView() {
        mViewBinding.ivCancel.setOnClickListener {
            this.dismiss()
        }


        adapter = SecondaryRealNameAdapter()
        mViewBinding.rcAddImg.adapter = adapter
        mViewBinding.rcAddImg.layoutManager = GridLayoutManager(context, 3)
        // The span count of 3 here matches the GridLayoutManager's three columns, with 11dp gaps
        // on both axes.
        mViewBinding.rcAddImg.addItemDecoration(
            GridSpacingItemDecorationTow(
                3, ConvertUtils.dp2px(11f), ConvertUtils.dp2px(11f), false
            )
        )


        // A non-empty example image adds an example tile to the grid, while an empty string tells
        // the adapter to show none; valueSize sets how many paths the grid takes before the add
        // tile goes away.
        if (secondaryRealNameBean != null && StringUtils.isNotEmpty(secondaryRealNameBean!!.exampleImage)) {
            val list = mutableListOf<String>()
            adapter.setData(list, secondaryRealNameBean!!.exampleImage, secondaryRealNameBean!!.valueSize)
        } else {
            // 不需要示例状态
            val list = mutableListOf<String>()
            adapter.setData(list, "", secondaryRealNameBean!!.valueSize)
        }


        adapter.setOnItemClickListener(object : SecondaryRealNameAdapter.ItemClickListener {
            override fun addImg(list: ArrayList<String>) {
                itemClickListener?.addImg(list)
            }

            override fun showImg(list: ArrayList<String>, position: Int) {

            }

        })
        //提供信息
        mViewBinding.tvProvideInformation.setOnClickListener {
            // imgList is the adapter's own list, so the host gets the paths as they stand at the
            // tap, deletions included.
            itemClickListener?.provideInformation(adapter.imgList)
        }
    }


    private fun adjustWindowSize() {
        val window = window ?: return
        val layoutParams = window.attributes
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
    }


    /**
     * adapter is lateinit and assigned in initView, so this works only after onCreate has run,
     * which happens on the first show(); the new paths go to the front of the list.
     */
    fun addImagePath(filePath: MutableList<String>) {
        adapter.addImgs(filePath)
    }


}
