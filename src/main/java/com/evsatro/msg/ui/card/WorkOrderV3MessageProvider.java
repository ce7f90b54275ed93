/*
 * Renders the work-order card message in the chat list and runs the action behind each of its
 * buttons. bindMessageContentViewHolder decodes the message into JSON and fills the title, plain
 * or collapsible rich text, detail rows and up to two buttons. A button tap goes through
 * showDoubleConfirmDialog, then buttonClick, which branches on the button's strategy. The branches
 * open pages or a browser, start a cashier-desk payment, post the button straight to the server,
 * or open a form dialog picked by the card's type. The provider instance keeps the last dialog of
 * each kind in a field, plus the set of expanded rich texts, and every bound card shares them.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.PaymentAccountV2Bean;
import com.evsatro.base.common.ReceiverAccountEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.CommonEntity;
import com.evsatro.msg.entity.From;
import com.evsatro.msg.ui.custom.WorkOrderV3Adapter;
import com.evsatro.msg.ui.dialog.AddContractDialog;
import com.evsatro.msg.ui.dialog.LendingSureDialog;
import com.evsatro.msg.ui.dialog.SellerProvidesPaymentAccountDialog;
import com.evsatro.msg.ui.dialog.WorkOrderV3SubmitDialog;
import com.evsatro.msg.ui.dialog.WorkOrderV3SupplementDialog;
import com.evsatro.msg.ui.dialog.gather.BuyerAccountGatherDialog;
import com.evsatro.msg.ui.dialog.gather.BuyerExceptionAccountGatherDialog;
import com.evsatro.msg.ui.dialog.gather.BuyerRefundAccountNumberDialog;
import com.evsatro.msg.ui.dialog.gather.ExceptionAccountGatherDialog;
import com.evsatro.msg.ui.dialog.gather.SellerAccountGatherDialog;
import com.evsatro.msg.ui.dialog.gather.TheBuyerFillsInTheAccountNumberDialog;
import com.evsatro.res.dialog.CashierDeskDialog;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.richtext.RichText;
import com.evsatro.sign.entity.CompensationInfoEntity;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message provider for the IM kit, bound to WorkOrderV3MessageContent. Each handler re-reads the
 * card's "content" object from the JSONObject captured at bind time, so every later step sees that
 * bind's data.
 */
public class WorkOrderV3MessageProvider extends BaseMessageItemProvider<WorkOrderV3MessageContent> {

    private static final String TAG = "WorkOrderV3MessageProvider";

    /**
     * Each dialog field holds only the most recently created dialog of its kind and is overwritten
     * on the next use. The payment callbacks read cashierDeskDialog, so it must be assigned before
     * show() runs.
     */
    private SellerAccountGatherDialog sellerAccountGatherDialog;
    private WorkOrderV3SupplementDialog workOrderV3SupplementDialog;
    private CashierDeskDialog cashierDeskDialog;
    private WorkOrderV3SubmitDialog submitDialog;
    private ExceptionAccountGatherDialog exceptionAccountGatherDialog;
    private BuyerRefundAccountNumberDialog buyerRefundAccountNumberDialog;
    private TheBuyerFillsInTheAccountNumberDialog theBuyerFillsInTheAccountNumberDialog;
    private AddContractDialog addContractDialog;
    private BuyerAccountGatherDialog buyerAccountGatherDialog;
    private BuyerExceptionAccountGatherDialog buyerExceptionAccountGatherDialog;
    private LendingSureDialog lendingSureDialog;
    private SellerProvidesPaymentAccountDialog sellerProvidesPaymentAccountDialog;
    /**
     * Rich-text HTML strings of the cards the user has expanded. The HTML itself is the key, so
     * two cards with identical rich text share one expanded state. The set lives as long as this
     * provider instance.
     */
    private JSONArray open = new JSONArray();

