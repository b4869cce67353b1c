/*
 * Reports the screen width in pixels from the display metrics.
 */
package com.rentera.frame.tool

import android.content.Context

object DisplayTool {
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
