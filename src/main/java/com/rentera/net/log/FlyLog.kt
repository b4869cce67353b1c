package com.rentera.net.log

import android.util.Log

/**
 * App log: one tag, and a switch that turns the output off.
 */
object FlyLog {
    private var tag = "FlyLog"
    private var debug = true

    fun init(): FlyLog = this

    fun setTag(tag: String): FlyLog {
        this.tag = tag
        return this
    }

    fun setDebug(debug: Boolean): FlyLog {
        this.debug = debug
        return this
    }

    fun e(msg: String) {
        if (debug) Log.e(tag, msg)
    }
}
