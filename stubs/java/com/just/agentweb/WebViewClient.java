// Stand-in for AgentWeb's WebViewClient: the framework client, so pages open inside the WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
