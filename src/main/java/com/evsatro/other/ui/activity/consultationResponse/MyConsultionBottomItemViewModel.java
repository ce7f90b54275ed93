/*
 * Item model for one consultation prompt in the detail list. It holds the prompt's text, a flag
 * for the last row, and a tap command that opens a customer-service chat for the goods.
 */
package com.evsatro.other.ui.activity.consultationResponse;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.base.im.IMCustomerServiceUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.entity.GoodsDetailsEntity;

public class MyConsultionBottomItemViewModel extends ItemViewModel<MyConsultationDetailViewModel> {

    public ObservableField<String> entity = new ObservableField<>();
    public ObservableField<GoodsDetailsEntity> mGoodsDetailsEntity = new ObservableField<>();
    public ObservableField<Boolean> isFirst = new ObservableField<>();

    private Context mContext;

    public MyConsultionBottomItemViewModel(@NonNull MyConsultationDetailViewModel viewModel, Context context, String model, ObservableField<GoodsDetailsEntity> goodsEntity, int position, int size) {
        super(viewModel);

        mContext = context;
        // Replaces the field's own instance with the parent's shared one, so goods details that
        // the parent sets later become visible here.
        mGoodsDetailsEntity = goodsEntity;
        entity.set(model);

        //只标记列表中的最后一项
        if (position == size - 1) {
            // On every other row isFirst is never set and stays null.
            isFirst.set(true);
        }
    }

    /**
     * 跳转聊天
     */
    public BindingCommand consultClick = new BindingCommand(() -> {
        GoodsDetailsEntity model = mGoodsDetailsEntity.get();
        // Taps before goods details arrive do nothing. Otherwise the chat opens with a null
        // bundle, so it gets no "goodsInfo" extra.
        if (model == null) {
            return;
        }
        //立即咨询
        IMCustomerServiceUtils.create(model.getGoodsNo(),
                Long.valueOf(model.getGoodsCatalogueId()),
                Long.valueOf(model.getGameId()),
                false,
                null);

    });
}
