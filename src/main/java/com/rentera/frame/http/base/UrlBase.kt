/*
 * Holds the fixed server addresses: init registers the API base URL with HttpTool, and getImageUrl
 * resolves image paths.
 */
package com.rentera.frame.http.base

import com.rentera.frame.utils.StringUtils
import com.rentera.net.base.HttpTool
import java.io.File

/**
 * 功能描述：url基础
 */
object UrlBase{

    var imageUrl: String = "https://oss.example/"

    fun init() {
        HttpTool.setBaseUrl("https://api.example/app")
    }

    /**
     * Empty input, an existing local file path or any http-prefixed text comes back unchanged;
     * otherwise imageUrl is prepended and the result trimmed, so "a.png" becomes imageUrl +
     * "a.png".
     */
    fun getImageUrl(url: String?): String {
        if (StringUtils.isEmpty(url)) {
            return url.toString()
        }
        val file = File(url)
        if (file.isFile)
            return url.toString()
        if (url != null && url.startsWith("http")) {
            return url
        }
        val value = (imageUrl+url).trim()
        println("value:$value")
        return value
    }

}
