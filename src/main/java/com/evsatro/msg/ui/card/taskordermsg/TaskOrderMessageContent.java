/*
 * Holds a task-order card message as a raw UTF-8 string that the IM library encodes, stores and
 * passes between components. The byte-array constructor and encode() convert between wire bytes
 * and the string. writeToParcel() and the Parcel constructor move the extra and the content in one
 * fixed order. CardType gathers the card-kind identifiers, and getMsgJSONObject() parses the body
 * as JSON for callers that read its fields.
 */
package com.evsatro.msg.ui.card.taskordermsg;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * The tag string selects this class for incoming messages of this type. The flags combine the
 * library's persisted and counted markers.
 */
@MessageTag(value = "panzhi:taskOrderMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TaskOrderMessageContent extends MessageContent {
    private static final String TAG = TaskOrderMessageContent.class.getSimpleName();

    /**
     * Card-kind identifiers as string constants whose values equal their names, e.g. REVIEW_ORDER
     * is "REVIEW_ORDER", so a type string can be matched against them with equals().
     */
    public interface CardType {
        String REVIEW_ORDER = "REVIEW_ORDER";
        String SELLER_APPLICATION_LENDERS = "SELLER_APPLICATION_LENDERS";
        String BUYER_REQUESTS_CANCEL_ORDER = "BUYER_REQUESTS_CANCEL_ORDER";
        String PARTIAL_REFUND_OF_THE_ORDER = "PARTIAL_REFUND_OF_THE_ORDER";
        String BLACK_NUMBER_CANCELS_THE_ORDER = "BLACK_NUMBER_CANCELS_THE_ORDER";
        String ORDER_INFORMATION_CONFIRMATION_BUYER = "ORDER_INFORMATION_CONFIRMATION_BUYER";
        String BUYER_DEFAULT_TRANSFER_PAYMENT = "BUYER_DEFAULT_TRANSFER_PAYMENT";
        String ORDER_INFORMATION_CONFIRMATION_SELLER = "ORDER_INFORMATION_CONFIRMATION_SELLER";
        String SELLER_DEFAULTS_TRANSFER_PAYMENT = "SELLER_DEFAULTS_TRANSFER_PAYMENT";
        String SELLER_DEFAULTS_ONLINE_PAYMENT = "SELLER_DEFAULTS_ONLINE_PAYMENT";
        String SELLER_DEFAULTS_ONLINE_PAYMENT_GENERAL = "SELLER_DEFAULTS_ONLINE_PAYMENT_GENERAL";
        String BUYER_DEFAULTS_ON_ONLINE_PAYMENT = "BUYER_DEFAULTS_ON_ONLINE_PAYMENT";
        String BUYER_DEFAULTS_ON_ONLINE_PAYMENT_GENERAL = "BUYER_DEFAULTS_ON_ONLINE_PAYMENT_GENERAL";
        String DEFAULT_OFFLINE_PAYMENT_WITH_CONFIDENCE = "DEFAULT_OFFLINE_PAYMENT_WITH_CONFIDENCE";
        String DEFAULT_ONLINE_PAYMENT_WITH_CONFIDENCE = "DEFAULT_ONLINE_PAYMENT_WITH_CONFIDENCE";
        String IM_CHANGE_PHONE_NUMBER = "IM_CHANGE_PHONE_NUMBER";
        String BUYER_DEFAULTS_SELLER_BINDS_BANK_CARD = "BUYER_DEFAULTS_SELLER_BINDS_BANK_CARD";
        String NO_DEFAULT_ONLINE_PAYMENT = "NO_DEFAULT_ONLINE_PAYMENT";
        String NO_DEFAULT_ONLINE_PAYMENT_GENERAL = "NO_DEFAULT_ONLINE_PAYMENT_GENERAL";
        String NO_DEFAULT_TRANSFER_PAYMENT = "NO_DEFAULT_TRANSFER_PAYMENT";
        String ACCOUNT_VERIFICATION_REPORT = "ACCOUNT_VERIFICATION_REPORT";
        String SELLER_CONFIRM_RECEIVABLE_REAL_NAME = "SELLER_CONFIRM_RECEIVABLE_REAL_NAME";

        String SELLER_COLLECTION_ACCOUNT_NUMBER_GENERAL = "SELLER_COLLECTION_ACCOUNT_NUMBER_GENERAL";

        String SELLER_CHANGES_THE_BINDING = "SELLER_CHANGES_THE_BINDING";
        String BUYER_CONFIRMS_RECEIPT = "BUYER_CONFIRMS_RECEIPT";


        String BUYER_CHECK_NUMBER = "BUYER_CHECK_NUMBER";
        String OPPO_BUYER_CHECK_NUMBER = "OPPO_BUYER_CHECK_NUMBER";
        String SELLER_PROVIDES_TRANSACTION_INFORMATION = "SELLER_PROVIDES_TRANSACTION_INFORMATION";
        String REPEAT_TRANSACTIONS = "REPEAT_TRANSACTIONS";
        String EVALUATE = "EVALUATE";
        String RESUBMIT_THE_PAYOUT_ACCOUNT_GENERAL = "RESUBMIT_THE_PAYOUT_ACCOUNT_GENERAL";
        String RESUBMIT_PAYOUT_ACCOUNT_REFUND = "RESUBMIT_PAYOUT_ACCOUNT_REFUND";
        String RESUBMIT_THE_PAYOUT_ACCOUNT = "RESUBMIT_THE_PAYOUT_ACCOUNT";
        String BUYER_CONFIRM_CHANGE_BIND = "BUYER_CONFIRM_CHANGE_BIND";
        String BUYER_CONFIRM_CHANGE_BIND_AUTOMATIC = "BUYER_CONFIRM_CHANGE_BIND_AUTOMATIC";

        String ACCOUNT_TRANSFER_OPPO = "ACCOUNT_TRANSFER_OPPO";
        String BUYER_OPPO_ACCOUNT_AUTHORIZATION = "BUYER_OPPO_ACCOUNT_AUTHORIZATION";
        String OPPO_SELLER_APPLICATION_LENDERS = "OPPO_SELLER_APPLICATION_LENDERS";
        String THREE_SIDES_BLACK = "THREE_SIDES_BLACK";
        String ACCOUNT_AUTOMATICALLY_REBOUNDING = "ACCOUNT_AUTOMATICALLY_REBOUNDING";
    }

    /**
     * The message body. It stays null until a constructor or setContent() fills it, and while
     * null, encode() returns null rather than empty bytes.
     */
    private String content;

    public TaskOrderMessageContent(byte[] data) {
        // Null data leaves content null, so both encode() and getMsgJSONObject() return null for
        // this message.
        if (data == null)
            return;
        content = new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Replaces the body with no validation. A non-JSON string is still encoded and sent, but
     * getMsgJSONObject() then returns null.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public TaskOrderMessageContent(Parcel in) {
        // The read order must match writeToParcel(). Swapping either side would put the extra into
        // content and the body into the extra.
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Parcelable needs this creator; the framework uses it to rebuild instances through the Parcel
     * constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<TaskOrderMessageContent> CREATOR = new Parcelable.Creator<TaskOrderMessageContent>() {

        @Override
        public TaskOrderMessageContent createFromParcel(Parcel source) {
            return new TaskOrderMessageContent(source);
        }

        @Override
        public TaskOrderMessageContent[] newArray(int size) {
            return new TaskOrderMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        if (content == null)
            return null;
        // Using the same charset as the byte-array constructor keeps non-ASCII text, such as
        // Chinese characters, intact from sender to receiver.
        return content.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    /**
     * Builds the text through encode() and a new String, which yields the same characters as
     * content. Null content and a parse failure both give null because the exception is dropped,
     * so callers must null-check before reading keys.
     */
    public JSONObject getMsgJSONObject() {
        byte[] data = encode();
        if (data == null)
            return null;

        try {
            return JSONObject.parseObject(new String(data, StandardCharsets.UTF_8));
        } catch (Exception e) {
        }
        return null;
    }

}
