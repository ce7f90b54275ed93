/*
 * Binds one message list entry, rooted in a LinearLayoutCompat. It exposes a title inside its own
 * title layout, the content, date and number text views, an icon, the messageTop image, a
 * messageTopCancel text view and a messageStatus view. inflate loads the layout and hands the root
 * to bind, which finds all nine children by id in the order written. Only when all nine are found
 * does bind call the private constructor, so every public field is non-null. A missing child stops
 * binding with a NullPointerException that names that child's id.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class ItemMessageListBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView messageContent;

    @NonNull
    public final AppCompatTextView messageDate;

    @NonNull
    public final AppCompatImageView messageIcon;

    @NonNull
    public final AppCompatTextView messageNumber;

    /**
     * Declared as plain View, so any view class carrying this id satisfies bind; no narrower type
     * is checked.
     */
    @NonNull
    public final View messageStatus;

    @NonNull
    public final AppCompatTextView messageTitle;

    @NonNull
    public final LinearLayoutCompat messageTitleLayout;

    @NonNull
    public final AppCompatImageView messageTop;

    @NonNull
    public final TextView messageTopCancel;

    /**
     * Private: only bind creates instances, after confirming every argument is non-null.
     */
    private ItemMessageListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView messageContent, @NonNull AppCompatTextView messageDate,
            @NonNull AppCompatImageView messageIcon, @NonNull AppCompatTextView messageNumber,
            @NonNull View messageStatus, @NonNull AppCompatTextView messageTitle,
            @NonNull LinearLayoutCompat messageTitleLayout, @NonNull AppCompatImageView messageTop,
            @NonNull TextView messageTopCancel) {
        this.rootView = rootView;
        this.messageContent = messageContent;
        this.messageDate = messageDate;
        this.messageIcon = messageIcon;
        this.messageNumber = messageNumber;
        this.messageStatus = messageStatus;
        this.messageTitle = messageTitle;
        this.messageTitleLayout = messageTitleLayout;
        this.messageTop = messageTop;
        this.messageTopCancel = messageTopCancel;
    }

    /**
     * This override narrows the interface's View return to LinearLayoutCompat, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout attributes are not turned into layout params;
        // whoever adds the view later decides its params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so the returned view is the entry root and not parent;
        // parent, when non-null, is used only to build suitable layout params.
        View root = inflater.inflate(R.layout.item_message_list, parent, false);
        // A true flag needs a non-null parent. The entry is added before bind runs, so a missing
        // child throws after the view is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Every null lookup breaks out of this block to the error lines after it, while success
        // returns from inside. The first miss in the order written is the one reported: if
        // message_date and message_top are both absent, the error names message_date.
        missingId: {
            id = R.id.message_content;
            // findChildViewById searches beneath rootView and returns null for an absent id. A
            // found view of a different class throws ClassCastException on assignment rather than
            // reaching the missing-view path.
            AppCompatTextView messageContent = ViewBindings.findChildViewById(rootView, id);
            if (messageContent == null) {
                break missingId;
            }

            id = R.id.message_date;
            AppCompatTextView messageDate = ViewBindings.findChildViewById(rootView, id);
            if (messageDate == null) {
                break missingId;
            }

            id = R.id.message_icon;
            AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageIcon == null) {
                break missingId;
            }

            id = R.id.message_number;
            AppCompatTextView messageNumber = ViewBindings.findChildViewById(rootView, id);
            if (messageNumber == null) {
                break missingId;
            }

            id = R.id.message_status;
            // The result is assigned to a View, so the only failure here is absence; any widget
            // with this id is accepted.
            View messageStatus = ViewBindings.findChildViewById(rootView, id);
            if (messageStatus == null) {
                break missingId;
            }

            id = R.id.message_title;
            AppCompatTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageTitle == null) {
                break missingId;
            }

            id = R.id.message_title_layout;
            LinearLayoutCompat messageTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageTitleLayout == null) {
                break missingId;
            }

            id = R.id.message_top;
            AppCompatImageView messageTop = ViewBindings.findChildViewById(rootView, id);
            if (messageTop == null) {
                break missingId;
            }

            id = R.id.message_top_cancel;
            TextView messageTopCancel = ViewBindings.findChildViewById(rootView, id);
            if (messageTopCancel == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; this cast requires the root to be a
            // LinearLayoutCompat, or it throws ClassCastException.
            return new ItemMessageListBinding((LinearLayoutCompat) rootView, messageContent, messageDate,
                    messageIcon, messageNumber, messageStatus, messageTitle, messageTitleLayout, messageTop,
                    messageTopCancel);
        }
        // getResourceName gives the full package:type/entry name of the id that failed, for
        // example one ending in :id/message_icon, which is appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
