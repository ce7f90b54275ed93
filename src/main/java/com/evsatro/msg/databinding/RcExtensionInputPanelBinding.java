/*
 * Binds rc_extension_input_panel, a ConstraintLayout root. It holds a RongEditText, emoji, add and
 * voice-toggle image buttons, a send TextView, a press-to-speech TextView, a status TextView and
 * two LinearLayout groups. Inflate produces the tree, and bind finds all nine children by ID in
 * field order, throwing on the first missing one, so every public field is set once a binding
 * exists. The binding keeps only these fixed view references and holds no other state.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

import io.rong.imkit.widget.RongEditText;

public final class RcExtensionInputPanelBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. The inflated root must be a ConstraintLayout, or the
   * final cast in bind throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RongEditText editBtn;

  @NonNull
  public final ImageView inputPanelAddBtn;

  @NonNull
  public final ImageView inputPanelEmojiBtn;

  @NonNull
  public final TextView inputPanelSendBtn;

  @NonNull
  public final ImageView inputPanelVoiceToggle;

  @NonNull
  public final LinearLayout llInputPanelAddSend;

  @NonNull
  public final LinearLayout llInputPanelEmojiAddSend;

  @NonNull
  public final TextView pressToSpeechBtn;

  @NonNull
  public final TextView tvRyTipsStatus;

  /**
   * Only bind calls this, and only after all nine lookups have succeeded.
   */
  private RcExtensionInputPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RongEditText editBtn, @NonNull ImageView inputPanelAddBtn,
      @NonNull ImageView inputPanelEmojiBtn, @NonNull TextView inputPanelSendBtn,
      @NonNull ImageView inputPanelVoiceToggle, @NonNull LinearLayout llInputPanelAddSend,
      @NonNull LinearLayout llInputPanelEmojiAddSend, @NonNull TextView pressToSpeechBtn,
      @NonNull TextView tvRyTipsStatus) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.inputPanelAddBtn = inputPanelAddBtn;
    this.inputPanelEmojiBtn = inputPanelEmojiBtn;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.inputPanelVoiceToggle = inputPanelVoiceToggle;
    this.llInputPanelAddSend = llInputPanelAddSend;
    this.llInputPanelEmojiAddSend = llInputPanelEmojiAddSend;
    this.pressToSpeechBtn = pressToSpeechBtn;
    this.tvRyTipsStatus = tvRyTipsStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the returned root equal to the panel itself. The
    // parent then gives layout params only, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_extension_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtensionInputPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing. For example, with
      // edit_btn and input_panel_send_btn both absent, the message names edit_btn.
      id = R.id.edit_btn;
      // A view found under this ID must be a RongEditText. The generic return value is cast at
      // this assignment, so a view of another class throws ClassCastException instead of reaching
      // the missing-ID error.
      RongEditText editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_add_btn;
      ImageView inputPanelAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelAddBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_emoji_btn;
      ImageView inputPanelEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelEmojiBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      TextView inputPanelSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_voice_toggle;
      ImageView inputPanelVoiceToggle = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelVoiceToggle == null) {
        break missingId;
      }

      id = R.id.ll_input_panel_add_send;
      LinearLayout llInputPanelAddSend = ViewBindings.findChildViewById(rootView, id);
      if (llInputPanelAddSend == null) {
        break missingId;
      }

      id = R.id.ll_input_panel_emoji_add_send;
      LinearLayout llInputPanelEmojiAddSend = ViewBindings.findChildViewById(rootView, id);
      if (llInputPanelEmojiAddSend == null) {
        break missingId;
      }

      id = R.id.press_to_speech_btn;
      TextView pressToSpeechBtn = ViewBindings.findChildViewById(rootView, id);
      if (pressToSpeechBtn == null) {
        break missingId;
      }

      id = R.id.tv_ry_tips_status;
      TextView tvRyTipsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRyTipsStatus == null) {
        break missingId;
      }

      // The four TextView arguments would compile in any order among themselves, and so would the
      // three ImageView arguments. The order here must therefore follow the constructor exactly.
      return new RcExtensionInputPanelBinding((ConstraintLayout) rootView, editBtn, inputPanelAddBtn,
          inputPanelEmojiBtn, inputPanelSendBtn, inputPanelVoiceToggle, llInputPanelAddSend,
          llInputPanelEmojiAddSend, pressToSpeechBtn, tvRyTipsStatus);
    }
    // This is reached only through break, with id holding the failing lookup's ID, which is turned
    // into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
