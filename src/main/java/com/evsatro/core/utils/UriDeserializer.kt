/*
 * Lets Gson read an Android Uri from a JSON string; any other JSON element, such as a number or an
 * object, deserializes to null instead of failing.
 */
package com.evsatro.core.utils

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class UriDeserializer : JsonDeserializer<Uri> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Uri? {
        if (json is JsonPrimitive && json.isString) {
            return Uri.parse(json.asString)
        }
        return null
    }

}
