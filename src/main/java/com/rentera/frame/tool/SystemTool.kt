/*
 * Reads the app's own version from the package manager and opens the phone dialer.
 */
package com.rentera.frame.tool

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat

object SystemTool {

    /**
     * The installed versionCode.
     */
    fun getLocalVersion(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // getLongVersionCode can carry a major part in its high bits on newer platforms; toInt
        // keeps only the low 32 bits.
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }

    fun getLocalVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    fun callPhone(context: Context?, phone: String?) {
        if (context == null) return
        // A null number opens the dialer with an empty tel: URI.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone ?: "")))
        // Starting an activity from a non-activity context requires a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
