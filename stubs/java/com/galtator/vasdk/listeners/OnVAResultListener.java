// Stand-in for the account verification SDK (VASDK): the final result of a verification, a JSON text with "code" and "msg".
package com.galtator.vasdk.listeners;

import com.alibaba.fastjson.JSONObject;

public interface OnVAResultListener {
    void onResult(String source, String result, JSONObject extra);
}
