package app.widget

import android.os.Handler
import android.os.Looper

/** The main-thread handler that WidgetAlarms posts the widget's delayed refreshes on. */
object HandlerHolder {
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
