/*
 * Logs an exception at error level, then prints its stack trace. The tag is a fixed prefix, the
 * source class's simple name and the where label.
 */
package app.util4;

import android.util.Log;

import app.injection.InlineHelpersKt;

public final class ErrorLog {

    public static void logError(String where, Class<?> source, Exception e, String prefix) {
        String text;
        StringBuilder sb = new StringBuilder("Xep{com}");
        sb.append(source.getSimpleName());
        sb.append(" ");
        sb.append(where);
        String message = e.getMessage();
        if (message != null) {
            text = InlineHelpersKt.appendExceptionMessage(e, prefix + " ");
        }
        else {
            // When the exception has no message, the text is the prefix, a fixed note and the
            // exception's toString.
            message = " Xeption with no messages ";
            text = prefix + message + e;
        }
        Log.e(sb.toString(), text);
        e.printStackTrace();
    }
}
