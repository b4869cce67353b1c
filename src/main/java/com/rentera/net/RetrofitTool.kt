/*
 * Wires a Retrofit observable of JsonElement to an HttpResultListener. compose does the I/O on the
 * io scheduler and delivers results on the main thread. It also binds the stream to a lifecycle so
 * it is disposed when the bound component ends. On subscription the listener gets onNetWorkError
 * or onStart. POST then routes BaseObserver's success and error hooks to the listener, always
 * calling onEnd first.
 */
package com.rentera.net

import com.google.gson.JsonElement
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object RetrofitTool {
    fun <T> compose(urlId: Int, lifecycle: LifecycleTransformer<T>, listener: HttpResultListener?): ObservableTransformer<T, T> {
        return object : ObservableTransformer<T, T> {
            override fun apply(upstream: Observable<T>): ObservableSource<T> {
                return upstream
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(object : Consumer<Disposable> {
                        override fun accept(disposable: Disposable?) {
                            if (!NetUtils.isNetworkAvailable(NetUtils.getContext()!!)) {
                                listener?.onNetWorkError(urlId)
                            }else {
                                listener?.onStart(urlId)
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose<T>(lifecycle)
            }
        }
    }

    fun POST(urlId: Int, observable: Observable<JsonElement>, rxLifecycle: LifecycleProvider<*>, listener: HttpResultListener?) {
        observable
            .compose(compose<JsonElement>(urlId, rxLifecycle.bindToLifecycle(), listener))
            .subscribe(object : BaseObserver(urlId){
                //请求成功，先回调结束再回调成功
                override fun onHandlerSuccess(value: JsonElement, urlId: Int) {
                    listener?.onEnd(urlId)
                    listener?.onSuccess(urlId, value)
                }

                // On error the order mirrors success: onEnd first, then onError.
                override fun onHandlerError(e: Throwable, urlId: Int) {
                    listener?.onEnd(urlId)
                    listener?.onError(urlId, e)
                }
            })
    }
}
