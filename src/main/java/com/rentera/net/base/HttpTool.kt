/*
 * Builds one shared Retrofit service for form and multipart POSTs and hands each call, with its
 * request id, to RetrofitTool.POST along with the caller's lifecycle and listener. The service and
 * base address live in the companion, so all HttpTool instances share them. setBaseUrl must set an
 * absolute address before the first request, and it drops the service so the next request rebuilds
 * it.
 */
package com.rentera.net.base

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.rentera.net.AddCookiesInterceptor
import com.rentera.net.HttpResultListener
import com.rentera.net.ReceivedCookiesInterceptor
import com.rentera.net.RetrofitAdapter
import com.rentera.net.RetrofitTool
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Url

/**
 * Sends requests to base URL + path, ended with the given lifecycle, with replies going to listener.
 */
class HttpTool(private val lifecycle: LifecycleProvider<*>, private val listener: HttpResultListener?) {

    //表单提交
    fun getPost(api: BaseEnum, params: Map<String, String>) {
        RetrofitTool.POST(api.getId(), service().post(baseUrl.trimEnd('/') + api.getUrl(), params), lifecycle, listener)
    }

    //文件上传
    fun getMult(api: BaseEnum, parts: Map<String, RequestBody>) {
        RetrofitTool.POST(api.getId(), service().mult(baseUrl.trimEnd('/') + api.getUrl(), parts), lifecycle, listener)
    }

    /**
     * Keeps Kotlin from writing the Map value types as wildcards, which Retrofit refuses in
     * service method parameters.
     */
    @JvmSuppressWildcards
    interface Api {
        @FormUrlEncoded
        @POST
        fun post(@Url url: String, @FieldMap params: Map<String, String>): Observable<JsonElement>

        @Multipart
        @POST
        fun mult(@Url url: String, @PartMap parts: Map<String, RequestBody>): Observable<JsonElement>
    }

    companion object {
        private var baseUrl = ""
        private var api: Api? = null

        /**
         * Later requests go to the new address.
         */
        @JvmStatic
        fun setBaseUrl(url: String) {
            baseUrl = url
            api = null
        }

        private fun service(): Api {
            // Retrofit's base must end in a slash, though each call's absolute @Url replaces it;
            // the built service stays in api until setBaseUrl clears it.
            return api ?: Retrofit.Builder()
                .baseUrl(baseUrl.trimEnd('/') + "/")
                .client(OkHttpClient.Builder().addInterceptor(AddCookiesInterceptor()).addInterceptor(ReceivedCookiesInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(JsonElement::class.java, RetrofitAdapter()).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Api::class.java).also { api = it }
        }
    }
}
