/*
 * Binds the msg_view_rebind_entry layout, whose views are inflated directly into a parent the
 * caller supplies. That parent then serves as the binding's root. inflate adds the layout's views
 * to the parent and then calls bind on the same parent. bind looks up five children and fails on
 * the first one that is absent: three status images, a RebindLoopTextSwitcher and a status text.
 * inflate takes no attach flag, so the views always end up inside the given container.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.card.taskordermsg.rebind.RebindLoopTextSwitcher;

public final class MsgViewRebindEntryBinding implements ViewBinding {
    /**
     * This holds the container passed to bind, not a view created from this layout, and it is
     * stored as a plain View without a cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivProgressStatusIcon;

    @NonNull
    public final ImageView ivProgressStatusInnerBg;

    @NonNull
    public final ImageView ivProgressStatusOuterBg;

    @NonNull
    public final RebindLoopTextSwitcher switcherRebindStatus;

    @NonNull
    public final AppCompatTextView tvRebindStatusInfo;

    private MsgViewRebindEntryBinding(@NonNull View rootView, @NonNull ImageView ivProgressStatusIcon,
            @NonNull ImageView ivProgressStatusInnerBg, @NonNull ImageView ivProgressStatusOuterBg,
            @NonNull RebindLoopTextSwitcher switcherRebindStatus,
            @NonNull AppCompatTextView tvRebindStatusInfo) {
        this.rootView = rootView;
        this.ivProgressStatusIcon = ivProgressStatusIcon;
        this.ivProgressStatusInnerBg = ivProgressStatusInnerBg;
        this.ivProgressStatusOuterBg = ivProgressStatusOuterBg;
        this.switcherRebindStatus = switcherRebindStatus;
        this.tvRebindStatusInfo = tvRebindStatusInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgViewRebindEntryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This check makes a null parent fail here with the message "parent" instead of later
        // inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate adds the new views to parent, which is why bind is handed
        // parent rather than the return value. Calling inflate twice on one parent adds a second
        // copy of the layout's views.
        inflater.inflate(R.layout.msg_view_rebind_entry, parent);
        return bind(parent);
    }

    @NonNull
    public static MsgViewRebindEntryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The five lookups run in this order and id always holds the one being tried, so the
            // id reported on failure is the first one absent in this sequence.
            id = R.id.iv_progress_status_icon;
            ImageView ivProgressStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivProgressStatusIcon == null) {
                break missingId;
            }

            id = R.id.iv_progress_status_inner_bg;
            ImageView ivProgressStatusInnerBg = ViewBindings.findChildViewById(rootView, id);
            if (ivProgressStatusInnerBg == null) {
                break missingId;
            }

            id = R.id.iv_progress_status_outer_bg;
            ImageView ivProgressStatusOuterBg = ViewBindings.findChildViewById(rootView, id);
            if (ivProgressStatusOuterBg == null) {
                break missingId;
            }

            id = R.id.switcher_rebind_status;
            RebindLoopTextSwitcher switcherRebindStatus = ViewBindings.findChildViewById(rootView, id);
            if (switcherRebindStatus == null) {
                break missingId;
            }

            id = R.id.tv_rebind_status_info;
            AppCompatTextView tvRebindStatusInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvRebindStatusInfo == null) {
                break missingId;
            }

            // rootView is passed through unchanged, so getRoot returns whatever view bind was
            // given.
            return new MsgViewRebindEntryBinding(rootView, ivProgressStatusIcon, ivProgressStatusInnerBg,
                    ivProgressStatusOuterBg, switcherRebindStatus, tvRebindStatusInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
