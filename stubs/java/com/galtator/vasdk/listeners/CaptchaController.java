// Stand-in for the account verification SDK (VASDK): hands the SMS code the user typed back to a running verification.
package com.galtator.vasdk.listeners;

public interface CaptchaController {
    void sendSMSCode(String smsCode);
}
