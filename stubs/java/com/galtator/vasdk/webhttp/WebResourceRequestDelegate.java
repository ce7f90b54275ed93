// Stand-in for the account verification SDK (VASDK): the way its WebView fetches page resources; the stand-in loads no page, so nothing is fetched.
package com.galtator.vasdk.webhttp;

public interface WebResourceRequestDelegate {
}
