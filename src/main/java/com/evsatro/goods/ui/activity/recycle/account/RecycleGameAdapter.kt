/*
 * Shows the hot recycle games in a RecyclerView, binding each GameEntity into
 * goods_item_recycle_game and loading images with Glide. An entity that carries composite icon
 * URLs is drawn as a four-image cover group, which is how the appended more-games tile appears,
 * while ordinary games show a single rounded icon; the name is set on every bind.
 */
package com.evsatro.goods.ui.activity.recycle.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.common.GameEntity
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.goods.R
import com.evsatro.res.extension.setEllipsizeEnd

class RecycleGameAdapter : RecyclerView.Adapter<RecycleGameAdapter.ViewHolder>() {

    private val mDataList = mutableListOf<GameEntity>()

    /**
     * This replaces the whole list rather than appending to it: null or empty input clears the
     * grid, and notifyDataSetChanged rebinds every row.
     */
    fun addDataList(list: Collection<GameEntity>?) {
        mDataList.clear()
        if (!list.isNullOrEmpty()) {
            mDataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for a position outside the list.
     */
    fun getItemOrNull(position: Int): GameEntity? = mDataList.getOrNull(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.goods_item_recycle_game, parent, false)
    )

    override fun getItemCount() = mDataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(mDataList[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val clItemAllGameCover: View = itemView.findViewById(R.id.cl_item_all_game_cover)
        private val ivItemAllGameCover1: ImageView = itemView.findViewById(R.id.iv_item_all_game_cover1)
        private val ivItemAllGameCover2: ImageView = itemView.findViewById(R.id.iv_item_all_game_cover2)
        private val ivItemAllGameCover3: ImageView = itemView.findViewById(R.id.iv_item_all_game_cover3)
        private val ivItemAllGameCover4: ImageView = itemView.findViewById(R.id.iv_item_all_game_cover4)
        private val ivItemGameCover: ImageView = itemView.findViewById(R.id.iv_item_game_cover)
        private val tvItemGameName: TextView = itemView.findViewById(R.id.tv_item_game_name)

        fun setData(item: GameEntity) {
            // This branch runs only when the icon URL list is non-null and non-empty. Each of the
            // four cells loads the URL at its own index, and an index past the end loads null,
            // which leaves that cell on the shared loading/error image.
            if (item.getCompositeIconUrls()?.isNotEmpty() == true) {
                clItemAllGameCover.visibility = View.VISIBLE
                val urls = item.getCompositeIconUrls().orEmpty()
                listOf(ivItemAllGameCover1, ivItemAllGameCover2, ivItemAllGameCover3, ivItemAllGameCover4)
                    .forEachIndexed { index, imageView ->
                        Glide.with(imageView.context)
                            .load(urls.getOrNull(index))
                            .placeholder(R.mipmap.img_loading_and_err_new)
                            .error(R.mipmap.img_loading_and_err_new)
                            .transform(CenterCrop())
                            .into(imageView)
                    }
            } else {
                // Hiding the cover group stops a recycled holder from showing an earlier tile's
                // four covers; the single icon gets 8dp rounded corners after center-crop, while
                // composite cells are only center-cropped.
                clItemAllGameCover.visibility = View.GONE
                Glide.with(ivItemGameCover.context)
                    .load(item.getMoveIconUrl())
                    .placeholder(R.mipmap.img_loading_and_err_new)
                    .error(R.mipmap.img_loading_and_err_new)
                    .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(8F)))
                    .into(ivItemGameCover)
            }
            tvItemGameName.text = item.getName()
            tvItemGameName.setEllipsizeEnd(5)
        }
    }

}
