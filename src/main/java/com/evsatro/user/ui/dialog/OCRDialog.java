/*
 * Shows a full-width dialog anchored to the bottom of the screen that collects a name and an ID
 * number and hands the edited values to an OnOcrDialogListener. setName and setIdNum only store
 * fields, and onCreate copies them into the EditTexts, so the setters must be called before the
 * dialog is first shown. One TextWatcher serves both fields and enables the confirm button only
 * when both trimmed fields are non-empty. A checkbox image records whether the user has accepted
 * the agreement, which tv_agreement opens through a rich-text request. Confirm is refused with a
 * toast until the box is ticked.
 */
package com.evsatro.user.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.launch.base.LaunchApiService;
import com.evsatro.user.R;

import java.util.HashMap;
import java.util.Map;

public class OCRDialog extends Dialog {

    private OnOcrDialogListener onOcrDialogListener;
    private EditText dialog_di_info_name, dialog_di_info_no;
    /**
     * Pending values that onCreate writes into the fields; changing them after the dialog is
     * created does not update what is shown.
     */
    private String name, idNum;
    /**
     * Applied only to the ID field in onCreate; false stops the ID EditText from taking focus, so
     * the user cannot edit it.
     */
    private boolean focusable;
    /**
     * Agreement acceptance; each new dialog starts false, and only a tap on read_img changes it.
     */
    private boolean isRead = false;
    private ImageView read_img;
    private TextView tv_agreement;

    public OCRDialog setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Passing false for focusable leaves the prefilled ID unchangeable while the name stays
     * editable.
     */
    public OCRDialog setIdNum(String idNum, boolean focusable) {
        this.idNum = idNum;
        this.focusable = focusable;
        return this;
    }

    public OCRDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ocr);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        dialog_di_info_name = findViewById(R.id.dialog_di_info_name);
        dialog_di_info_name.setText(name);
        dialog_di_info_no = findViewById(R.id.dialog_di_info_no);
        dialog_di_info_no.setText(idNum);
        dialog_di_info_no.setFocusable(focusable);

        read_img = findViewById(R.id.read_img);
        tv_agreement = findViewById(R.id.tv_agreement);
        // Uses the unchecked icon so the image matches isRead starting as false.
        read_img.setImageResource(R.mipmap.icon_checked_normal);


        read_img.setOnClickListener(view ->  {
            //切换已读和未读状态
            if (isRead){
                isRead = false;
                read_img.setImageResource(R.mipmap.icon_checked_normal);
            }else {
                isRead = true;
                read_img.setImageResource(R.mipmap.icon_checked);
            }
        });

        tv_agreement.setOnClickListener(view ->  {
            richTextDetails();
        });

        // The watcher ignores the Editable it is given and rereads both EditTexts, so an edit in
        // either field re-evaluates the pair. Until the first edit, the button keeps whatever
        // state the layout gives it.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input counts as empty, e.g. "   " in either field
                // disables the button and greys its background.
                String mName = dialog_di_info_name.getText().toString().trim();
                String mNo = dialog_di_info_no.getText().toString().trim();
                boolean nameNull = TextUtils.isEmpty(mName);
                boolean noNull = TextUtils.isEmpty(mNo);
                if (nameNull || noNull) {
                    findViewById(R.id.dialog_di_info_btn).setEnabled(false);
                    findViewById(R.id.dialog_di_info_btn).setBackground(getContext().getResources().getDrawable(R.drawable.style_dddddd_round_12));
                } else {
                    findViewById(R.id.dialog_di_info_btn).setEnabled(true);
                    findViewById(R.id.dialog_di_info_btn).setBackground(getContext().getResources().getDrawable(R.drawable.style_e60f0f_round12));
                }
            }
        };
        dialog_di_info_name.addTextChangedListener(textWatcher);
        dialog_di_info_no.addTextChangedListener(textWatcher);
        findViewById(R.id.dialog_di_info_close).setOnClickListener(v -> {dismiss();});
        findViewById(R.id.dialog_di_info_btn).setOnClickListener(v -> {
            // An unticked box blocks the listener entirely, even when both fields are filled.
            if (!isRead){
                Toaster.show("请先阅读并勾选实人认证服务授权协议");
                return;
            }
            // With no listener set, the click does nothing and the dialog stays open.
            if (onOcrDialogListener != null) {
                dismiss();
                // The listener receives the untrimmed text, unlike the trimmed values the watcher
                // checks.
                onOcrDialogListener.onClickSure(dialog_di_info_name.getText().toString(), dialog_di_info_no.getText().toString());
            }
        });
    }

    public OCRDialog setOnIdCardDialogListener(OnOcrDialogListener onOcrDialogListener) {
        this.onOcrDialogListener = onOcrDialogListener;
        return this;
    }

    public interface OnOcrDialogListener {
        void onClickSure(String name, String idNum);
    }

    /**
     * Requests the rich-text entry with id 64. On a non-null answer it opens the /other/RichText
     * route with the entity and isHide set to true. The dialog itself is left open.
     */
    public void richTextDetails() {
        Map map = new HashMap();
        map.put("id", 64);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(LaunchApiService.class).richTextDetails(commonRequest)
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity answer) {
                        if (answer != null) {
                            ARouter.getInstance().build("/other/RichText").withSerializable("entity", answer).withSerializable("isHide", true).navigation();
                        }
                    }
                });
    }
}
