/*
 * Lists hot games as tiles, each with the game name and either one rounded cover or a group of up
 * to four icon views. List handling matches the other home adapters: addDataList replaces the
 * content, addData inserts and forces a full refresh once the first item lands in an empty list,
 * setData swaps an existing entry, and getItemOrNull reads one. Each bind chooses the cover layout
 * from compositeIconUrls.
 */
package com.evsatro.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.common.GameEntity
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.main.R
import com.evsatro.main.databinding.MainItemHotGameBinding
import com.evsatro.res.extension.setEllipsizeEnd

import io.rong.imkit.widget.glide.RoundedCornersTransform

class HomeHotGameAdapter : RecyclerView.Adapter<HomeHotGameAdapter.ViewHolder>() {
    private val mDataList = mutableListOf<GameEntity>()

    /**
     * Clears before copying, so null or empty input empties the adapter.
     */
    fun addDataList(list: Collection<GameEntity>?) {
        mDataList.clear()
        if (list.isNullOrEmpty().not()) {
            mDataList.addAll(list!!)
        }
        notifyDataSetChanged()
    }

    fun addData(item: GameEntity) {
        mDataList.add(item)
        notifyItemInserted(mDataList.size - 1)
        compatibilityDataSizeChanged(1)
    }

    /**
     * position must be within 0..size, or the list throws before notifying.
     */
    fun addData(position: Int, item: GameEntity) {
        mDataList.add(position, item)
        notifyItemInserted(position)
        compatibilityDataSizeChanged(1)
    }

    fun setData(index: Int, data: GameEntity) {
        // Indices at or beyond the end are dropped without any change.
        if (index >= mDataList.size) {
            return
        }

        mDataList[index] = data
        notifyItemChanged(index)
    }

    fun getItemOrNull(position: Int): GameEntity? {
        return mDataList.getOrNull(position)
    }

    /**
     * Runs a full refresh only when the list has just reached size items, that is, right after the
     * first insert into an empty list.
     */
    private fun compatibilityDataSizeChanged(size: Int) {
        if (mDataList.size == size) {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MainItemHotGameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(mDataList[position])
    }

    inner class ViewHolder(private val viewBinding: MainItemHotGameBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun setData(item: GameEntity) {
            // With no composite URLs (null or empty), the composite group is hidden and
            // moveIconUrl loads into the single cover with 8dp corners.
            if (item.compositeIconUrls.isNullOrEmpty()) {
                viewBinding.clItemAllGameCover.isVisible = false
                Glide.with(viewBinding.ivItemGameCover.context)
                    .load(item.moveIconUrl)
                    .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(8f)))
                    .placeholder(R.mipmap.img_loading_and_err_new)
                    .error(R.mipmap.img_loading_and_err_new)
                    .into(viewBinding.ivItemGameCover)
            } else {
                // Holders are recycled, so both branches set the group's visibility explicitly;
                // otherwise a tile could keep the layout of the game bound to it before.
                viewBinding.clItemAllGameCover.isVisible = true
                // A new request into the single cover supersedes any load this holder started
                // earlier for a single-cover game.
                Glide.with(viewBinding.ivItemGameCover.context).load("").into(viewBinding.ivItemGameCover)
                // All four tiles share one 4dp radius. Each passes 0 for a different one of the
                // four corner arguments and has its own placeholder and error image.
                val radius = ConvertUtils.dp2px(4f).toFloat()
                // getOrNull gives null for missing positions. Example: with two URLs, tiles 3 and
                // 4 get a null model.
                Glide.with(viewBinding.ivItemAllGameCover1.context)
                    .load(item.compositeIconUrls?.getOrNull(0))
                    .transform(CenterCrop(), RoundedCornersTransform(radius, radius, 0f, radius))
                    .placeholder(R.mipmap.img_all_game_one)
                    .error(R.mipmap.img_all_game_one)
                    .into(viewBinding.ivItemAllGameCover1)

                Glide.with(viewBinding.ivItemAllGameCover2.context)
                    .load(item.compositeIconUrls?.getOrNull(1))
                    .transform(CenterCrop(), RoundedCornersTransform(radius, radius, radius, 0f))
                    .placeholder(R.mipmap.img_all_game_tow)
                    .error(R.mipmap.img_all_game_tow)
                    .into(viewBinding.ivItemAllGameCover2)

                Glide.with(viewBinding.ivItemAllGameCover3.context)
                    .load(item.compositeIconUrls?.getOrNull(2))
                    .transform(CenterCrop(), RoundedCornersTransform(radius, 0f, radius, radius))
                    .placeholder(R.mipmap.img_all_game_three)
                    .error(R.mipmap.img_all_game_three)
                    .into(viewBinding.ivItemAllGameCover3)

                Glide.with(viewBinding.ivItemAllGameCover4.context)
                    .load(item.compositeIconUrls?.getOrNull(3))
                    .transform(CenterCrop(), RoundedCornersTransform(0f, radius, radius, radius))
                    .placeholder(R.mipmap.img_all_game_four)
                    .error(R.mipmap.img_all_game_four)
                    .into(viewBinding.ivItemAllGameCover4)
            }

            viewBinding.tvItemGameName.apply {
                text = item.name
                setEllipsizeEnd(5)
            }
        }
    }
}
