/*
 * Shows a bottom-anchored, full-width purchase notice that uses the PickerAnim window animation,
 * with a plain title and content rendered by RichText. The constructor calls RichText.initCacheDir
 * before any rendering takes place. initData must come before the first show, because onCreate
 * reads the title and content into the views only once. The close icon and the bottom button both
 * only dismiss.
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

public class BuyNoticeDialog extends Dialog {

  private Context context;
  private TextView buy_notice_title;

  private TextView buy_notice_content;
  public BuyNoticeDialog(Context context) {
    super(context, R.style.DialogStyle);
    // Called at construction, ahead of the RichText rendering in onCreate.
    RichText.initCacheDir(context);
    this.context = context;
  }

  private String title;
  private String content;

  /**
   * Must be called before the first show(). Calls made after onCreate do not change the views.
   */
  public void initData(String title, String content) {
    this.title = title;
    this.content = content;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_buy_notice);

    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
    window.setAttributes(lp);
    window.setWindowAnimations(R.style.PickerAnim);  //添加动画

    buy_notice_title = findViewById(R.id.buy_notice_title);
    buy_notice_title.setText(title);
    findViewById(R.id.buy_notice_close).setOnClickListener(v -> dismiss());
    buy_notice_content = findViewById(R.id.buy_notice_content);
    // Empty content skips rendering and leaves the content TextView as the layout defines it.
    if (!StringUtils.isEmpty(content))
    {

      // Images in the content use the style_f4f4f4_round10 drawable as their placeholder.
      RichText.from(content)
          .bind(context)
          .showBorder(false)
          .placeHolder((holder, config, view) -> context.getResources()
              .getDrawable(R.drawable.style_f4f4f4_round10))
          .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
          .into(buy_notice_content);
    }

    // Both this button and buy_notice_close only dismiss, so nothing is reported back to the
    // caller.
    findViewById(R.id.buy_notice_btn).setOnClickListener(v -> dismiss());
  }
}
