/*
 * Shows a centered notice dialog 85% of the screen wide, with a plain title and content rendered
 * by RichText. initData must be called before the dialog is first shown, because onCreate reads
 * title and content only once. Later calls do not refresh a dialog that has already been created.
 * The close icon and the bottom button both just dismiss it.
 */
package com.evsatro.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.res.richtext.RichText;

public class BargainingNoticeDialog extends Dialog {

  private Context mContext;
  private TextView buy_notice_title;

  private TextView buy_notice_content;
  public BargainingNoticeDialog(Context context) {
    super(context, R.style.DialogStyle);
    mContext = context;
  }

  /**
   * Kept until onCreate. Empty content leaves the content view as the layout defines it.
   */
  private String title;
  private String content;

  public void initData(String title, String content) {
    this.title = title;
    this.content = content;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_bargaining_notice);

    Window window = getWindow();
    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = window.getAttributes();
    // Example: a 1080-pixel-wide display gives (int)(1080 × 0.85) = 918 pixels.
    lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels*0.85); //设置宽度
    window.setAttributes(lp);

    buy_notice_title = findViewById(R.id.buy_notice_title);
    buy_notice_title.setText(title);
    findViewById(R.id.buy_notice_close).setOnClickListener(v -> dismiss());
    buy_notice_content = findViewById(R.id.buy_notice_content);
    if (!StringUtils.isEmpty(content))
    {

      // Binds to the stored context and returns the style_f4f4f4_round10 drawable as the
      // placeholder for every image in the content.
      RichText.from(content)
          .bind(mContext)
          .showBorder(false)
          .placeHolder((holder, config, view) -> mContext.getResources()
              .getDrawable(R.drawable.style_f4f4f4_round10))
          .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
          .into(buy_notice_content);
    }

    findViewById(R.id.buy_notice_btn).setOnClickListener(v -> dismiss());
  }
}
