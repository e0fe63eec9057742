package app.json

import com.google.gson.Gson

/** Reads the card servers' JSON answers into their response classes (their fields carry Gson's names). */
class Json {
    fun parse(type: Class<*>, json: String): Any = Gson().fromJson(json, type)
}
