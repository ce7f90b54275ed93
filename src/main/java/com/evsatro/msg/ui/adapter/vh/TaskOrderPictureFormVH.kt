/*
 * Binds a picture form row. The stored value is a JSON array of objects, and their realPath
 * strings are handed to a grid adapter built with maxPhotos and photoItemWH. Taps and removals in
 * the grid are passed to the listener with the form position and the picture index.
 */
package com.evsatro.msg.ui.adapter.vh

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderPictureFormBinding
import com.evsatro.msg.entity.FromEntity
import com.evsatro.msg.ui.adapter.TaskOrderMsgFormAdapter
import com.evsatro.res.extension.tintFirstTarget
import com.evsatro.res.glide.SudoKuAdapter
import com.evsatro.res.view.SimpleSpaceItemDecoration
import unnamed.getDp

/**
 * 图片 表单
 */
class TaskOrderPictureFormVH(
    private val viewBinding: MsgItemTaskOrderPictureFormBinding,
    private val photoItemWH: Int,
    private val maxPhotos: Int
) : RecyclerView.ViewHolder(viewBinding.root), ITaskOrderFormVHMode{

    /**
     * 图片选择适配器
     */
    private val photoAdapter: SudoKuAdapter = SudoKuAdapter(
        ArrayList(),
        itemView.context,
        maxPhotos,
        photoItemWH,
    )

    /**
     * Adapter and spacing decoration are attached once here, so a rebind only swaps the photo list
     * and the click listener.
     */
    init {
        viewBinding.rvItemFormPicture.adapter = photoAdapter
        viewBinding.rvItemFormPicture.addItemDecoration(
            SimpleSpaceItemDecoration(0,0,12.getDp(),0)
        )
    }

    /**
     * 设置数据
     */
    override fun setData(
        position: Int,
        itemData: FromEntity?,
        listener: TaskOrderMsgFormAdapter.ITaskOrderFormAdapterListener?
    ) {
        val title = itemData?.name.orEmpty()
        viewBinding.tvItemFormTitle.text = "* $title".tintFirstTarget(
            "*",
            ContextCompat.getColor(itemView.context, R.color.colorE01B28)
        )

        val selectPhotos: MutableList<String> = ArrayList<String>()
        val itemDataValue = itemData?.value.orEmpty()
        // An empty value gives an empty list. Otherwise each array entry is read as an object, for
        // example [{"realPath":"a.jpg"}] gives ["a.jpg"].
        if (itemDataValue.isNotEmpty()) {
            val jsonArray = JSONArray.parseArray(itemDataValue)
            val size = jsonArray.size
            for (i in 0 until size) {
                val pic = jsonArray.getJSONObject(i).getString("realPath")
                selectPhotos.add(pic)
            }
        }
        photoAdapter.setPhotoList(selectPhotos)
        // Set again on each bind so that clicks carry this bind's position.
        photoAdapter.setOnPicItemClickListener(object : SudoKuAdapter.OnPicItemClickListener {
            override fun onClickItem(index: Int, view: View) {
                listener?.onPictureSelect(position,index)
            }

            override fun onRemoveItem(index: Int) {
                listener?.onPictureRemove(position,index)
            }
        })
    }
}
