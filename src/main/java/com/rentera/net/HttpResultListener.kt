/*
 * Request callbacks are keyed by urlId, so one listener can tell apart several concurrent
 * requests.
 */
package com.rentera.net

import com.google.gson.JsonElement

interface HttpResultListener {
    //开始请求前
    fun onStart(urlId: Int)

    //请求完成
    fun onEnd(urlId: Int)

    //请求出错
    fun onError(urlId: Int, e: Throwable)

    //网络不可用
    fun onNetWorkError(urlId: Int)

    //请求成功
    fun onSuccess(urlId: Int, value: JsonElement)
}
