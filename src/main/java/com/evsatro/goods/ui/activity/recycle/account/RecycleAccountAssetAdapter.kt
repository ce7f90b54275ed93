/*
 * Lists the user's goods for the recycle screen. setDataList replaces the adapter's own copy of
 * the list and redraws every row. Each ViewHolder looks up its views once, and setData fills them
 * on every bind. Clicks on the whole row or on the consult label go to the onItemClick callback
 * that the activity assigns.
 */
package com.evsatro.goods.ui.activity.recycle.account

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.goods.R
import java.util.ArrayList

/**
 * 回收开放页-回收在售（我的闲置）列表适配器
 */
class RecycleAccountAssetAdapter :
    RecyclerView.Adapter<RecycleAccountAssetAdapter.ViewHolder>() {

    /**
     * Private copy, so later changes to the caller's list only show after another setDataList
     * call.
     */
    private val mDataList = ArrayList<GoodsDetailsEntity>()

    /**
     * Read at click time; while it is null, taps do nothing.
     */
    var onItemClick: ((GoodsDetailsEntity) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<GoodsDetailsEntity>?) {
        mDataList.clear()
        // A null or empty list just clears the data, leaving zero items.
        if (!list.isNullOrEmpty()) {
            mDataList.addAll(list)
        }
        // The whole list is replaced, so every row is refreshed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_recycle_account_asset, parent, false)
        )
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(mDataList[position])
    }

    /**
     * Declared inner so its listeners can reach the adapter's onItemClick.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivCover: ImageView = itemView.findViewById(R.id.iv_asset_cover)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_asset_title)
        private val tvGameName: TextView = itemView.findViewById(R.id.tv_asset_game_name)
        private val tvCatalogue: TextView = itemView.findViewById(R.id.tv_asset_catalogue)
        private val tvServer: TextView = itemView.findViewById(R.id.tv_asset_server)
        private val viewServerDivider: View = itemView.findViewById(R.id.view_asset_server_divider)
        private val tvPrice: TextView = itemView.findViewById(R.id.tv_asset_price)
        private val tvConsult: TextView = itemView.findViewById(R.id.tv_asset_consult)

        fun setData(item: GoodsDetailsEntity) {
            // Centre-crops, then rounds the corners by 6dp; the same image is shown while loading
            // and on error.
            Glide.with(ivCover.context)
                .load(item.goodsImg)
                .placeholder(R.mipmap.img_loading_and_err_new)
                .error(R.mipmap.img_loading_and_err_new)
                .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(6f)))
                .into(ivCover)

            tvTitle.text = item.title ?: ""

            val gameName = item.gameName ?: ""
            tvGameName.text = gameName
            tvCatalogue.text = item.goodsCatalogueName ?: ""

            val simpleMessage = item.simpleMessage
            // Drops a leading game name and any dashes or spaces after it; with game name "G", "G
            // - S1" becomes " - S1" and then "S1". A message that doesn't start with the game name
            // is shown unchanged.
            val serverInfo = if (!simpleMessage.isNullOrEmpty() && gameName.isNotEmpty()
                && simpleMessage.startsWith(gameName)) {
                simpleMessage.removePrefix(gameName).trimStart('-', ' ')
            } else {
                simpleMessage
            }
            // With no server text, both the label and its divider are hidden.
            if (serverInfo.isNullOrEmpty()) {
                tvServer.visibility = View.GONE
                viewServerDivider.visibility = View.GONE
            } else {
                tvServer.text = serverInfo
                tvServer.visibility = View.VISIBLE
                viewServerDivider.visibility = View.VISIBLE
            }
            // A null price shows as "0".
            tvPrice.text = item.price ?: "0"

            // Listeners are reset on each bind, so a recycled holder reports the item it now
            // shows.
            tvConsult.setOnClickListener { onItemClick?.invoke(item) }
            itemView.setOnClickListener { onItemClick?.invoke(item) }
        }
    }
}
