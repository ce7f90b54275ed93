// Stand-in for the account verification SDK (VASDK): events along a verification, such as "captcha_show" and "captcha_hidden".
package com.galtator.vasdk.listeners;

import com.alibaba.fastjson.JSONObject;

public interface OnVAEventListener {
    void onEvent(String source, String event, JSONObject data);
}
