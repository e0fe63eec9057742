package app.result

import com.google.gson.Gson

/** Reads JSON bodies; the error mapping (net.brimeza.ChronoApiErrors) reads the backend's errors with it. */
sealed class GsonConverter

class GsonBodyConverter(val gson: Gson) : GsonConverter()
