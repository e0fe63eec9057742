/*
 * Stores one measurement for Realm: an id, a timestamp, a unit label and a min and max pair of
 * doubles.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Measurement extends RealmObject {
    public long measurementId;
    public long timestamp;
    public String unit;
    /**
     * min and max are separate fields with no check between them, so setMin(5.0) after setMax(2.0)
     * leaves min above max.
     */
    public double min;
    public double max;

    public Measurement() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Only unit receives a default, the empty string. The numbers start at 0 and 0.0.
        setUnit("");
    }

    public long getMeasurementId() { return measurementId; }
    public void setMeasurementId(long id) { this.measurementId = id; }
    public double getMin() { return min; }
    public void setMin(double m) { this.min = m; }
    public double getMax() { return max; }
    public void setMax(double m) { this.max = m; }
    public String getUnit() { return unit; }
    public void setUnit(String u) { this.unit = u; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long t) { this.timestamp = t; }
}
