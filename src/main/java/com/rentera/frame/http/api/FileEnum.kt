/*
 * Each constant pairs a numeric request id with a server path, returned through BaseEnum's getId
 * and getUrl.
 */
package com.rentera.frame.http.api

import com.rentera.net.base.BaseEnum

/**
 * Multipart uploads, sent with getMult.
 */
enum class FileEnum private constructor(private var id: Int, private var url: String) : BaseEnum {
    gongleduofilefilesUploadMap(401, "/api/gongleduo/file/filesUploadMap"),
    gongleduofilefileUpload(402, "/api/gongleduo/file/fileUpload");

    override fun getId(): Int {
        return id
    }

    override fun getUrl(): String {
        return url
    }
}
