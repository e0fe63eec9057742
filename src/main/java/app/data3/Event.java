/*
 * Describes an event for Realm as an id, start and end times held as longs, and an all-day flag.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Event extends RealmObject {
    public long eventId;
    public long startTime;
    public long endTime;
    public boolean allDay;

    /**
     * No defaults beyond Java's are set: the times and id start at 0 and allDay starts false. The
     * setters never compare start against end, so any ordering is accepted.
     */
    public Event() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getEventId() { return eventId; }
    public void setEventId(long id) { this.eventId = id; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long s) { this.startTime = s; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long e) { this.endTime = e; }
    public boolean isAllDay() { return allDay; }
    public void setAllDay(boolean a) { this.allDay = a; }
}
