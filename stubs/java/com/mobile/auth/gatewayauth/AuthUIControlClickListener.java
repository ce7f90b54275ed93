// Stand-in for Aliyun number auth: the auth page's click callback the app implements.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
