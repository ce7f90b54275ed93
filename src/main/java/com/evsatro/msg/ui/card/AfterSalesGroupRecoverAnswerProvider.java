/*
 * Renders the answer card of an after-sales recovery questionnaire. The card holds a list of
 * question and answer pairs plus a title line that mentions a person. The bind reads answerList,
 * title and mentionedName from the content object of the message JSON. It hands the list to
 * displayQAFromJson to build styled text and builds the title line with its mention span itself.
 * The default bubble is off so the layout draws the card, and the conversation summary for this
 * type is an empty string.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.Utils;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class AfterSalesGroupRecoverAnswerProvider extends BaseMessageItemProvider<AfterSalesGroupRecoverMessageAnswerContent> {

    private static final String TAG = AfterSalesGroupRecoverAnswerProvider.class.getSimpleName();

    public AfterSalesGroupRecoverAnswerProvider() {
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_after_sales_answer, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder viewHolder, ViewHolder parentViewHolder, AfterSalesGroupRecoverMessageAnswerContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView tv_content = viewHolder.getView(R.id.tv_content);
        TextView tv_question_title = viewHolder.getView(R.id.tv_question_title);

        // The payload is the JSON string returned by encode. A failure at any step is printed, and
        // the views keep what was set before it.
        byte[] contentBytes = content.encode();
        try {
            JSONObject jsonRoot = JSONObject.parseObject(new String(contentBytes, "UTF-8"));
            JSONObject jsonContent = jsonRoot.getJSONObject("content");
            JSONArray answerList = jsonContent.getJSONArray("answerList");
            String mentionedName = jsonContent.getString("mentionedName");
            String title = jsonContent.getString("title");

            displayQAFromJson(answerList, tv_content);

            // Null parts become empty strings, so the line always contains "@". A title "Q" and a
            // name "Li" give "Q@Li".
            String text = (title == null ? "" : title) + "@" + (mentionedName == null ? "" : mentionedName);
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(text);

            // The span is added only when both parts are non-empty. It runs from title.length() to
            // the end of the text, covering the "@" and the name. With "Q@Li", start 1 and end 4
            // mark "@Li".
            if (!TextUtils.isEmpty(mentionedName) && !TextUtils.isEmpty(title)) {
                int start = title.length();
                int end = ("" + title + "@" + mentionedName).length();
                // Colours the mention with the app's blue color resource and drops the underline
                // that a ClickableSpan otherwise draws.
                ClickableSpan clickable = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color0082E6));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View view) {
                    }
                };

                spannable.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//启用点击
                // This transparent background span over the same range works together with the
                // transparent highlight color set below. Together they keep the pressed mention
                // from showing a highlight.
                spannable.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // LinkMovementMethod is what lets a ClickableSpan receive touches inside a TextView.
            tv_question_title.setMovementMethod(LinkMovementMethod.getInstance());
            tv_question_title.setText(spannable);
            tv_question_title.setHighlightColor(Color.TRANSPARENT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析 JSONArray 并直接设置到 TextView
     */
    private void displayQAFromJson(JSONArray jsonArray, TextView textView) {
        // A null list or null view leaves the text untouched.
        if (jsonArray == null || textView == null) {
            return;
        }

        Context context = textView.getContext();
        int questionColor = ContextCompat.getColor(context, R.color.color0A0A0A);
        int answerColor = ContextCompat.getColor(context, R.color.color0A0A0A);

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // Builds one block per item: the question, a newline, then the bold answer. A blank line
        // separates blocks, with none after the last, so two items give "q1\na1\n\nq2\na2". A
        // missing name or answer key becomes an empty string, so the item still adds its newline.
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            String question = item.getString("name");
            String answer = item.getString("answer");

            // 处理空值
            if (question == null) question = "";
            if (answer == null) answer = "";

            // 追加问题
            int questionStart = ssb.length();
            ssb.append(question);
            int questionEnd = ssb.length();
            // The size 12 is given with dip set to true, so question and answer text render at 12
            // dp whatever text size the view itself has.
            ssb.setSpan(new AbsoluteSizeSpan(12, true), questionStart, questionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(questionColor), questionStart, questionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 换行
            ssb.append("\n");

            // 追加答案（粗体）
            int answerStart = ssb.length();
            ssb.append(answer);
            int answerEnd = ssb.length();
            ssb.setSpan(new AbsoluteSizeSpan(12, true), answerStart, answerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), answerStart, answerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(answerColor), answerStart, answerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 添加空行（除最后一组外）
            if (i < jsonArray.size() - 1) {
                ssb.append("\n\n");
            }
        }
        // A multiplier of 1.1 with no added spacing spreads the lines slightly.
        textView.setLineSpacing(0f, 1.1f); // 设置倍数
        textView.setText(ssb);
    }

    /**
     * Item clicks are left unhandled.
     */
    @Override
    protected boolean onItemClick(ViewHolder viewHolder, AfterSalesGroupRecoverMessageAnswerContent content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof AfterSalesGroupRecoverMessageAnswerContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, AfterSalesGroupRecoverMessageAnswerContent content) {
        return new SpannableString("");
    }
}
