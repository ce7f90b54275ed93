package com.evsatro.res.labels;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The second form of BisectionLabelView, used by the goods and auction filter lists; the same
 * item layouts serve both, so it is one.
 */
public class BisectionLabelViewTow extends BisectionLabelView {

    public BisectionLabelViewTow(Context context) {
        super(context);
    }

    public BisectionLabelViewTow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
