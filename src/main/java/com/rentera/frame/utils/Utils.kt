package com.rentera.frame.utils

import android.app.Application
import android.content.Context

object Utils {

    /** The application context, set by init. */
    var context: Context? = null

    fun init(app: Application) {
        context = app.applicationContext
    }
}
