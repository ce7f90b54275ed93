// Stand-in for the account verification SDK (VASDK): called when a verification needs an SMS code.
package com.galtator.vasdk.listeners;

public interface OnCaptchaResultListener {
    void onCaptchaResult(int type, CaptchaController controller);
}
