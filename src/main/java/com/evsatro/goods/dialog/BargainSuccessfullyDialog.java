/*
 * Shows a bottom-anchored dialog after a successful bargain, with buttons that report the user's
 * choice through OnBtnClickListener. onCreate calls ConfigUtils.config and subscribes to the
 * Boolean "main_official_account_switch" message on Messenger, showing the cl_wx block when the
 * value is true. The overridden dismiss removes that subscription. The close, view-details and
 * browse buttons dismiss the dialog, while the follow button only fires its callback and leaves
 * the dialog open.
 */
package com.evsatro.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.goods.R;

public class BargainSuccessfullyDialog extends Dialog {

  private OnBtnClickListener mOnClickListener;
  private Context mContext;

  public BargainSuccessfullyDialog(Context mContext) {
    super(mContext, R.style.DialogStyle);
    this.mContext = mContext;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_bargain_successfully);

    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
    window.setAttributes(lp);

    ConfigUtils.getInstance().config(mContext);

    // The subscription is keyed on this dialog, so dismiss() can remove it with the same key. A
    // false value leaves cl_wx as the layout defines it.
    Messenger.getDefault()
        .register(this, "main_official_account_switch", Boolean.class, aBoolean -> {
          if(aBoolean){
            try {
              findViewById(R.id.cl_wx).setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
          }
        });

    // The close button calls onDismiss before dismissing, while the other two closing buttons
    // dismiss first and call back afterwards.
    findViewById(R.id.iv_delete).setOnClickListener(v -> {
      if (mOnClickListener != null) {
        mOnClickListener.onDismiss();
      }
      dismiss();
    });

    //查看详情
    findViewById(R.id.tv_view_details).setOnClickListener(v -> {

      dismiss();

      if (mOnClickListener != null) {
        mOnClickListener.onViewDetails();
      }
    });

    //继续浏览其他商品
    findViewById(R.id.tv_browse_other_products).setOnClickListener(v -> {

      dismiss();

      if (mOnClickListener != null) {
        mOnClickListener.onBrowseOtherProducts();
      }
    });

    //前往关注微信公众号
    findViewById(R.id.tv_go_follow).setOnClickListener(v -> {

      if (mOnClickListener != null) {
        mOnClickListener.onGoFollow();
      }
    });
  }

  /**
   * The close, view-details and browse buttons all close through here, so the Messenger
   * registration made in onCreate is released before the window goes away.
   */
  @Override
  public void dismiss() {

    Messenger.getDefault()
        .unregister(this);
    super.dismiss();
  }

  public void setOnClickListener(OnBtnClickListener onClickListener) {

    mOnClickListener = onClickListener;
  }

  public interface OnBtnClickListener {

    public void onGoFollow();

    public void onViewDetails();

    public void onBrowseOtherProducts();

    public void onDismiss();
  }
}
