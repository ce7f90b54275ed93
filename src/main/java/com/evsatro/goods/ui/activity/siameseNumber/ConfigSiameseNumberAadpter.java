/*
 * Lists SiameseNumEntity rows with image, title, price and short message. Each row shows either an
 * unbind control or a status marker, depending on whether the entry is bound, confirmed or is the
 * current goods item. setData appends or replaces data, then drops entries with a repeated id and
 * redraws. Only taps on the unbind control are reported, through the listener from
 * setOnItemClickListener, with the entity and its position at bind time.
 */
package com.evsatro.goods.ui.activity.siameseNumber;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.databinding.ItemConfigSiameseNumberBinding;
import com.evsatro.goods.entity.SiameseNumEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigSiameseNumberAadpter extends RecyclerView.Adapter<ConfigSiameseNumberAadpter.ConfigSiameseNumberAadpterHolder> {

  private List<SiameseNumEntity> mData = new ArrayList<>();

  private OnItemClickListener mOnItemClickListener;

  /**
   * Rows whose goodsNo equals this value count as the current item. It must not be null, since
   * bind calls equals on it.
   */
  private String mGoodsNo;

  public ConfigSiameseNumberAadpter(String goodsNo) {
    mGoodsNo = goodsNo;
  }

  @Override
  public ConfigSiameseNumberAadpterHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    ItemConfigSiameseNumberBinding binding = ItemConfigSiameseNumberBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);
    return new ConfigSiameseNumberAadpterHolder(binding);
  }

  @Override
  public void onBindViewHolder(ConfigSiameseNumberAadpterHolder holder, int position) {
    ItemConfigSiameseNumberBinding binding = holder.binding;

    SiameseNumEntity entity = mData.get(position);
    Glide.with(holder.itemView.getContext())
        .load(entity.getGoodsImg())
        .into(binding.itemSiameseNumberImg);
    binding.itemSiameseNumberTitle.setText(StringUtils.isNotEmpty(entity.getTitle()) ? entity.getTitle() : "");
    // An empty price leaves the field blank rather than showing a bare ￥ sign.
    binding.itemSiameseGamePrice.setText(StringUtils.isEmpty(entity.getGoodsPrice())?"":"￥"+ AmountUtils.getAmount(entity.getGoodsPrice()));
    binding.itemSiameseNumberGame.setText(StringUtils.isNotEmpty(entity.getSimpleMessage()) ? entity.getSimpleMessage() : "");

    if (entity.getBind()) {
      // On the current item the unbind control stays in the layout but is fully transparent and
      // disabled, so it cannot be tapped; other bound rows get it enabled and opaque.
      if (mGoodsNo.equals(entity.getGoodsNo())) {
        binding.itemSiameseNumberStatusDisarm.setAlpha(0f);
        binding.itemSiameseNumberStatusDisarm.setEnabled(false);
      } else {
        binding.itemSiameseNumberStatusDisarm.setEnabled(true);
        binding.itemSiameseNumberStatusDisarm.setAlpha(1f);
      }
      binding.itemSiameseNumberStatusDisarm.setVisibility(View.VISIBLE);
      binding.itemSiameseNumberStatus.setVisibility(View.INVISIBLE);
    }else {//没绑定
      //设置解绑布局不可见
      binding.itemSiameseNumberStatusDisarm.setVisibility(View.INVISIBLE);
      //是否确认过
      if(!entity.isSure()){
        // An unbound, unconfirmed row shows the status marker unless it is the current item; a
        // confirmed row never shows it.
        if (mGoodsNo.equals(entity.getGoodsNo())) {
          binding.itemSiameseNumberStatus.setVisibility(View.INVISIBLE);
        }else {
          binding.itemSiameseNumberStatus.setVisibility(View.VISIBLE);
        }
      }else {
        binding.itemSiameseNumberStatus.setVisibility(View.INVISIBLE);
      }
    }

    // Every row gets this listener, but the control is INVISIBLE on unbound rows and disabled on
    // the current bound row, so clicks come only from other bound rows.
    binding.itemSiameseNumberStatusDisarm.setOnClickListener(v -> {
      if (mOnItemClickListener!=null){
        mOnItemClickListener.onItemClick(entity,position);
      }
    });

  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  /**
   * isPx true appends data to the current list; false replaces the list. Both paths then
   * deduplicate.
   */
  public void setData(List<SiameseNumEntity> data, boolean isPx) {
    if (isPx) {
      if (mData != null) {
        mData.addAll(data);
      }
    } else {
      if (mData != null) {
        mData.clear();
        mData.addAll(data);
      }
    }

    // 过滤重复的数据
    Set<Object> seenIds = new HashSet<>();
    // Keeps the first entry for each getId in order; existing ids [1,2] plus new [2,3] give
    // [1,2,3]. A null id counts as a single key.
    List<SiameseNumEntity> uniqueList = new ArrayList<>();

    for (SiameseNumEntity item : mData) {
      if (seenIds.add(item.getId())) {
        uniqueList.add(item);
      }
    }
    // mData becomes a new list, so a list obtained earlier from getData no longer tracks the
    // adapter.
    mData = uniqueList;
    // A full refresh is used because both the append and the dedup can shift any position.
    notifyDataSetChanged();
  }

  public List<SiameseNumEntity> getData(){
    return mData;
  }

  static class ConfigSiameseNumberAadpterHolder extends RecyclerView.ViewHolder {
    ItemConfigSiameseNumberBinding binding;

    public ConfigSiameseNumberAadpterHolder(ItemConfigSiameseNumberBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener){
    this.mOnItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener{
    void onItemClick(SiameseNumEntity siameseNumEntity,int position);
  }

}
