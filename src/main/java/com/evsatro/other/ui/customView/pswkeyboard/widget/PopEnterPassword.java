/*
 * Builds a full-width popup holding a PasswordView that shows an amount, a fee and their
 * difference, then collects a password. When PasswordView reports finished input, the password
 * goes to the InputResult listener if one is set, and the popup closes. The cancel image and the
 * keyboard's back layout also close it, without calling the listener. The listener is read only
 * when input finishes, so setListener can come after construction but must come before the user
 * finishes typing.
 */
package com.evsatro.other.ui.customView.pswkeyboard.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.other.R;
import com.evsatro.other.ui.customView.pswkeyboard.OnPasswordInputFinish;

public class PopEnterPassword extends PopupWindow {


	private Activity mContext;
	private View mMenuView;
	private PasswordView pwdView;
	private String amount;
	private String fee;

	private Double actualAmount;

	public String getPasResult() {
		return pasResult;
	}

	private String pasResult;

	public PopEnterPassword(final Activity context, String amount, String fee) {
		super(context);

		this.amount=amount;
		this.fee=fee;

		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pop_enter_password, null);

		pwdView = mMenuView.findViewById(R.id.pwd_view);

		if(amount!=null){
			pwdView.getTextAmount().setText("￥"+AmountUtils.saveTwoNumber(amount));
		}
		if(fee!=null){
			pwdView.getTextFee().setText("￥"+AmountUtils.saveTwoNumber(fee));
		}
		if(fee!=null&&amount!=null){
			// The actual amount is amount minus fee as doubles, formatted to two decimals; for
			// example "100" and "2.5" give ￥97.50. Both strings must parse, or Double.parseDouble
			// throws NumberFormatException and the constructor fails.
			actualAmount=Double.parseDouble(amount)-Double.parseDouble(fee);
			String actualText=String.format("%.2f",actualAmount);
			pwdView.getTextActualAmount().setText("￥"+actualText);
		}


		pwdView.setOnFinishInput(new OnPasswordInputFinish() {
			@Override
			public void inputFinish(String psw) {
				if (inputResult != null)
					inputResult.inputFinish(psw);
				// Runs after the callback, and runs whether or not a listener was set.
				dismiss();
			}
		});
		pwdView.getImgCancel().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		pwdView.getVirtualKeyboardView().getLayoutBack().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.pop_add_ainm);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x66000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);

	}

	private InputResult inputResult;

	public void setListener(InputResult inputResult) {
		this.inputResult = inputResult;
	}

	public interface InputResult {
		public void inputFinish(String psw);

	}

}
