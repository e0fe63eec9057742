/*
 * Holds two fixed sample strings built at class load. SAMPLE_TWO_LINES is SAMPLE_TEXT, then a
 * newline, then SAMPLE_TEXT again, so it spans two lines.
 */
package app.geometry;

import kotlin.text.StringsKt;

public abstract class Separators {
    public static final String SAMPLE_TEXT;
    public static final String SAMPLE_TWO_LINES;

    static {
        SAMPLE_TEXT = StringsKt.r("H", 10);
        SAMPLE_TWO_LINES = SAMPLE_TEXT + "\n" + SAMPLE_TEXT;
    }
}
