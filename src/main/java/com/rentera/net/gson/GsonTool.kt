package com.rentera.net.gson

import com.google.gson.Gson

object GsonTool {

    val gson = Gson()

    /**
     * Returns null when the text is not JSON of that shape.
     */
    fun <T> getBean(json: String?, clazz: Class<T>): T? {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    fun toJSONString(obj: Any?): String {
        return gson.toJson(obj)
    }
}
