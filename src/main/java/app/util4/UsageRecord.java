/*
 * Mutable totals for one named activity, filled in by the tracker.
 */
package app.util4;

public final class UsageRecord {
    public int occurrences;
    public String name;
    public long time;
    public long latestOccurrence;
    public String comment;
}
