/*
 * Receives three long time values: a span, an offset and a stamp.
 */
package app.bookmark;

public interface BookmarkTimeListener {
    void onTimeSpan(long value);

    void onTimeOffset(long value);

    void onTimeStamp(long value);
}
