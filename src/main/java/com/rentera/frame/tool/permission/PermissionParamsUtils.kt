package com.rentera.frame.tool.permission

import android.Manifest

object PermissionParamsUtils {

    /** Storage: read and write. */
    val permission_sd_card = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** Camera plus storage, for taking or picking a photo. */
    fun permission_camera_1(): Array<String> {
        return arrayOf(Manifest.permission.CAMERA) + permission_sd_card
    }
}
