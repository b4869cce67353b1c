package com.rentera.net

import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

/**
 * Part bodies for multipart requests. A file part's map key carries its file name:
 * name"; filename="x.jpg
 */
object HttpBodyUtils {

    fun getFileBody(file: File): RequestBody {
        return RequestBody.create(MediaType.parse("application/octet-stream"), file)
    }

    fun getTextBody(text: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text)
    }
}
