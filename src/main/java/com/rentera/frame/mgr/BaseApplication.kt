/*
 * Base Application that prepares shared tools at startup: Utils receives the application, logging
 * is switched on, and the refresh tool gets transparent and dark gray colors.
 */
package com.rentera.frame.mgr

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.rentera.net.log.FlyLog
import com.rentera.frame.tool.refresh.RefreshLoadTool
import com.rentera.frame.utils.Utils

open class BaseApplication : Application(){


    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        initLog(true)
        RefreshLoadTool.Init(android.R.color.transparent, android.R.color.darker_gray)
    }

    /**
     * Subclasses may override this to change the tag or silence debug output; onCreate always
     * passes true.
     */
    open fun initLog(showLog: Boolean){
        FlyLog.init().setTag("Rentera").setDebug(showLog)
    }

    /**
     * MultiDex is installed here, before onCreate runs, so classes in secondary dex files can
     * load.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }
}
