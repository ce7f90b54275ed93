// Stand-in for the account verification SDK (VASDK): the resource fetcher on OkHttp.
package com.galtator.vasdk.webdelegate.okhttp;

import com.galtator.vasdk.webhttp.WebResourceRequestDelegate;

public class OkHttpWebRequestDelegate implements WebResourceRequestDelegate {
}
