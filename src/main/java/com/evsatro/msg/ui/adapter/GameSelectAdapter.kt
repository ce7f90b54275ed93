/*
 * Lists GameEntity items as rows, each with a name and an icon. setData replaces the contents and
 * redraws everything. Tapping a row passes that row's entity to the onItemClick callback given to
 * the constructor.
 */
package com.evsatro.msg.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.imageview.ShapeableImageView
import com.evsatro.base.common.GameEntity
import com.evsatro.msg.R

/**
 * 游戏选择列表适配器
 */
class GameSelectAdapter(
    private val data: MutableList<GameEntity> = mutableListOf(),
    private val onItemClick: (GameEntity) -> Unit
) : RecyclerView.Adapter<GameSelectAdapter.GameViewHolder>() {

    /**
     * 设置数据
     */
    fun setData(list: List<GameEntity>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_game_select, parent, false)
        return GameViewHolder(view)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivIcon: ShapeableImageView = itemView.findViewById(R.id.iv_game_icon)
        private val tvName: TextView = itemView.findViewById(R.id.tv_game_name)

        fun bind(entity: GameEntity) {
            // A null name is shown as an empty string.
            tvName.text = entity.name ?: ""

            // 加载游戏图标
            val moveIconUrl = entity.moveIconUrl
            if (!moveIconUrl.isNullOrEmpty()) {
                // The density is truncated to an Int before being multiplied. For example, density
                // 2.75 gives 2 * 8 = 16 pixels of corner radius.
                val radius = itemView.resources.displayMetrics.density.toInt() * 8
                Glide.with(itemView.context)
                    .load(moveIconUrl)
                    .transform(CenterCrop(), RoundedCorners(radius))
                    .placeholder(R.mipmap.icon_pzlogo)
                    .error(R.mipmap.icon_pzlogo)
                    .into(ivIcon)
            } else {
                // Cancels any Glide load still pending for this recycled view, so it cannot
                // overwrite the default logo set on the next line.
                Glide.with(itemView.context).clear(ivIcon)
                ivIcon.setImageResource(R.mipmap.icon_pzlogo)
            }

            // 点击事件
            itemView.setOnClickListener {
                // The listener is set again on every bind so that it captures the entity now
                // shown, not the one from an earlier bind.
                onItemClick(entity)
            }
        }
    }
}
