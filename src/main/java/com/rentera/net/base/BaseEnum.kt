package com.rentera.net.base

/**
 * A request: its id, echoed back as urlId in every callback, and its path without host.
 */
interface BaseEnum {
    fun getId(): Int

    fun getUrl(): String
}
