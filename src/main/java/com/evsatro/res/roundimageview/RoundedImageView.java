package com.evsatro.res.roundimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded image view of com.makeramen:roundedimageview under the name the layouts use.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
