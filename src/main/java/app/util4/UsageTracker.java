/*
 * Times named activities and reports them as JSON. start stores a wall-clock timestamp for a name.
 * stop adds the time since that start to the name's total, increments its count and resets the
 * start to zero, so each start is counted by at most one stop. toJson orders the totals by the
 * start time of their latest run, with "cardTime" and "network" entries placed before the rest.
 * getInstance creates the shared instance lazily, and reset replaces it.
 */
package app.util4;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UsageTracker {
    public static UsageTracker instance;
    /**
     * Accumulated totals keyed by name; stop stores each record under the same name it carries.
     */
    public final HashMap<String, UsageRecord> records = new HashMap<>();
    /**
     * Start timestamp for each name, or 0 once that name has been stopped.
     */
    public final HashMap<String, Long> startTimes = new HashMap<>();

    private UsageTracker() {
    }

    public static void reset() {
        instance = new UsageTracker();
    }

    public static UsageTracker getInstance() {
        if (instance == null) {
            instance = new UsageTracker();
        }
        return instance;
    }

    public final JSONArray toJson() {
        Iterator entryIt = this.records.entrySet().iterator();
        JSONArray entriesJson = new JSONArray();
        int first = 0;
        int second = 0;
        try {

            while (entryIt.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIt.next();
                JSONObject entryJson = new JSONObject();
                UsageRecord value = (UsageRecord) entry.getValue();
                entryJson.put("id", entry.getKey());
                entryJson.put("name", value.name);
                entryJson.put("time", value.time);
                entryJson.put("occurences", value.occurrences);
                entryJson.put("latestOccurence", value.latestOccurrence);
                entryJson.put("comment", value.comment);
                entriesJson.put(entryJson);
            }

        } catch (Exception e) {
            // A failure here is logged, and the entries already built still go on to the sort.
            ErrorLog.logError("dumpInfo", UsageTracker.class, e, "");
        }
        JSONArray usageJson = new JSONArray();
        try {
            // repeatedly move the entry with the oldest latest occurrence
            while (entriesJson.length() > 0) {
                int pickIndex = 0;
                JSONObject picked = null;
                for (int idx = 0; idx < entriesJson.length(); idx++) {
                    JSONObject candidate = entriesJson.optJSONObject(idx);
                    // Picks the smallest latestOccurence. Because of >=, a later equal entry wins,
                    // so tied entries come out in reverse of their array order.
                    if (picked == null || picked.optLong("latestOccurence") >= candidate.optLong("latestOccurence")) {
                        picked = candidate;
                        pickIndex = idx;
                    }
                }
                usageJson.put(picked);
                entriesJson.remove(pickIndex);
            }
        } catch (Exception e) {
            ErrorLog.logError("sort", UsageTracker.class, e, "");
        }
        JSONArray sortedUsageJson = new JSONArray();
        // Two passes keep the sorted order within each group: first the cardTime and network
        // records, then all others.
        while (first < usageJson.length()) {
            JSONObject record = usageJson.optJSONObject(first);
            if (record.optString("name", "").equals("cardTime") ||
                    record.optString("name", "").equals("network")) {
                sortedUsageJson.put(record);
            }
            first++;
        }
        while (second < usageJson.length()) {
            JSONObject record = usageJson.optJSONObject(second);
            if (!record.optString("name", "").equals("cardTime") &&
                    !record.optString("name", "").equals("network")) {
                sortedUsageJson.put(record);
            }
            second++;
        }
        return sortedUsageJson;
    }

    public final void stop(String recordName) {
        // A name that was never started reads as 0, and so does one already stopped; either way
        // the update below is skipped.
        long startTime = this.startTimes.containsKey(recordName) ? this.startTimes.get(recordName) : 0L;
        int occurrences = this.records.containsKey(recordName) ? this.records.get(recordName).occurrences : 0;
        long currentTimeMillis = System.currentTimeMillis();
        // Example: started at 1000, stopped at 1500, with 200 already stored and 3 occurrences,
        // gives time 700, occurrences 4 and latestOccurrence 1000.
        long totalTime = (currentTimeMillis - (this.startTimes.containsKey(recordName) ? this.startTimes.get(recordName) : 0L)) + (this.records.containsKey(recordName) ? this.records.get(recordName).time : 0L);
        if (startTime != 0L) {
            // A fresh record replaces the stored one, so the comment is reset to empty on every
            // stop.
            UsageRecord usageRecord = new UsageRecord();
            usageRecord.time = totalTime;
            usageRecord.occurrences = occurrences + 1;
            usageRecord.name = recordName;
            usageRecord.latestOccurrence = startTime;
            usageRecord.comment = "";
            this.records.put(recordName, usageRecord);
        }
        this.startTimes.put(recordName, 0L);
    }

    public final void start(String recordName) {
        // Calling start again before stop overwrites the earlier timestamp, so the earlier span is
        // never counted.
        this.startTimes.put(recordName, System.currentTimeMillis());
    }
}
