/*
 * One minute in milliseconds, which is 60000, converted through TimeUnit.
 */
package app.meltario;

import java.util.concurrent.TimeUnit;

public abstract class Timeouts {
    public static final long ONE_MINUTE_MS = TimeUnit.SECONDS.toMillis(60);
}
