/*
 * A Gson deserializer for JsonElement passes JSON objects through unchanged. It returns null for
 * arrays, primitives and JsonNull, so only object bodies reach callers.
 */
package com.rentera.net

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RetrofitAdapter : JsonDeserializer<JsonElement> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): JsonElement? {
        return json.let {
            if (!it.isJsonObject) {
                null
            }else {
                it
            }
        }
    }
}
