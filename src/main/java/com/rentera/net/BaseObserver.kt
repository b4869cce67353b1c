/*
 * Turns an RxJava Observer of JSON replies into two abstract callbacks, each given the id fixed at
 * construction.
 */
package com.rentera.net

import com.google.gson.JsonElement
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Hands the reply or the error on together with the request id.
 */
abstract class BaseObserver(private val urlId: Int) : Observer<JsonElement> {

    /**
     * The Disposable is not kept, and completion is ignored.
     */
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(value: JsonElement) {
        onHandlerSuccess(value, urlId)
    }

    override fun onError(e: Throwable) {
        onHandlerError(e, urlId)
    }

    override fun onComplete() {}

    abstract fun onHandlerSuccess(value: JsonElement, urlId: Int)

    abstract fun onHandlerError(e: Throwable, urlId: Int)
}
