/*
 * An OkHttp interceptor adds a Cookie header for each string that ReceivedCookiesInterceptor saved
 * under "cookie" in the "config" preferences. NetUtils.init must have run first, or getContext
 * throws.
 */
package com.rentera.net

import android.content.Context
import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class AddCookiesInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val preferences = NetUtils.getContext()!!.getSharedPreferences("config", Context.MODE_PRIVATE)
        val cookies = preferences.getStringSet("cookie",null)
        // When nothing is stored yet, the request goes out unchanged.
        cookies?.forEach {
            builder.addHeader("Cookie", it)
            Log.v("OkHttp", "Adding Header: $it")
        }
        return chain.proceed(builder.build())
    }
}
