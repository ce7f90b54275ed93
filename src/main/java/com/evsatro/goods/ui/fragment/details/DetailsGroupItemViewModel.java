/*
 * One trading-group row: holds the group entity and offers two commands, one copying the group's
 * QQ number to the clipboard and one opening the group's link URL in a browser through the parent
 * view model's context.
 */
package com.evsatro.goods.ui.fragment.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.databinding.ObservableField;

import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.entity.TradingGroupEntity;

public class DetailsGroupItemViewModel extends ItemViewModel<DetailsGroupViewModel> {

    public ObservableField<TradingGroupEntity> entity = new ObservableField<>();

    /**
     * 复制QQ到剪贴板
     */
    public BindingCommand copyClick = new BindingCommand<>(() -> {
        ClipboardManager cmb = (ClipboardManager) Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, entity.get().getQqNo()));
        Toaster.showShort("已复制");
    });

    /**
     * 点击申请加入
     */
    public BindingCommand addClick = new BindingCommand<>(() -> {
        // The link is opened only when the URL is non-empty and the parent has a context;
        // otherwise the tap does nothing.
        String url = entity.get().getLinkUrl();
        if(!StringUtils.isEmpty(url)){
            // The parent's context is set by the fragment's initData; before that it may be null
            // and the tap is ignored.
            if(viewModel.getContext() != null){
                OutLinkUtils.jumpToBrowser(viewModel.getContext(),url);
            }
        }
    });

    public DetailsGroupItemViewModel(DetailsGroupViewModel viewModel, TradingGroupEntity entity) {
        super(viewModel);
        this.entity.set(entity);
    }
}