    /**
     * Turns off the IM kit's content bubble for this message type through the base class's
     * mConfig.
     */
    public WorkOrderV3MessageProvider() {
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        // Inflates with attachToRoot false because the list adapter adds the row view itself.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.custom_msg_work_order_v3, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    /**
     * Fills a possibly recycled row. Every view whose visibility changes is set on each path, so a
     * row reused from another card keeps none of its state. Any exception from parsing or lookups
     * is caught at the end and hides the button row and the detail list.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, WorkOrderV3MessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView title = holder.getView(R.id.custom_msg_work_order_v3_title);
        TextView contentTx = holder.getView(R.id.custom_msg_work_order_v3_content);
        RecyclerView recyclerView = holder.getView(R.id.custom_msg_work_order_v3_recycler);
        LinearLayout layout = holder.getView(R.id.custom_msg_work_order_v3_btn_layout);
        TextView left = holder.getView(R.id.custom_msg_work_order_v3_left_btn);
        TextView right = holder.getView(R.id.custom_msg_work_order_v3_right_btn);
        ConstraintLayout rlRichTextContent = holder.getView(R.id.cl_rich_text_content);
        TextView rltContentTv = holder.getView(R.id.custom_msg_rich_text);
        final TextView richTextBtn = holder.getView(R.id.custom_msg_rich_text_btn);
        final LinearLayoutCompat llCustomMsgRichTextBtn = holder.getView(R.id.ll_custom_msg_rich_text_btn_layout);
        final ImageView richTextBtnIcon = holder.getView(R.id.custom_msg_rich_text_btn_icon);
        final View richTextBg = holder.getView(R.id.custom_msg_rich_text_bg);

        // The message content is serialised back to bytes and read as UTF-8 JSON. All card fields
        // live under "content", while "mentionedInfo" sits at the top level.
        byte[] data = content.encode();
        try {
            String json = new String(data, "UTF-8");
            PLog.debugLog(TAG, () -> "bindMessageContentViewHolder, msgContent: " + json);
            final JSONObject jsonObject = JSONObject.parseObject(json);
            // A missing mentionedInfo, or one without mentionedContent, leaves the mention empty,
            // so the title shows alone.
            JSONObject mentionedInfo = jsonObject.getJSONObject("mentionedInfo");
            String mentionedContent = "";
            if (mentionedInfo != null && mentionedInfo.getString("mentionedContent") != null) {
                mentionedContent = mentionedInfo.getString("mentionedContent");
            }

            // The title and the mention are joined into one string. When the title is absent,
            // getString returns null and the concatenation gives the text "null" followed by the
            // mention.
            JSONObject object = jsonObject.getJSONObject("content");
            String contentStr = object.getString("title") + mentionedContent;

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(contentStr);

            // 设置文字种不同的颜色
            if (!StringUtils.isEmpty(mentionedContent)) {
                // The mention text starts right after the title in the combined string.
                int start = contentStr.length() - mentionedContent.length();
                // Colours only the mention and removes its underline; the click handler does
                // nothing. For example, title "Order" (5 chars) and mention "@CS" (3 chars) give
                // start 5 and a span over 5 to 8.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The colour is resolved through the application context from Utils, not
                        // through the row's context.
                        ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082E6));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {

                    }
                }, start, mentionedContent.length() + start, 0);
            }
            // Clickable spans only take part in touch handling when the TextView has
            // LinkMovementMethod, and the text is stored as SPANNABLE so the spans survive.
            title.setMovementMethod(LinkMovementMethod.getInstance());
            title.setText(builder, TextView.BufferType.SPANNABLE);

            // A non-empty richText takes priority: the plain "content" text is then hidden even
            // when present.
            final String richText = object.getString("richText");
            if (TextUtils.isEmpty(richText)) {
                rlRichTextContent.setVisibility(View.GONE);
                String cont = object.getString("content");
                if (TextUtils.isEmpty(cont)) {
                    contentTx.setVisibility(View.GONE);
                } else {
                    contentTx.setVisibility(View.VISIBLE);
                    contentTx.setText(cont);
                }
            } else {
                // Before layout, the collapsed state is the default: toggle hidden, fade hidden,
                // expand label, and the container capped at 300dp.
                contentTx.setVisibility(View.GONE);
                final String richHtml = richText;
                llCustomMsgRichTextBtn.setVisibility(View.GONE);
                richTextBg.setVisibility(View.GONE);
                richTextBtn.setText("展开全部");
                richTextBtnIcon.setImageResource(R.mipmap.icon_unfold_blac_off);
                rlRichTextContent.setMaxHeight(ConvertUtils.dp2px(300));
                //检索当前消息是否为展开状态
                richTextBtn.post(() -> {
                    // Runs after the current layout pass. If this HTML was expanded earlier, it
                    // restores the collapse label, the uncapped height and the visible toggle,
                    // then hides the fade, which it had just shown.
                    if (open.contains(richHtml)) {
                        llCustomMsgRichTextBtn.setVisibility(View.VISIBLE);
                        richTextBg.setVisibility(View.VISIBLE);
                        richTextBtn.setText("收起");
                        richTextBtnIcon.setImageResource(R.mipmap.icon_fold_black_on);
                        rlRichTextContent.setMaxHeight(Integer.MAX_VALUE);
                        richTextBg.setVisibility(View.GONE);
                    }
                });
                // This runs on every draw of the rich text and compares its measured height
                // against 299dp. The toggle is shown once the text is taller than that, and hidden
                // again if it shrinks. The visibility checks make each branch fire only on a
                // change, not on every frame. It is registered once per view and reads the bound
                // HTML from a tag.
                rltContentTv.setTag(R.id.custom_msg_rich_text, richHtml);
                if (rltContentTv.getTag(R.id.custom_msg_rich_text_btn) == null) {
                rltContentTv.setTag(R.id.custom_msg_rich_text_btn, Boolean.TRUE);
                rltContentTv.getViewTreeObserver().addOnDrawListener(() -> {
                    int height = rltContentTv.getHeight();
                    if (height > ConvertUtils.dp2px(299) && llCustomMsgRichTextBtn.getVisibility() == View.GONE) {
                        llCustomMsgRichTextBtn.setVisibility(View.VISIBLE);
                        richTextBg.setVisibility(View.VISIBLE);

                        if (open.contains(rltContentTv.getTag(R.id.custom_msg_rich_text))) {
                            richTextBtn.setText("收起");
                            richTextBtnIcon.setImageResource(R.mipmap.icon_fold_black_on);
                            rlRichTextContent.setMaxHeight(Integer.MAX_VALUE);
                            richTextBg.setVisibility(View.GONE);
                        } else {
                            richTextBtn.setText("展开全部");
                            richTextBtnIcon.setImageResource(R.mipmap.icon_unfold_blac_off);
                            rlRichTextContent.setMaxHeight(ConvertUtils.dp2px(300));
                            richTextBg.setVisibility(View.VISIBLE);
                        }
                    } else if (height <= ConvertUtils.dp2px(299) && llCustomMsgRichTextBtn.getVisibility() == View.VISIBLE) {
                        llCustomMsgRichTextBtn.setVisibility(View.GONE);
                        richTextBg.setVisibility(View.GONE);
                        rlRichTextContent.setMaxHeight(ConvertUtils.dp2px(300));
                    }
                });
                }
                // The cache directory is set on every bind, before any HTML is loaded.
                RichText.initCacheDir(holder.getContext());
                rlRichTextContent.setVisibility(View.VISIBLE);
                // Loads the HTML asynchronously into the TextView, resizing and fixing images.
                // Tapping an image opens the previewer at that image's position within the card's
                // full image list. An empty or null list does nothing.
                RichText.fromHtml(richText).resetSize(true).autoFix(true).imageClick((imageUrls, imagePosition) -> {
                    if (imageUrls != null && imageUrls.size() > 0) {
                        // The cast assumes the library hands over an ArrayList, because the
                        // previewer takes ArrayList<String>.
                        ArrayList<String> imageUrlList = (ArrayList<String>) imageUrls;
                        PreviewImageUtils.previewImage(holder.getContext(), imagePosition, imageUrlList);
                    }
                }).into(rltContentTv);
                // The shown label decides the direction. The expand label adds the HTML to open
                // and removes the height cap; any other label removes it and restores the 300dp
                // cap with the fade. The listener is replaced on each bind, so it always holds the
                // current card's HTML.
                llCustomMsgRichTextBtn.setOnClickListener(v -> {
                    if (richTextBtn.getText().equals("展开全部")) {
                        open.add(richHtml);
                        richTextBtn.setText("收起");
                        richTextBtnIcon.setImageResource(R.mipmap.icon_fold_black_on);
                        rlRichTextContent.setMaxHeight(Integer.MAX_VALUE);
                        richTextBg.setVisibility(View.GONE);
                    } else {
                        // The check keeps remove from running on HTML that was never added.
                        if (open.contains(richHtml)) {
                            open.remove(richHtml);
                        }
                        richTextBtn.setText("展开全部");
                        richTextBtnIcon.setImageResource(R.mipmap.icon_unfold_blac_off);
                        rlRichTextContent.setMaxHeight(ConvertUtils.dp2px(300));
                        richTextBg.setVisibility(View.VISIBLE);
                    }
                });
            }

            // The adapter is created even when displayData is absent; the list is then only
            // hidden. The card type is passed so the adapter can style rows by type.
            JSONArray mArray = object.getJSONArray("displayData");
            recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            recyclerView.setAdapter(new WorkOrderV3Adapter(mArray, holder.getContext(), object.getString("type")));
            if (mArray != null && mArray.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }

            JSONArray buttons = object.getJSONArray("buttons");
            String permissions = object.getString("permissions");
            // Buttons are shown only to the user whose id equals the card's "permissions" value.
            // An empty permissions value or an empty button list hides the row for everyone.
            if (StringUtils.isEmpty(permissions) || buttons == null || buttons.size() == 0) {
                layout.setVisibility(View.GONE);
            } else if (permissions.equals(PanZhiUtils.getUserId())) {
                layout.setVisibility(View.VISIBLE);
                // With one button only the right view shows, labelled from button 0. With two or
                // more, left shows button 0 and right shows button 1; any buttons after the second
                // are not displayed.
                if (buttons.size() == 1) {
                    left.setVisibility(View.GONE);
                    right.setVisibility(View.VISIBLE);
                    right.setText(buttons.getJSONObject(0).getString("name"));
                } else {
                    left.setVisibility(View.VISIBLE);
                    right.setVisibility(View.VISIBLE);
                    left.setText(buttons.getJSONObject(0).getString("name"));
                    right.setText(buttons.getJSONObject(1).getString("name"));
                }
            } else {
                layout.setVisibility(View.GONE);
            }

            // The left view sends index 0 and the right sends index 1. With a single button, the
            // right view's 1 is mapped back to 0 later in buttonClick.
            left.setOnClickListener(v -> showDoubleConfirmDialog(0, jsonObject, holder.getContext()));
            right.setOnClickListener(v -> showDoubleConfirmDialog(1, jsonObject, holder.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
            layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for a second confirmation when the chosen button has doubleConfirmation set to true.
     * Otherwise it dispatches the click right away.
     */
    private void showDoubleConfirmDialog(int index, JSONObject jsonObject, Context context) {
        JSONObject object = jsonObject.getJSONObject("content");
        JSONArray buttons = object.getJSONArray("buttons");
        if (buttons == null || buttons.size() == 0) {
            return;
        }
        // One button always maps to entry 0, so the right view's index 1 still finds it. With two
        // buttons the index is used as given.
        JSONObject jsonObjectt = buttons.size() == 1 ? buttons.getJSONObject(0) : buttons.getJSONObject(index);
        // containsKey is checked first because getBoolean returns a null Boolean for a missing
        // key, and unboxing that would throw.
        if (jsonObjectt.containsKey("doubleConfirmation") && jsonObjectt.getBoolean("doubleConfirmation")) {
            new DoubleButtonDialogBuilder(context).title("二次确认").message("本卡片为交易重点环节，请仔细确认卡片内交易操作是否完成，若未完成请点击取消，有疑问请及时@客服协助处理！").cancelText("取消").sureText("确认完成").setSureOnClickListener(v -> buttonClick(index, jsonObject, context)).build().show();
        } else {
            // Receives the raw view index; buttonClick resolves it again to the real entry.
            buttonClick(index, jsonObject, context);
        }
    }

    /**
     * Branches on the button's "strategy" string. Example: a card with one button tapped through
     * the right view arrives with index 1, i becomes 0, and buttons[0]'s strategy picks the
     * branch.
     */
    private void buttonClick(int index, JSONObject jsonObject, Context context) {
        JSONObject object = jsonObject.getJSONObject("content");
        JSONArray buttons = object.getJSONArray("buttons");
        if (buttons == null || buttons.size() == 0) {
            return;
        }
        // From here on i is the resolved entry, and it is what the submit paths send to the server
        // as buttonIndex.
        int i = buttons.size() == 1 ? 0 : index;
        JSONObject jsonObjectt = buttons.getJSONObject(i);
        // The button must carry a strategy; Java's switch on a String does not accept null. An
        // unknown strategy falls to default and does nothing.
        String strategy = jsonObjectt.getString("strategy");
        switch (strategy) {
            case "JUMP_LINK":
                String type = object.getString("type");
                // For JUMP_LINK the card type picks the target. Account-authorization types open
                // the button url in the external browser. The compensation types route to the
                // face-certification or compensation pages. Any other type opens the in-app web
                // page titled with the button's name.
                if (!StringUtils.isEmpty(type) && ("SELLER_AUTHORIZATION_MI_ACCOUNT".equals(type) || "BUYER_AUTHORIZATION_MI_ACCOUNT".equals(type))) {
                    OutLinkUtils.jumpToBrowser(context, jsonObjectt.getString("url"));
                } else if (!StringUtils.isEmpty(type) && type.equals("SELLER_COMPENSATION_AUTHENTICATION")) {
//                    小卖家赔付认证
                    if (!PanZhiUtils.isFaceCertified()) {
                        // Compensation submission needs face certification first, so an
                        // uncertified user is sent to the certification centre.
                        ARouter.getInstance().build("/user/AuthCenter").navigation();
                    } else {
                        ARouter.getInstance().build("/user/CompensationSubmit").navigation();
                    }
                } else if (!StringUtils.isEmpty(type) && type.equals("UPDATED_COMPENSATION_INFORMATION")) {
//                    修改小卖家赔付认证
                    getCompensate(context);
                } else {
                    ARouter.getInstance().build("/other/Web").withString("title", jsonObjectt.getString("name")).withString("url", jsonObjectt.getString("url")).navigation();
                }
                break;
            // PAY opens the cashier desk, and the order is paid through the paymentPay request.
            case "PAY":
//                支付
                showCashierDeskDialog(jsonObject, context);
                break;
            // SUBMIT opens a form, chosen by card type, that collects data before the node can
            // move on.
            case "SUBMIT":
//                弹窗
                showSubmitDialog(i, jsonObject, context);
                break;
            // These three strategies share one path. They fall through to buttonSubmit, which
            // posts the button straight to the server without a form.
            case "AWAKE_CS":
//                唤起客服不操作
            case "NEXT_NODE":
//                到下一个节点直接调用即可
            case "NEXT_CARD":
//                到下一卡片直接调用即可
                buttonSubmit(i, jsonObject, context);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is created with -1 as its second argument. The listener closes over the current
     * card, so the pay request uses that card's orderNo.
     */
    private void showCashierDeskDialog(JSONObject jsonObject, Context context) {
        cashierDeskDialog = new CashierDeskDialog(context, -1, new CashierDeskDialog.OnCashierDeskDialogListener() {
            @Override
            public void clickClose() {
                // Closing asks first. The cancel-side button, labelled as leaving, dismisses the
                // cashier desk. The sure-side button, labelled as waiting, has no listener
                // attached here.
                new DoubleButtonDialogBuilder(context).title("确定要取消支付吗？").message("退出可能导致支付失败，确认退出吗？").cancelText("确定退出").setCancelOnClickListener(v -> cashierDeskDialog.dismiss()).sureText("容我想想").build().show();
            }

            @Override
            public void clickPay(String payType) {
                paymentPay(payType, jsonObject, context);
            }

            @Override
            public void timeOut() {
                // On timeout the desk is dismissed and the user is told to start the order again.
                cashierDeskDialog.dismiss();
                Toaster.showShort("支付超时，请重新发起订单！");
            }
        });
        cashierDeskDialog.show();
    }

    /**
     * Requests payment parameters for the card's orderNo and the chosen channel, then passes the
     * returned pay URL to the Alipay SDK wrapper.
     */
    private void paymentPay(String payType, JSONObject jsonObject, Context context) {
        JSONObject object = jsonObject.getJSONObject("content");
        // The loading indicator shown here is stopped only in onResult. Errors are left to
        // ApiDisposableObserver and the exception transformer.
        Loading.showLoading(context);
        Map<String, Object> map = new HashMap<>();
        // The business scene and payClient values are fixed for every card, so this path pays only
        // that one scene. returnUrl is sent as a fixed value.
        map.put("businessScene", "SELLER_LIQUIDATED_DAMAGES");
        map.put("orderNo", object.getString("orderNo"));
        map.put("payChannel", payType);
        map.put("payClient", "APP");
        map.put("returnUrl", "https://m7.app.example/linkType");
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        // The request is bound to the context's lifecycle and run on the shared schedulers, and
        // its errors are mapped by the project's exception transformer.
        RetrofitClient.getInstance().create(BaseApiService.class).paymentPay(request).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<PayEntity>() {
            @Override
            public void onResult(PayEntity entity) {
                Loading.stopLoading();
                // The payUrl field is sent to the SDK as its order info string.
                doAliPay(context, entity.getPayUrl());
            }
        });
    }

    /**
     * Every outcome except cancel dismisses the cashier desk when one exists. Cancel only shows a
     * toast, so the desk stays open.
     */
    private void doAliPay(Context context, String orderInfo) {
        Alipay alipay = new Alipay(context, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                Toaster.show("支付成功");
            }

            @Override
            public void onDealing() {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                Toaster.showShort("支付处理中,请稍后再订单中查看结果!");
            }

            @Override
            public void onError(int error_code) {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                // Error codes 1, 2 and 3 map to parse, pay-code and network failure messages. Any
                // other code shows a generic payment error.
                switch (error_code) {
                    case 1:
                        Toaster.showShort("支付失败:支付结果解析错误");
                        break;
                    case 3:
                        Toaster.showShort("支付失败:网络连接错误");
                        break;
                    case 2:
                        Toaster.showShort("支付失败:支付码支付失败");
                        break;
                    default:
                        Toaster.showShort("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toaster.show("支付取消");
            }
        });
        alipay.doPay();
    }

    /**
     * Picks the form for a SUBMIT button by card type. Some types first fetch account data, and
     * those paths show the loading indicator that their callbacks stop. Agency types open their
     * dialog straight from the card JSON. Unmatched types load a generic form through fromData.
     */
    private void showSubmitDialog(int index, JSONObject jsonObject, Context context) {
        PLog.debugLog(TAG, () -> "showSubmitDialog, buttonIndex: " + index + ", data: " + jsonObject);
        JSONObject object = jsonObject.getJSONObject("content");
        String type = object.getString("type");
        // The four buyer-side account types all go through getReceiverAccount, which chooses the
        // dialog once the receiver account is known. That path shows no loading indicator.
        if (!StringUtils.isEmpty(type) && "CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT".equals(type)) {
            getReceiverAccount(context, jsonObject, index, type);
        } else if ("CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT_AGENCY".equals(type)) {//代办点卖家进行买家收款账户收集
            getReceiverAccount(context, jsonObject, index, type);
        } else if (!StringUtils.isEmpty(type) && "SELLER_COLLECTION_ACCOUNT_NUMBER".equals(type)) {
            // Seller collection types query the payment account first. The flag in the response
            // decides between the new gather dialog and the older paymentAccount check.
            Loading.showLoading(context);
            getPaymentAccountV2(index, jsonObject, context);
        } else if (!StringUtils.isEmpty(type) && "BUYER_DEFAULTS_SELLER_BINDS_BANK_CARD".equals(type)) {
//                买家违约，卖家绑定银行卡
            Loading.showLoading(context);
            getPaymentAccountV2WithWorkOrderSubmit(index, jsonObject, context);
        } else if (!StringUtils.isEmpty(type) && "SELLER_COLLECTION_ACCOUNT_ERROR".equals(type)) {
            Loading.showLoading(context);
            getPaymentAccountV2ForException(index, jsonObject, context, type);
        } else if (!StringUtils.isEmpty(type) && "SELLER_COLLECTION_ACCOUNT_ERROR_AGENCY".equals(type)) {
            // The agency variant of the seller error type skips the account query and builds its
            // dialog without account data.
            exceptionAccountGatherDialog = new ExceptionAccountGatherDialog(context, index, jsonObject);
            exceptionAccountGatherDialog.setExceptionAccountGatherDialog(type);
            exceptionAccountGatherDialog.show();
        } else if (!StringUtils.isEmpty(type) && "BUYER_COLLECTION_ACCOUNT_ERROR_AGENCY".equals(type)) {
            getReceiverAccount(context, jsonObject, index, type);
        } else if (!StringUtils.isEmpty(type) && "BUYER_COLLECTION_ACCOUNT_ERROR".equals(type)) {
            getReceiverAccount(context, jsonObject, index, type);
        } else if (!StringUtils.isEmpty(type) && "SELLER_SUPPLEMENT_COMPENSATION".equals(type)) {
            workOrderV3SupplementDialog = new WorkOrderV3SupplementDialog(context, jsonObject, index);
            workOrderV3SupplementDialog.show();
        } else if (!StringUtils.isEmpty(type) && "SELLER_SUPPLEMENT_COMPENSATION_AGENCY".equals(type)) {
            //新增合同收集
            addContractDialog = new AddContractDialog(context, jsonObject, type);
            addContractDialog.show();
        } else if (!StringUtils.isEmpty(type) && "BUYER_CONFIRM_ORDER_COMPLETE_AGENCY".equals(type)) {
            lendingSureDialog = new LendingSureDialog(context, jsonObject, type);
            lendingSureDialog.show();
        } else if (!StringUtils.isEmpty(type) && "SELLER_COLLECTION_ACCOUNT_NUMBER_AGENCY".equals(type)) {
            //卖家提供收款账户类型代办节点
            sellerProvidesPaymentAccountDialog = new SellerProvidesPaymentAccountDialog(context, jsonObject, type);
            sellerProvidesPaymentAccountDialog.show();
        } else {
            // The fallback asks the server for the form of this card, node and button before
            // showing the generic submit dialog.
            fromData(index, jsonObject, context);
        }
    }

    /**
     * Queries the seller's payment account for the card's orderId. A missing "content" object
     * leads to an empty orderId being sent. A null response stops the loading indicator and shows
     * nothing.
     */
    private void getPaymentAccountV2(int index, JSONObject jsonObject, Context context) {
        PLog.debugLog(TAG, () -> "getPaymentAccountV2");
        // The try/catch covers a missing "content" object, which would make the getString call
        // throw.
        String orderId = "";
        try {
            JSONObject object = jsonObject.getJSONObject("content");
            orderId = object.getString("orderId");
        } catch (Exception e) {
            orderId = "";
        }
        RetrofitClient.getInstance().create(MsgApiService.class).getPaymentAccountV2(orderId).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<PaymentAccountV2Bean>() {
            @Override
            public void onResult(PaymentAccountV2Bean bean) {
                Loading.stopLoading();
                if (bean != null) {
                    // The new cash flow shows the gather dialog seeded with the returned account.
                    // Otherwise paymentAccount checks the user's verification status first.
                    if (bean.isNewCashFlow()) {
                        sellerAccountGatherDialog = new SellerAccountGatherDialog(context, index, jsonObject, bean);
                        sellerAccountGatherDialog.show();
                    } else {
                        paymentAccount(index, jsonObject, context);
                    }
                }
            }
        });
    }

    /**
     * Same query and branching as getPaymentAccountV2. The one difference is the extra true
     * argument passed to the gather dialog for the buyer-default bank-card type.
     */
    private void getPaymentAccountV2WithWorkOrderSubmit(int index, JSONObject jsonObject, Context context) {
        PLog.debugLog(TAG, () -> "getPaymentAccountV2WithWorkOrderSubmit");
        String orderId = "";
        try {
            JSONObject object = jsonObject.getJSONObject("content");
            orderId = object.getString("orderId");
        } catch (Exception e) {
            orderId = "";
        }
        RetrofitClient.getInstance().create(MsgApiService.class).getPaymentAccountV2(orderId).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<PaymentAccountV2Bean>() {
            @Override
            public void onResult(PaymentAccountV2Bean bean) {
                Loading.stopLoading();
                if (bean != null) {
                    if (bean.isNewCashFlow()) {
                        sellerAccountGatherDialog = new SellerAccountGatherDialog(context, index, jsonObject, bean, true);
                        sellerAccountGatherDialog.show();
                    } else {
                        paymentAccount(index, jsonObject, context);
                    }
                }
            }
        });
    }

    /**
     * Same account query, used for the seller account-error type. The type is passed through to
     * the dialog so it can set its own mode.
     */
    private void getPaymentAccountV2ForException(int index, JSONObject jsonObject, Context context, String type) {
        PLog.debugLog(TAG, () -> "getPaymentAccountV2ForException");
        String orderId = "";
        try {
            JSONObject object = jsonObject.getJSONObject("content");
            orderId = object.getString("orderId");
        } catch (Exception e) {
            orderId = "";
        }
        RetrofitClient.getInstance().create(MsgApiService.class).getPaymentAccountV2(orderId).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<PaymentAccountV2Bean>() {
            @Override
            public void onResult(PaymentAccountV2Bean bean) {
                Loading.stopLoading();
                if (bean != null) {
                    if (bean.isNewCashFlow()) {
                        // A bank-card account with finance remit status 2 shows a toast and no
                        // dialog. getFinanceRemitStatus is checked for null first so the
                        // comparison does not unbox null.
                        if ("SELLER_COLLECTION_ACCOUNT_ERROR".equals(type) && bean.isBankCard() && bean.getFinanceRemitStatus() != null && bean.getFinanceRemitStatus() == 2) {
                            Toaster.showShort("财务提现异常，请等待客服协助处理！");
                            return;
                        }
                        exceptionAccountGatherDialog = new ExceptionAccountGatherDialog(context, index, jsonObject, bean);
                        exceptionAccountGatherDialog.setExceptionAccountGatherDialog(type);
                        exceptionAccountGatherDialog.show();
                    } else {
                        // Outside the new cash flow, the dialog is built without the account bean.
                        exceptionAccountGatherDialog = new ExceptionAccountGatherDialog(context, index, jsonObject);
                        exceptionAccountGatherDialog.setExceptionAccountGatherDialog(type);
                        exceptionAccountGatherDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Fetches the buyer receiver account, then opens the dialog that matches the type. Without an
     * orderId no request is made. Exceptions raised while building the request are swallowed, so
     * nothing appears.
     */
    private void getReceiverAccount(Context context, JSONObject jsonObject, final int index, final String type) {
        try {
            JSONObject object = jsonObject.getJSONObject("content");
            if (object.containsKey("orderId")) {
                RetrofitClient.getInstance()
                        .create(MsgApiService.class)
                        .getReceiverAccount(object.getString("orderId"))
                        .compose(RxUtils.bindToLifecycle(context))
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new ApiDisposableObserver<ReceiverAccountEntity>() {
                            @Override
                            public void onResult(ReceiverAccountEntity entity) {
                                // A null singleAccount flag is treated like a single account. Each
                                // of the four types opens the same dialog in both branches, and a
                                // type outside them opens nothing.
                                if (entity.getSingleAccount() == null) {
                                    if (type.equals("CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT")) {
                                        buyerRefundAccountNumberDialog = new BuyerRefundAccountNumberDialog(context, index, jsonObject, entity);
                                        buyerRefundAccountNumberDialog.show();
                                        return;
                                    } else if (type.equals("BUYER_COLLECTION_ACCOUNT_ERROR")) {
                                        theBuyerFillsInTheAccountNumberDialog = new TheBuyerFillsInTheAccountNumberDialog(context, index, jsonObject, entity);
                                        theBuyerFillsInTheAccountNumberDialog.setType(type);
                                        theBuyerFillsInTheAccountNumberDialog.show();
                                        return;
                                    } else if (type.equals("CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT_AGENCY")) {
                                        buyerAccountGatherDialog = new BuyerAccountGatherDialog(context, index, jsonObject, entity);
                                        buyerAccountGatherDialog.show();
                                        return;
                                    } else if (type.equals("BUYER_COLLECTION_ACCOUNT_ERROR_AGENCY")) {
                                        buyerExceptionAccountGatherDialog = new BuyerExceptionAccountGatherDialog(context, index, jsonObject, entity);
                                        buyerExceptionAccountGatherDialog.setExceptionAccountGatherDialog(type);
                                        buyerExceptionAccountGatherDialog.show();
                                        return;
                                    }
                                } else {
                                    // An explicit false means the order collects into several
                                    // accounts; the user is told to contact support and no dialog
                                    // opens.
                                    if (!entity.getSingleAccount()) {
                                        Toaster.showShort("当前订单为多账户收款订单，请联系客服处理！");
                                    } else {
                                        if (type.equals("CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT")) {
                                            buyerRefundAccountNumberDialog = new BuyerRefundAccountNumberDialog(context, index, jsonObject, entity);
                                            buyerRefundAccountNumberDialog.show();
                                            return;
                                        } else if (type.equals("BUYER_COLLECTION_ACCOUNT_ERROR")) {
                                            theBuyerFillsInTheAccountNumberDialog = new TheBuyerFillsInTheAccountNumberDialog(context, index, jsonObject, entity);
                                            theBuyerFillsInTheAccountNumberDialog.setType(type);
                                            theBuyerFillsInTheAccountNumberDialog.show();
                                            return;
                                        } else if (type.equals("CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT_AGENCY")) {
                                            buyerAccountGatherDialog = new BuyerAccountGatherDialog(context, index, jsonObject, entity);
                                            buyerAccountGatherDialog.show();
                                            return;
                                        } else if (type.equals("BUYER_COLLECTION_ACCOUNT_ERROR_AGENCY")) {
                                            buyerExceptionAccountGatherDialog = new BuyerExceptionAccountGatherDialog(context, index, jsonObject, entity);
                                            buyerExceptionAccountGatherDialog.setExceptionAccountGatherDialog(type);
                                            buyerExceptionAccountGatherDialog.show();
                                        }
                                    }
                                }
                            }
                        });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks the seller's verification before the older account form. Status "2" sends the user to
     * real-name verification and "3" to OCR verification. Any other status opens the gather dialog
     * without account data.
     */
    private void paymentAccount(int index, JSONObject jsonObject, Context context) {
        PLog.debugLog(TAG, () -> "paymentAccount");
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", jsonObject.getJSONObject("content").getString("orderId"));

        RetrofitClient.getInstance().create(MsgApiService.class).paymentAccount(map).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<CommonEntity>() {
            @Override
            public void onResult(CommonEntity entity) {
                Loading.stopLoading();
                // getStatus must not be null; Java's switch on a String does not accept it.
                switch (entity.getStatus()) {
                    case "2":
                        showAuthDialog(context, "你当前暂未进行实名认证，请前往认证后在进行交易！", "/user/RealName");
                        break;

                    case "3":
                        showAuthDialog(context, "你当前暂未进行实人认证，请前往认证后在进行交易！", "/user/Ocr");
                        break;
                    default:
                        sellerAccountGatherDialog = new SellerAccountGatherDialog(context, index, jsonObject);
                        sellerAccountGatherDialog.show();
                        break;
                }
            }
        });
    }

    /**
     * Two-button prompt whose confirm button routes to the given verification page. Cancel has no
     * listener.
     */
    private void showAuthDialog(Context context, String message, String url) {
        new DoubleButtonDialogBuilder(context).title("提示").message(message).cancelText("取消").sureText("立即认证").setSureOnClickListener(v -> ARouter.getInstance().build(url).navigation()).build().show();
    }

    /**
     * Loads the form for this button and card from the server. The response is handed, together
     * with the card JSON and index, to the submit dialog. A null response ends silently after
     * stopping the loading indicator.
     */
    private void fromData(final int index, JSONObject jsonObject, Context context) {
        Loading.showLoading(context);

        JSONObject object = jsonObject.getJSONObject("content");

        Map<String, Object> map = new HashMap<>();
        // buttonIndex is the resolved entry index, so a single-button card always sends 0.
        map.put("buttonIndex", index);
        map.put("cardId", object.getString("cardId"));
        map.put("nodeId", object.getString("nodeId"));
        map.put("orderId", object.getString("orderId"));

        final CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).workOrderCardFromData(map).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<From>() {
            @Override
            public void onResult(From from) {
                Loading.stopLoading();
                if (from == null) {
                    return;
                }
                submitDialog = new WorkOrderV3SubmitDialog(context, index, jsonObject, from);
                submitDialog.show();
            }
        });
    }

    /**
     * Posts the button's strategy and idToken with the card, node, order and type ids, and shows a
     * success toast when the server accepts. The index must already be resolved, because buttons
     * is read at that index directly.
     */
    private void buttonSubmit(int index, JSONObject jsonObject, Context context) {
        Loading.showLoading(context);
        JSONObject object = jsonObject.getJSONObject("content");

        JSONArray buttons = object.getJSONArray("buttons");
        JSONObject jsonObjectt = buttons.getJSONObject(index);

        Map<String, Object> map = new HashMap<>();
        map.put("buttonIndex", index);
        // idToken comes from the button entry, not the card, so each button sends its own token.
        map.put("buttonStrategy", jsonObjectt.getString("strategy"));
        map.put("idToken", jsonObjectt.getString("idToken"));
        map.put("cardId", object.getString("cardId"));
        map.put("nodeId", object.getString("nodeId"));
        map.put("orderId", object.getString("orderId"));
        map.put("type", object.getString("type"));

        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);

        RetrofitClient.getInstance().create(MsgApiService.class).workOrderCardButtonSubmit(map).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Object>() {
            @Override
            public void onResult(Object entity) {
                Loading.stopLoading();
                Toaster.showShort("操作成功");
            }
        });
    }

    /**
     * A row tap only writes the decoded JSON to the log. It always returns false.
     */
    @Override
    protected boolean onItemClick(ViewHolder viewHolder, WorkOrderV3MessageContent data, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        byte[] bytes = data.encode();
        try {
            String s = new String(bytes, "UTF-8");
            MLog.e(s);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * This provider handles exactly the WorkOrderV3MessageContent instances.
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof WorkOrderV3MessageContent) {
            return true;
        }
        return false;
    }

    /**
     * Builds the conversation-list summary. The card title is used when present; otherwise, and on
     * any decode or parse failure, a fixed card-message label is shown.
     */
    @Override
    public Spannable getSummarySpannable(Context context, WorkOrderV3MessageContent workOrderV3MessageContent) {
        String text = "[卡片消息]";
        byte[] bytes = workOrderV3MessageContent.encode();
        try {
            String json = new String(bytes, "UTF-8");
            JSONObject object = JSONObject.parseObject(json);
            JSONObject jsonObject = object.getJSONObject("content");
            String title = jsonObject.getString("title");
            if (!StringUtils.isEmpty(title)) {
                text = title;
            }
        } catch (Exception ignored) {
        }
        return new SpannableString(text);
    }

    /**
     * Routes by the user's compensation record. No record goes to submission. UPDATE or FAIL goes
     * to the update page, SUCC only shows a toast, and any other status opens the details page
     * with the entity attached.
     */
    private void getCompensate(Context context) {
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .compensationInfo()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CompensationInfoEntity>() {
                    @Override
                    public void onResult(CompensationInfoEntity entity) {
                        Loading.stopLoading();
                        if (entity == null) {
                            ARouter.getInstance().build("/user/CompensationSubmit").navigation();
                        } else if ("UPDATE".equals(entity.getStatus()) || "FAIL".equals(entity.getStatus())) {
                            ARouter.getInstance().build("/user/CompensationUpdate").navigation();
                        } else if (entity.getStatus().equals("SUCC")) {
                            Toaster.show("已认证");
                        } else {
                            ARouter.getInstance().build("/user/CompensationDetails").withSerializable("entity", entity).navigation();
                        }
                    }
                });
    }
}
