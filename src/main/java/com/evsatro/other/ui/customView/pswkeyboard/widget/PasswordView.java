/*
 * Inflates the withdrawal password popup and wires clicks on the keypad grid into a six-character
 * buffer. A digit press appends that key's value from the keypad's value list and fills the next
 * box. Delete removes the last character and clears its box. A press that brings the length to six
 * hands the whole string to the finish listener. The amount, fee, cancel and keypad views are
 * returned by getters so the caller can fill them and wire them.
 */
package com.evsatro.other.ui.customView.pswkeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsatro.other.R;
import com.evsatro.other.ui.customView.pswkeyboard.OnPasswordInputFinish;

/**
 * Six-digit password entry above the amount, fee and net amount of a withdrawal. Digits come from
 * the VirtualKeyboardView under it; the sixth digit hands the password to the finish listener.
 */
public class PasswordView extends RelativeLayout {

    private static final int LENGTH = 6;

    private final TextView textAmount;
    private final TextView textFee;
    private final TextView textActualAmount;
    private final ImageView imgCancel;
    private final VirtualKeyboardView virtualKeyboardView;
    private final TextView[] passwordBoxes = new TextView[LENGTH];
    /**
     * Holds the digits typed so far. Its length is also the index of the next empty box, and it
     * never exceeds LENGTH.
     */
    private final StringBuilder password = new StringBuilder();
    private OnPasswordInputFinish onFinishInput;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_password_view, this, true);
        textAmount = view.findViewById(R.id.tv_amount);
        textFee = view.findViewById(R.id.tv_fee);
        textActualAmount = view.findViewById(R.id.tv_actual_amount);
        imgCancel = view.findViewById(R.id.img_cancel);
        virtualKeyboardView = view.findViewById(R.id.virtualKeyboardView);
        // Box ids are listed in display order, so passwordBoxes[i] shows the (i+1)th digit.
        int[] boxes = {R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3, R.id.tv_pass4, R.id.tv_pass5, R.id.tv_pass6};
        for (int i = 0; i < LENGTH; i++) {
            passwordBoxes[i] = view.findViewById(boxes[i]);
        }
        // The grid position is used both as the key constant and as the index into the value list,
        // so the position alone decides the action.
        virtualKeyboardView.getGridView().setOnItemClickListener((parent, itemView, position, id) -> {
            if (position == VirtualKeyboardView.KEY_DELETE) {
                if (password.length() > 0) {
                    password.deleteCharAt(password.length() - 1);
                    // After the delete, the length equals the index of the box that held the
                    // removed digit. For example, length 3 drops to 2 and box 2 is cleared.
                    passwordBoxes[password.length()].setText("");
                }
            } else if (position != VirtualKeyboardView.KEY_BLANK && password.length() < LENGTH) {
                // The blank key is ignored, and so is any key pressed once six characters are
                // stored.
                password.append(virtualKeyboardView.getValueList().get(position));
                // The digit itself is not shown, only that the box is filled.
                passwordBoxes[password.length() - 1].setText("●");
                // With no listener set, the six digits stay in the boxes and nothing is reported.
                // Pressing delete and then a digit brings the length back to six and reports
                // again.
                if (password.length() == LENGTH && onFinishInput != null) {
                    onFinishInput.inputFinish(password.toString());
                }
            }
        });
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public TextView getTextAmount() {
        return textAmount;
    }

    public TextView getTextFee() {
        return textFee;
    }

    public TextView getTextActualAmount() {
        return textActualAmount;
    }

    public ImageView getImgCancel() {
        return imgCancel;
    }

    public VirtualKeyboardView getVirtualKeyboardView() {
        return virtualKeyboardView;
    }
}
