/*
 * An OkHttp interceptor saves the raw Set-Cookie values from each response into the "config"
 * preferences. AddCookiesInterceptor later replays them.
 */
package com.rentera.net

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ReceivedCookiesInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        //如果有cookie
        if (response.headers("Set-Cookie").isNotEmpty()) {
            val cookies = hashSetOf<String>()
            for (header: String in response.headers("Set-Cookie")) {
                cookies.add(header)
            }
            val editor = NetUtils.getContext()!!.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
            editor.putStringSet("cookie", cookies)
            // commit writes synchronously on the OkHttp thread that runs this interceptor.
            editor.commit()
        }
        return response
    }
}
