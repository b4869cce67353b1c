/*
 * Builds an extras Bundle with the page's enum name under PAGE and the caller's Bundle nested
 * under DATA, then hands it to StartActTool with request code -1 unless one is given.
 */
package com.rentera.frame.controller

import android.app.Activity
import android.os.Bundle
import com.rentera.frame.base.ControllerActivity
import com.rentera.frame.tool.StartActTool

/**
 * Opens a page in its own ControllerActivity.
 */
object StartTool {

    fun start(act: Activity, page: PageEnum) {
        start(act, page, null)
    }

    fun start(act: Activity, page: PageEnum, bundle: Bundle?) {
        open(act, page, bundle, -1)
    }

    //带请求码，结果回到onActResult
    fun start(act: Activity, page: PageEnum, requestCode: Int) {
        open(act, page, null, requestCode)
    }

    private fun open(act: Activity, page: PageEnum, bundle: Bundle?, code: Int) {
        val data = Bundle()
        data.putString(ControllerActivity.PAGE, page.name)
        // Leaving DATA out when there is no Bundle gives the page null arguments.
        if (bundle != null) data.putBundle(ControllerActivity.DATA, bundle)
        StartActTool.Start(act, ControllerActivity::class.java, data, code)
    }
}
