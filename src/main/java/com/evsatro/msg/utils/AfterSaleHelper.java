/*
 * Runs the after-sale request flow from a chat message. handleAfterSale checks that the context is
 * a live Activity, fetches the question list for the catalogue id in the message JSON, and shows
 * an ApplyforAfterDialog filled with the goods fields. Picking an option calls v2Apply, which
 * posts the order number, question type id and message target id. It then opens the returned
 * after-sales group conversation or shows a toast. Each request shows the loading indicator first
 * and stops it in both onResult and onError.
 */
package com.evsatro.msg.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.bean.ApplyForAfterQuestionEntity;
import com.evsatro.res.bean.ApplyV2Entity;
import com.evsatro.res.dialog.ApplyforAfterDialog;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

/**
 * 售后申请辅助类
 * 负责处理售后弹窗和申请逻辑
 */
public class AfterSaleHelper {

    /**
     * 处理售后消息内容
     * 展示售后申请弹窗
     *
     * @param mContext        Activity 上下文
     * @param contentObj      消息内容 JSON 对象
     * @param orderNo         订单号
     * @param textOneValue    商品标题文本
     * @param textTwoValue    商品副标题文本
     * @param uiMessage       消息对象
     */
    public void handleAfterSale(Context mContext, JSONObject contentObj, String orderNo,
                                String textOneValue, String textTwoValue, UiMessage uiMessage) {
        // 验证 Activity 状态
        if (!checkActivityActive(mContext)) {
            // The check runs before Loading.showLoading, so a non-Activity or finishing context
            // returns without leaving a loading indicator on screen.
            return;
        }

        // 验证输入参数
        if (contentObj == null) {
            return;
        }

        Loading.showLoading(mContext);
        
        // An absent or empty goodsCatalogueId falls back to an empty string rather than null, and
        // that empty key is still sent to questionList.
        String questionTypeKey = contentObj.containsKey("goodsCatalogueId") 
                && StringUtils.isNotEmpty(contentObj.getString("goodsCatalogueId")) 
                ? contentObj.getString("goodsCatalogueId") : "";

        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .questionList(questionTypeKey)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ApplyForAfterQuestionEntity>() {
                    @Override
                    public void onResult(ApplyForAfterQuestionEntity responseThrowable) {
                        // Stopping the loading before the checks below ensures it is dismissed
                        // even when the dialog is then skipped.
                        Loading.stopLoading();
                        
                        // 验证 Activity 状态和返回数据
                        if (responseThrowable == null || !checkActivityActive(mContext)) {
                            // The response arrives asynchronously, so the Activity may have
                            // finished while waiting; in that case no dialog is built on it.
                            return;
                        }

                        ApplyforAfterDialog applyforAfterDialog = new ApplyforAfterDialog(mContext, responseThrowable);
                        // Image and price are passed as raw strings, while catalogue id and
                        // quantity go through parseJsonLong, so missing or unparseable values
                        // become 0.
                        applyforAfterDialog.bindGoodsInfo(
                                contentObj.getString("goodsImage"),
                                contentObj.getString("transactionPrice"),
                                textOneValue,
                                textTwoValue,
                                parseJsonLong(contentObj, "goodsCatalogueId"),
                                parseJsonLong(contentObj, "goodsNum"),
                                parseJsonSkuTitle(contentObj)
                        );

                        applyforAfterDialog.setTitle("申请售后");
                        // The listener keeps orderNo and uiMessage from handleAfterSale; a null
                        // selection does nothing, so no click is tracked and no request is sent.
                        applyforAfterDialog.setOnPickerListener(options -> {
                            if (options != null) {
                                ClickEventTracker.trackClickEvent("确定售后", "TextView", "ConversationActivity", null);
                                v2Apply(mContext, options.getQuestionTypeId(), orderNo, uiMessage);
                            }
                        });
                        applyforAfterDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * 检查 Activity 是否处于活跃状态
     */
    private boolean checkActivityActive(Context mContext) {
        // Application or service contexts fail this test, so every caller treats them the same as
        // a finished Activity and does nothing.
        if (!(mContext instanceof Activity)) {
            return false;
        }

        Activity activity = (Activity) mContext;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 安全地从 JSON 中解析 Long 值，支持多种数据类型
     * 
     * @param contentObj JSON 对象
     * @param key 键名
     * @return Long 值，如果失败返回 0
     */
    private long parseJsonLong(JSONObject contentObj, String key) {
        // Returns 0 for a missing key, so callers cannot tell an absent value from a real zero.
        if (contentObj == null || !contentObj.containsKey(key)) {
            return 0;
        }

        // 先尝试直接获取为 Long
        try {
            return contentObj.getLongValue(key);
        } catch (Exception e) {
            // 回退为按字符串读取
            String value = contentObj.getString(key);
            if (StringUtils.isEmpty(value)) {
                return 0;
            }

            // 尝试从字符串解析
            try {
                // Example on this fallback path: "42" gives 42, while " 42" or "4.2" makes
                // parseLong throw and the method returns 0.
                return Long.parseLong(value);
            } catch (Exception ex) {
                // 都失败，返回 0
                return 0;
            }
        }
    }

    /**
     * 从 JSON 中安全地获取 skuTitle 值
     * 
     * @param contentObj JSON 对象
     * @return skuTitle 值，如果不存在或无效返回空字符串
     */
    private String parseJsonSkuTitle(JSONObject contentObj) {
        // A missing key, a null value and an empty string all map to an empty string, so
        // bindGoodsInfo never receives null for the SKU title here.
        if (contentObj == null || !contentObj.containsKey("skuTitle")) {
            return "";
        }

        String skuTitle = contentObj.getString("skuTitle");
        return StringUtils.isNotEmpty(skuTitle) ? skuTitle : "";
    }

    /**
     * 提交售后申请
     * 
     * @param mContext        Activity 上下文
     * @param questionTypeId  问题类型 ID
     * @param orderNo         订单号
     * @param uiMessage       消息对象
     */
    private void v2Apply(Context mContext, int questionTypeId, String orderNo, UiMessage uiMessage) {
        // 验证 Activity 状态
        if (!checkActivityActive(mContext)) {
            // Checked again because this runs from the dialog callback, after the user has chosen,
            // and the Activity may have finished by then.
            return;
        }

        Loading.showLoading(mContext);
        
        // 构建请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("questionTypeId", questionTypeId);
        // The message's target id is sent as sourceImUserId; uiMessage and its message must be
        // non-null here.
        params.put("sourceImUserId", uiMessage.getMessage().getTargetId());

        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .v2Apply(params)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ApplyV2Entity>() {
                    @Override
                    public void onResult(ApplyV2Entity responseThrowable) {
                        Loading.stopLoading();
                        
                        // Only a non-empty buyer after-sales group id leads to navigation; a null
                        // response or empty group id falls through to the toast.
                        if (responseThrowable != null && StringUtils.isNotEmpty(responseThrowable.getBuyerAfterSalesGroupId())) {
                            // The bundle stays null unless a work order number is returned, so the
                            // group conversation then opens without extras.
                            Bundle bundle = null;
                            if (StringUtils.isNotEmpty(responseThrowable.getWorkOrderNo())) {
                                bundle = new Bundle();
                                bundle.putString("workOrderNo", responseThrowable.getWorkOrderNo());
                            }
                            RouteUtils.routeToConversationActivity(
                                    mContext, 
                                    Conversation.ConversationType.GROUP,
                                    responseThrowable.getBuyerAfterSalesGroupId(), 
                                    bundle
                            );
                        } else {
                            // A "submitted successfully" notice is shown when there is no group to
                            // open, including when the response is null.
                            Toaster.show("提交成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed submission only dismisses the loading; no message is shown.
                        Loading.stopLoading();
                    }
                });
    }
}
