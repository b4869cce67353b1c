package com.rentera.frame.tool

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Toast

object ToastTool {

    @JvmStatic
    fun showToast(context: Context?, text: String) {
        if (context == null) return
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows view as a centred toast for durationMs milliseconds (up to the 3.5 s of a long toast).
     */
    @JvmStatic
    fun showToast(context: Context, view: View, durationMs: Int) {
        val toast = Toast(context.applicationContext)
        toast.view = view
        toast.duration = Toast.LENGTH_LONG
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        Handler(Looper.getMainLooper()).postDelayed({ toast.cancel() }, durationMs.toLong())
    }
}
