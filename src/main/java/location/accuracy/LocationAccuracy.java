/*
 * Static helpers for the bearing, speed and vertical accuracy of an android.location.Location. The
 * get, has and set methods forward to the Location methods of the same name. Each clear method
 * instead reads a byte flag field through AccuracyFlags.field(), ANDs it with the complement of
 * the matching AccuracyFlags mask and writes it back, so only that one bit changes. Reflection
 * failures surface as unchecked errors. The private constructor prevents instances.
 */
package location.accuracy;

import android.location.Location;

public final class LocationAccuracy {
    private LocationAccuracy() {
    }

    public static float getBearingAccuracyDegrees(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    public static float getSpeedAccuracyMetersPerSecond(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    public static float getVerticalAccuracyMeters(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    public static void setBearingAccuracyDegrees(Location location, float degrees) {
        location.setBearingAccuracyDegrees(degrees);
    }

    // Clears the bearing-accuracy bit in the Location's field mask through reflection.
    public static void clearBearingAccuracyFlag(Location location) {
        try {
            // & promotes the operands to int, so the result is cast back to byte before writing.
            // For example, flags 0b0110 with mask 0b0010 become 0b0100, and the other bits are
            // kept.
            byte flags = (byte) (AccuracyFlags.field().getByte(location) & ~AccuracyFlags.bearingMask());
            AccuracyFlags.field().setByte(location, flags);
        } catch (NoSuchFieldException ex) {
            NoSuchFieldError error = new NoSuchFieldError();
            error.initCause(ex);
            throw error;
        } catch (IllegalAccessException ex) {
            IllegalAccessError error = new IllegalAccessError();
            error.initCause(ex);
            throw error;
        }
    }

    // Clears the speed-accuracy bit in the Location's field mask through reflection.
    public static void clearSpeedAccuracyFlag(Location location) {
        try {
            byte flags = (byte) (AccuracyFlags.field().getByte(location) & ~AccuracyFlags.speedMask());
            AccuracyFlags.field().setByte(location, flags);
        } catch (NoSuchFieldException ex) {
            NoSuchFieldError error = new NoSuchFieldError();
            error.initCause(ex);
            throw error;
        } catch (IllegalAccessException ex) {
            IllegalAccessError error = new IllegalAccessError();
            error.initCause(ex);
            throw error;
        }
    }

    // Clears the vertical-accuracy bit in the Location's field mask through reflection.
    public static void clearVerticalAccuracyFlag(Location location) {
        try {
            byte flags = (byte) (AccuracyFlags.field().getByte(location) & ~AccuracyFlags.verticalMask());
            AccuracyFlags.field().setByte(location, flags);
        } catch (NoSuchFieldException | IllegalAccessException ex) {
            IllegalAccessError error = new IllegalAccessError();
            error.initCause(ex);
            throw error;
        }
    }

    public static void setSpeedAccuracyMetersPerSecond(Location location, float metersPerSecond) {
        location.setSpeedAccuracyMetersPerSecond(metersPerSecond);
    }

    public static void setVerticalAccuracyMeters(Location location, float meters) {
        location.setVerticalAccuracyMeters(meters);
    }
}
