package com.rentera.frame.tool.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Requests permissions through the fragment. The fragment forwards its onRequestPermissionsResult
 * here, and the result gets onGranted only when every permission was granted.
 */
class PermissionTool(private val fragment: Fragment) {

    private var perms: Array<String> = arrayOf()
    private var result: Result? = null

    fun permissions(perms: Array<String>): PermissionTool {
        this.perms = perms
        return this
    }

    fun result(r: Result): PermissionTool {
        result = r
        return this
    }

    /** Already granted permissions answer at once; the rest are asked for. */
    fun request() {
        val context = fragment.requireContext()
        val missing = perms.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            result?.onGranted()
        } else {
            fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            result?.onGranted()
        } else {
            result?.onDenied()
        }
    }

    interface Result {
        fun onGranted()
        fun onDenied()
    }

    companion object {
        private const val REQUEST_CODE = 0x7e01
    }
}
