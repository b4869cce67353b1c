/*
 * A static holder keeps the application context for the network classes and checks connectivity.
 * init should run once at startup, before any interceptor or RetrofitTool call reads getContext.
 */
package com.rentera.net

import android.content.Context
import android.net.ConnectivityManager

class NetUtils private constructor() {
    init {
        // The init block runs even for the private constructor, so the class can never be
        // instantiated.
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object {
        private var context: Context? = null

        fun init(context: Context){
            // Storing the application context avoids holding on to an Activity passed in by the
            // caller.
            this.context = context.applicationContext
        }

        fun getContext() : Context?{
            if (context == null) {
                throw NullPointerException("should be initialized in application")
            }
            return context
        }

        fun isNetworkAvailable(context : Context) : Boolean{
            val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Returns true only when an active network exists and reports itself available.
            return !(activeNetworkInfo == null || !activeNetworkInfo.isAvailable)
        }
    }
}
