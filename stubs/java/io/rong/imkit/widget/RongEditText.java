// Stand-in for the IM kit's RongEditText: the input box of the input bar.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class RongEditText extends AppCompatEditText {
    public RongEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
