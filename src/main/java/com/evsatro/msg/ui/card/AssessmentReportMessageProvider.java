/*
 * Renders the assessment-report card without a bubble and with read state shown. bind turns the
 * message back into bytes and parses the JSON. It takes fields from a nested content object or,
 * when that is missing, from the top level. It then fills the title, server subtitle, amount and
 * score, and loads the icon with Glide. Any parse failure is printed and leaves the views as they
 * were. The list summary is a fixed label, and taps are not handled.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 测号报告消息 Provider
 * 显示测号完成后的报告卡片，包含：
 * - 账号图标
 * - 账号名称（如：王者荣耀-2345982）
 * - 大区（如：微信区-英雄S11）
 * - 浮动金额（如：¥35）
 * - 综合值（如：78/100）
 */
public class AssessmentReportMessageProvider extends BaseMessageItemProvider<AssessmentReportMessageContent> {

    /**
     * No bubble is drawn around the card, and read receipts are shown for it.
     */
    public AssessmentReportMessageProvider() {
        this.mConfig.showContentBubble = false;
        this.mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        View view = mInflater.inflate(R.layout.custom_msg_assessment_report, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentViewHolder,
                                                AssessmentReportMessageContent assessmentReportMsgContent,
                                                UiMessage uiMessage, int i, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> iViewProviderListener) {
        ShapeableImageView ivGameIcon = viewHolder.getView(R.id.iv_assessment_game_icon);
        TextView tvTitle = viewHolder.getView(R.id.tv_assessment_title);
        TextView tvSubtitle = viewHolder.getView(R.id.tv_assessment_subtitle);
        TextView tvAmount = viewHolder.getView(R.id.tv_assessment_amount);
        TextView tvScore = viewHolder.getView(R.id.tv_assessment_score);

        byte[] rawData = assessmentReportMsgContent.encode();
        try {
            if (rawData != null) {
                String jsonStr = new String(rawData, "UTF-8");
                if (!StringUtils.isEmpty(jsonStr)) {
                    JSONObject json = JSONObject.parseObject(jsonStr);
                    JSONObject content = json.getJSONObject("content");
                    // Falls back to the top-level object, so payloads that put the fields at the
                    // root still render.
                    if (content == null) {
                        content = json;
                    }

                    // 1. 账号图标
                    String gameIcon = content.getString("gameIcon");

                    // 2. 账号名称，如 "王者荣耀-2345982"
                    String gameName = content.getString("gameName");
                    String assessmentId = content.getString("assessmentId");
                    // Uses id when assessmentId is absent or empty.
                    if (StringUtils.isEmpty(assessmentId)) {
                        assessmentId = content.getString("id");
                    }
                    String title;
                    // Example: gameName "A" with id "123" gives "A-123". With no id the title is
                    // "A". With no name the title is empty, even if an id exists.
                    if (!StringUtils.isEmpty(gameName) && !StringUtils.isEmpty(assessmentId)) {
                        title = gameName + "-" + assessmentId;
                    } else {
                        title = StringUtils.isEmpty(gameName) ? "" : gameName;
                    }
                    tvTitle.setText(title);

                    // 3. 大区，如 "微信区-英雄S11"
                    String gameServerFullName = content.getString("gameServerFullName");
                    tvSubtitle.setText(StringUtils.isEmpty(gameServerFullName) ? "" : gameServerFullName);
                    // The subtitle is removed from the layout when there is no server name, so it
                    // takes no space.
                    tvSubtitle.setVisibility(StringUtils.isEmpty(gameServerFullName) ? View.GONE : View.VISIBLE);

                    // 4. 浮动金额，如 "¥35"
                    String floatAmount = content.getString("floatAmount");
                    // The amount is shown as sent, with a yuan sign in front: "35" becomes "¥35".
                    tvAmount.setText(StringUtils.isEmpty(floatAmount) ? "" : "¥" + floatAmount);

                    // 5. 综合值，如 "78/100"
                    String averageScore = content.getString("averageScore");
                    // The score is shown against a fixed 100, so "78" displays as "78/100".
                    tvScore.setText(StringUtils.isEmpty(averageScore) ? "" : averageScore + "/100");

                    // 使用 Glide 加载图标图片
                    if (!TextUtils.isEmpty(gameIcon)) {
                        Glide.with(viewHolder.getContext())
                                .load(gameIcon)
                                .placeholder(R.mipmap.icon_pzlogo)
                                .error(R.mipmap.icon_pzlogo)
                                .into(ivGameIcon);
                    } else {
                        ivGameIcon.setImageResource(R.mipmap.icon_pzlogo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof AssessmentReportMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, AssessmentReportMessageContent assessmentReportMsgContent) {
        // A fixed label used as the preview text for this message type in conversation lists.
        return new SpannableString("[账号资产]");
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, AssessmentReportMessageContent cardContent,
                                  UiMessage message, int position, List<UiMessage> messages,
                                  IViewProviderListener<UiMessage> listener) {
        return false;
    }
}
