package com.rentera.frame.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

object WebViewUtils {

    /** Shows an HTML fragment from the server. */
    @JvmStatic
    fun loadHtml(webView: WebView, html: String) {
        webView.settings.defaultTextEncodingName = "utf-8"
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    /** Hands url to an outside app (the browser). */
    @JvmStatic
    fun startExplorer(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
