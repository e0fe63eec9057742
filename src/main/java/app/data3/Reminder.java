/*
 * Models a reminder for Realm with due and creation times, a title, a note, a channel, a snooze
 * count and a priority. It also holds flags for active, repeating and pinned, and three optional
 * values for firing time, repeat interval and completion time. Each field has its own getter and
 * setter, and no method changes one field in response to another, so callers keep flags and times
 * consistent.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Reminder extends RealmObject {
    public long reminderId;
    public long dueAt;
    public long createdAt;
    public String title;
    public String note;
    public long snoozeCount;
    public String channel;
    /**
     * firedAt, repeatIntervalMs and completedAt are boxed Long and may be null. dueAt and
     * createdAt are primitives and read 0 when unset.
     */
    public Long firedAt;
    public Long repeatIntervalMs;
    public Long completedAt;
    public long priority;
    /**
     * Nothing ties repeating to repeatIntervalMs, so a reminder can be repeating with a null
     * interval.
     */
    public boolean active;
    public boolean repeating;
    public boolean pinned;

    public Reminder() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Title and channel default to empty strings through their setters. Note and the three
        // boxed values stay null, counts and priority start at 0, and all flags start false.
        setTitle("");
        setChannel("");
    }

    public long getReminderId() {
        return reminderId;
    }

    public void setReminderId(long reminderId) {
        this.reminderId = reminderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the boxed value, so unboxing it into a long throws NullPointerException when no time
     * was set.
     */
    public Long getFiredAt() {
        return firedAt;
    }

    public void setFiredAt(Long firedAt) {
        this.firedAt = firedAt;
    }

    public long getDueAt() {
        return dueAt;
    }

    public void setDueAt(long dueAt) {
        this.dueAt = dueAt;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getSnoozeCount() {
        return snoozeCount;
    }

    public void setSnoozeCount(long snoozeCount) {
        this.snoozeCount = snoozeCount;
    }

    public boolean isRepeating() {
        return repeating;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    public Long getRepeatIntervalMs() {
        return repeatIntervalMs;
    }

    public void setRepeatIntervalMs(Long repeatIntervalMs) {
        this.repeatIntervalMs = repeatIntervalMs;
    }

    public long getPriority() {
        return priority;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public Long getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(Long completedAt) {
        this.completedAt = completedAt;
    }
}
