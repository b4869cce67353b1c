/*
 * Window status bar setup for host activities, called from InitSetting before the content view is
 * set.
 */
package com.rentera.frame.tool

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

object BarTool {

    /**
     * Transparent status bar drawn over the page (BarView keeps the space); dark = dark icons.
     */
    @JvmStatic
    fun setStatusBarMode(activity: Activity, dark: Boolean) {
        val window = activity.window
        // statusBarColor takes effect only with translucent status cleared and system bar
        // backgrounds drawn by the window, hence both flags.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Dark icons need API 23; below it the flag is left out and the icons stay light.
        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
    }
}
