/*
 * Builds the display state for one after-sale order row from a BuyerOrderListEntity and drives the
 * buyer's after-sale application. The constructor works out the image URL, title, summary, names
 * and apply-button state once. The apply command calls questionList, which fetches the question
 * types for the goods catalogue and shows ApplyforAfterDialog. The question type picked there is
 * passed to v2Apply. Both requests show the shared Loading indicator, stop it on result or error,
 * and are tied to the parent view model's lifecycle provider.
 */
package com.evsatro.order.ui.fragment.aftersale;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.KeyboardUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.entity.BuyerOrderListEntity;
import com.evsatro.res.bean.ApplyForAfterQuestionEntity;
import com.evsatro.res.bean.ApplyV2Entity;
import com.evsatro.res.dialog.ApplyforAfterDialog;
import com.evsatro.res.textView.SimpleMessageUtils;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class AfterSaleOrderItemViewModel extends ItemViewModel<AfterSaleOrderFragmentViewModel> {

    public ObservableField<BuyerOrderListEntity> entity = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<CharSequence> goodsSimpleMessage = new ObservableField<>();
    public ObservableField<Integer> visibility = new ObservableField<>();
    public ObservableField<String> canApplyText = new ObservableField<>();
    public ObservableField<String> goodsImage = new ObservableField<>();
    public ObservableField<String> goodsName = new ObservableField<>();
    public ObservableField<String> goodsNo = new ObservableField<>();
    /**
     * These are plain fields rather than observables, so they are only assigned in the constructor
     * and a later change is not announced. They stay null in the branch where applying is allowed
     * but the catalogue id is not 6.
     */
    public Drawable canApplyBg;
    public Integer canApplyColor;

    public BindingCommand details = new BindingCommand<>(() -> {
    });
    public BindingCommand apply = new BindingCommand<>(() -> {
        // The question flow opens only while the order still allows an application; when the flag
        // is false the button does nothing.
        if (entity.get().isCanApply()) {
            questionList();
        }
    });

    public BindingCommand copy = new BindingCommand<>(() -> {
        // Copies the goods number to the clipboard and confirms with a toast; a null or empty
        // number does nothing.
        if (StringUtils.isNotEmpty(entity.get().getGoodsNo())) {
            KeyboardUtils.setClipboardContent(viewModel.getContext(), entity.get().getGoodsNo());
            Toaster.showShort("复制成功");
        }
    });

    public AfterSaleOrderItemViewModel(AfterSaleOrderFragmentViewModel viewModel, BuyerOrderListEntity itemEntity) {
        super(viewModel);
        entity.set(itemEntity);

        // Cuts off any query string before the crop style is appended, so a.jpg?w=1 becomes a.jpg.
        // Because the check is index > 0, a URL that starts with ? is kept whole.
        String oldUrl = itemEntity.getGoodsImage();
        if (!StringUtils.isEmpty(oldUrl)) {
            int index = oldUrl.indexOf("?");
            if (index > 0) {
                oldUrl = oldUrl.substring(0, index);
            }
        }
        if (PanZhiUtils.isPZOssUrl(oldUrl)) {    //判断是否是系统的图片
            oldUrl = oldUrl + "?x-oss-process=style/square";    //正方形裁剪
        }
        goodsImage.set(oldUrl);
        // AGENCY orders use the goods number as the title and the game name as the summary. Other
        // orders use the goods title and a divider-formatted summary, and leave the summary unset
        // when the source text is empty.
        if (itemEntity.getOrderType().equals("AGENCY")) {
            title.set("商品编号：" + itemEntity.getGoodsNo());
            goodsSimpleMessage.set(itemEntity.getGameName());
        } else {
            title.set(itemEntity.getGoodsTitle());
            if (!StringUtils.isEmpty(itemEntity.getGoodsSimpleMessage())) {
                goodsSimpleMessage.set(SimpleMessageUtils.buildWithDivider(viewModel.getApplication(), itemEntity.getGoodsSimpleMessage()));
            }
        }
        // The catalogue name falls back to empty, so a missing name gives, for example, GameName-
        // with a trailing dash.
        goodsName.set(itemEntity.getGameName() + "-" + (StringUtils.isNotEmpty(itemEntity.getGoodsCatalogueName()) ? itemEntity.getGoodsCatalogueName() : ""));
        goodsNo.set(itemEntity.getGoodsNo());
        if (StringUtils.isEmpty(entity.get().isCanApply() + "")) {
            visibility.set(View.VISIBLE);
            canApplyText.set("申请售后");
            canApplyBg = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.style_system_color_circle);
            canApplyColor = ContextCompat.getColor(viewModel.getApplication(), R.color.colorFFFFFF);
            if (isMyself(entity.get())) {
                visibility.set(View.VISIBLE);
            } else {
                visibility.set(View.GONE);
            }
        } else {
            // The button is visible only when applying is allowed, the catalogue id is 6 and the
            // current user is the buyer; every other combination hides it. Once the order has been
            // applied for, the grey style and the applied text are still prepared, but the button
            // stays hidden.
            if (entity.get().isCanApply()) {
                if (itemEntity.getGoodsCatalogueId() == 6) {
                    visibility.set(View.VISIBLE);
                    canApplyText.set("申请售后");
                    if (isMyself(entity.get())) {
                        visibility.set(View.VISIBLE);
                    } else {
                        visibility.set(View.GONE);
                    }
                    canApplyBg = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.style_system_color_circle);
                    canApplyColor = ContextCompat.getColor(viewModel.getApplication(), R.color.colorFFFFFF);
                } else {
                    visibility.set(View.GONE);
                }
            } else {
                visibility.set(View.GONE);
                canApplyText.set("已申请");
                canApplyBg = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.style_d9d9d9_circle);
                canApplyColor = ContextCompat.getColor(viewModel.getApplication(), R.color.color999999);
            }
        }
    }

    /**
     * Compares the order's buyer id with the logged-in user id parsed as a Long. A null entity, a
     * missing buyer id, a missing user id or a non-numeric user id all return false, which keeps
     * the apply button hidden.
     */
    private boolean isMyself(BuyerOrderListEntity entity) {
        Long buyerId = entity != null ? entity.getBuyerId() : null; // 从 Entity 获取
        if (buyerId == null) {
            return false;
        }

        String currentUserIdStr = PanZhiUtils.getUserId();
        Long currentUserId = null;
        try {
            if (currentUserIdStr != null) {
                currentUserId = Long.valueOf(currentUserIdStr);
            }
        } catch (NumberFormatException ignored) {
        }

        if (currentUserId == null) {
            return false; // 无法验证身份，保守返回 false
        }

        return buyerId.equals(currentUserId);
    }


    //查询售后问题列表
    ApplyforAfterDialog dialog;

    public void questionList() {
        if (viewModel.getContext() != null) {
            Loading.showLoading(viewModel.getContext());
        }
        // Requests the question types for this goods catalogue, sending the catalogue id as a
        // string; the result is delivered through the scheduler and exception transformers.
        RetrofitClient.getInstance().create(BaseApiService.class).questionList(entity.get().getGoodsCatalogueId() + "").compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<ApplyForAfterQuestionEntity>() {
            @Override
            public void onResult(ApplyForAfterQuestionEntity entity) {
                Loading.stopLoading();
                if (entity != null) {
                    dialog = new ApplyforAfterDialog(viewModel.getContext(), entity);
                    dialog.bindGoodsInfo(goodsImage.get(), AfterSaleOrderItemViewModel.this.entity.get().getTransactionPrice(), title.get(), goodsSimpleMessage.get(), AfterSaleOrderItemViewModel.this.entity.get().getGoodsCatalogueId(), AfterSaleOrderItemViewModel.this.entity.get().getGoodsNum(), AfterSaleOrderItemViewModel.this.entity.get().getSkuTitle());
                    dialog.setTitle("申请售后");
                    // A null selection is ignored. Otherwise the click is tracked and the chosen
                    // question type id is submitted.
                    dialog.setOnPickerListener(options -> {
                        if (options != null) {
                            ClickEventTracker.trackClickEvent("确定售后", TextView.class.getSimpleName(), "BuyerOrderActivity", null);
                            v2Apply(options.getQuestionTypeId());
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Loading.stopLoading();
            }
        });
    }

    public void v2Apply(int questionTypeId) {
        if (viewModel.getContext() != null) {
            Loading.showLoading(viewModel.getContext());
        }
        // The request body carries only the order number and the selected question type id.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderNo", entity.get().getOrderNo());
        paramMap.put("questionTypeId", questionTypeId);
        RetrofitClient.getInstance().create(BaseApiService.class).v2Apply(paramMap).compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<ApplyV2Entity>() {
            @Override
            public void onResult(ApplyV2Entity entity) {
                Loading.stopLoading();
                // Without an after-sales group id there is no conversation to open, so the
                // submission ends with a success toast.
                if (entity == null || !StringUtils.isNotEmpty(entity.getBuyerAfterSalesGroupId())) {
                    Toaster.show("提交成功");
                    return;
                }
                // The work-order number is passed as conversation extras only when it is present;
                // otherwise the bundle stays null.
                Bundle bundle = null;
                if (StringUtils.isNotEmpty(entity.getWorkOrderNo())) {
                    bundle = new Bundle();
                    bundle.putString("workOrderNo", entity.getWorkOrderNo());
                }
                RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.GROUP, entity.getBuyerAfterSalesGroupId(), bundle);
            }

            @Override
            public void onError(Throwable e) {
                Loading.stopLoading();
            }
        });
    }


}
