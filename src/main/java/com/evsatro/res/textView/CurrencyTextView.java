/*
 * Text view that shows every text it is given with a currency symbol prefix, optionally shrinking
 * the symbol and striking through the whole string. All text paths, including XML text, setText
 * and the property setters, go through processTextInternal, which rebuilds the spans from the
 * current symbol, scale and strike-through fields. Setters that change a field re-apply the
 * current text so the new setting takes effect, and changing the symbol first strips the old one
 * so only one prefix remains.
 */
package com.evsatro.res.textView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evsatro.res.R;

/**
 * 货币符号自定义TextView
 */

public class CurrencyTextView extends AppCompatTextView {

    /**默认的货币符号*/
    private static final String DEFAULT_CURRENCY_SYMBOL = "¥";

    /**默认的货币符号缩放比例*/
    private static final float DEFAULT_SYMBOL_SCALE = 0.7f;

    /**当前的货币符号*/
    private String currencySymbol = DEFAULT_CURRENCY_SYMBOL;

    /**货币符号缩放比例*/
    private float symbolScale = DEFAULT_SYMBOL_SCALE;

    /**是否开启货币符号缩放*/
    private boolean symbolScaleEnabled = true;

    private boolean strikeThroughEnabled = false;

    public CurrencyTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CurrencyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CurrencyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Text set during the superclass constructor was prefixed with the default symbol, so it
        // is stripped with that symbol before the XML symbol is applied; for example XML text 99
        // with symbol $ becomes ¥99, then 99, then $99.
        String previousSymbol = currencySymbol;
        if (attrs != null) {
            // 从自定义属性中获取配置
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CurrencyTextView);
            currencySymbol = typedArray.getString(R.styleable.CurrencyTextView_currencySymbol);

            if (currencySymbol == null) {
                currencySymbol = DEFAULT_CURRENCY_SYMBOL;
            }

            symbolScale = typedArray.getFloat(R.styleable.CurrencyTextView_symbolScale, DEFAULT_SYMBOL_SCALE);
            symbolScaleEnabled = typedArray.getBoolean(R.styleable.CurrencyTextView_symbolScaleEnabled, true);
            strikeThroughEnabled = typedArray.getBoolean(R.styleable.CurrencyTextView_strikeThroughEnabled, false);
            typedArray.recycle();
        }

        // 处理初始文本
        processText(stripSymbol(getText(), previousSymbol));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every external setText is rewritten with the symbol prefix and always stored as
        // spannable, whatever buffer type the caller asked for.
        super.setText(processTextInternal(text), BufferType.SPANNABLE);
    }

    private void processText(CharSequence text) {
        // 保存处理后的文本
        super.setText(processTextInternal(text), BufferType.SPANNABLE);
    }

    private CharSequence processTextInternal(CharSequence text) {
        if (text == null) return "";

        // The fallback matters when setText is reached from the superclass constructor, before
        // field initializers have run and currencySymbol is still null.
        String symbol = this.currencySymbol != null ? this.currencySymbol : DEFAULT_CURRENCY_SYMBOL;
        String plainText = text.toString();

        // The symbol is added only when missing, so text already starting with it keeps a single
        // prefix; for example 12.5 becomes ¥12.5, with the scale span covering index 0 to 1.
        if (!plainText.startsWith(symbol)) {
            plainText = symbol + plainText;
        } else {
            // 已有货币符号时去掉后重新拼接，保证符号只出现一次
            plainText = symbol + plainText.substring(symbol.length());
        }

         SpannableString spannableString = new SpannableString(plainText);
        if (symbolScaleEnabled) {
            spannableString.setSpan(new RelativeSizeSpan(symbolScale),
                    0,
                    symbol.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (strikeThroughEnabled) {
            spannableString.setSpan(new StrikethroughSpan(),
                    0,
                    plainText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return spannableString;
    }

    /**
     * 设置货币符号
     */
    public void setCurrencySymbol(String currencySymbol) {
        // The old symbol must be removed before switching, otherwise ¥12 switched to $ would
        // become $¥12.
        String plain = stripSymbol(getText(), this.currencySymbol);
        this.currencySymbol = currencySymbol != null ? currencySymbol : DEFAULT_CURRENCY_SYMBOL;
        setText(plain);
    }

    private static String stripSymbol(CharSequence text, String symbol) {
        String plain = text == null ? "" : text.toString();
        return symbol != null && plain.startsWith(symbol) ? plain.substring(symbol.length()) : plain;
    }

    /**
     * 设置符号缩放比例
     */
    public void setSymbolScale(float scale) {
        this.symbolScale = scale;
        refreshText();
    }

    /**
     * 设置是否启用符号缩放
     */
    public void setSymbolScaleEnabled(boolean enabled) {
        this.symbolScaleEnabled = enabled;
        refreshText();
    }

    public void setStrikeThroughEnabled(boolean enabled) {
        this.strikeThroughEnabled = enabled;
        refreshText();
    }

    /**
     * Re-setting the displayed text rebuilds the spans from the current flags; the prefix it
     * already carries is kept, not doubled.
     */
    private void refreshText() {
        CharSequence currentText = getText();
        if (currentText != null) {
            setText(currentText.toString());
        }
    }
}
