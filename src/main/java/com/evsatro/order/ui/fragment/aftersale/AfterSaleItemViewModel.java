/*
 * Turns one AfterSaleListNewEntity into the fields a list row binds to: image url, title, short
 * description, time label and a visibility value. All of them are set once in the constructor.
 * Tapping the row routes to /order/AfterSaleDetails with the entity's workOrderNo.
 */
package com.evsatro.order.ui.fragment.aftersale;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.entity.AfterSaleListNewEntity;
import com.evsatro.res.textView.SimpleMessageUtils;

public class AfterSaleItemViewModel extends ItemViewModel<AfterSaleFragmentViewModel> {

    //实体类
    public ObservableField<AfterSaleListNewEntity> entity = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<CharSequence> goodsSimpleMessage = new ObservableField<>();
    public ObservableField<Integer> visibility = new ObservableField<>();
    public ObservableField<String> goodsImage = new ObservableField<>();


    public AfterSaleItemViewModel(@NonNull AfterSaleFragmentViewModel viewModel, AfterSaleListNewEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // Any query string is cut off the image url. Then, for urls that PanZhiUtils.isPZOssUrl
        // accepts, a square style parameter is appended. Example: img.jpg?v=2 becomes img.jpg,
        // then img.jpg?x-oss-process=style/square.
        String url = entity.getGoodsImage();
        if(!StringUtils.isEmpty(url)){
            int queryIndex = url.indexOf("?");
            // Only an index above 0 trims, so a url that has no ? or starts with one is left as it
            // is.
            if(queryIndex>0){
                url = url.substring(0,queryIndex);
            }
        }
        if(PanZhiUtils.isPZOssUrl(url)){
            url = url+"?x-oss-process=style/square";
        }
        goodsImage.set(url);
        // Without a title, the row shows the goods number as its title and the game name as its
        // description. With a title, the description is built from goodsSimpleMessage only when
        // that is non-empty, otherwise it stays unset.
        if (StringUtils.isEmpty(entity.getGoodsTitle())) {
            title.set("商品编号："+entity.getGoodsNo());
            goodsSimpleMessage.set(entity.getGameName());
        } else {
            title.set(entity.getGoodsTitle());
            if (!StringUtils.isEmpty(entity.getGoodsSimpleMessage())) {
                goodsSimpleMessage.set(SimpleMessageUtils.buildWithDivider(viewModel.getApplication(), entity.getGoodsSimpleMessage()));
            }
        }

        // stateType 3 labels the create time as the completion time; every other state labels it
        // as the application time.
        if (entity.getStateType() == 3) {
            visibility.set(View.GONE);
            time.set("完成时间：" + entity.getCreateTime());
        } else {
            visibility.set(View.GONE);
            time.set("申请时间："+entity.getCreateTime());
        }
    }

    //子项点击事件
    public BindingCommand details = new BindingCommand<>(() -> {
        // Reads the entity from the field at tap time and passes its workOrderNo to the details
        // route.
        ARouter.getInstance().build("/order/AfterSaleDetails")
                .withString("workOrderNo", entity.get().getWorkOrderNo())
                .navigation();
    });
}
