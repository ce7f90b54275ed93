package com.evsatro.res.labels;

import android.content.Context;
import android.util.AttributeSet;

/**
 * LabelsView whose rows are split into equal columns, as in the filter pop-ups.
 */
public class BisectionLabelView extends LabelsView {

    public BisectionLabelView(Context context) {
        super(context);
    }

    public BisectionLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getColumns() {
        return 3;
    }
}
