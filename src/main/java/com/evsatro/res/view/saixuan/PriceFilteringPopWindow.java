/*
 * Shows a popup with minimum and maximum price inputs and hands both raw strings to a listener
 * when the confirm view is tapped. initView runs from the constructor, so the inputs exist before
 * setInput or any click uses them. A clear action empties both fields, and a background tap
 * dismisses the popup.
 */
package com.evsatro.res.view.saixuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.evsatro.res.R;
import com.evsatro.res.pop.BasePopupWindow;

public class PriceFilteringPopWindow extends BasePopupWindow {
    private Context mContext;
    private AppCompatEditText mini,max;
    private OnClickListener onClickListener;

    public PriceFilteringPopWindow(Context context) {
        super(context);
        mContext = context;
        initView();

    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_layout_one_price_screening, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(0);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);

        mini =  view.findViewById(R.id.item_section_min_value);
        max =  view.findViewById(R.id.item_section_max_value);
        view.findViewById(R.id.ll_bg).setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
        // An empty listener makes the content area clickable, so taps on it are consumed there and
        // do not reach a clickable parent.
        view.findViewById(R.id.cl_content).setOnClickListener(v -> {

        });
        // Clearing only empties the inputs; the listener is not told.
        view.findViewById(R.id.tv_empty).setOnClickListener(v -> {
            if (mini!=null){
                mini.setText("");

            }
            if (max!=null){

                max.setText("");
            }
        });
        // View.OnClickListener is spelled out because this class declares its own OnClickListener,
        // which the bare name would refer to.
        view.findViewById(R.id.tv_screening).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener!=null&&mini!=null&&max!=null){
                    // Texts are passed unparsed, so either may be empty or non-numeric; any
                    // checking is up to the listener.
                    onClickListener.onClick(mini.getText().toString(),max.getText().toString());


                }

            }
        });
    }

    public interface OnClickListener {
        void onClick(String mini,String max);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setInput(String min,String max){
        this.mini.setText(min);
        this.max.setText(max);
    }
}
