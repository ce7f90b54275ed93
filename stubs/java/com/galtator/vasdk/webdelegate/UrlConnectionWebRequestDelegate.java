// Stand-in for the account verification SDK (VASDK): the resource fetcher on HttpURLConnection, for builds without OkHttp.
package com.galtator.vasdk.webdelegate;

import com.galtator.vasdk.webhttp.WebResourceRequestDelegate;

public class UrlConnectionWebRequestDelegate implements WebResourceRequestDelegate {
}
