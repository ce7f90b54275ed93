/*
 * Callback that PasswordView invokes with the entered password once input is finished.
 */
package com.evsatro.other.ui.customView.pswkeyboard;

public interface OnPasswordInputFinish {
	public void inputFinish(String psw);
}
