/*
 * Exposes one shared TimeFormatter, constructed with the argument 0.
 */
package app.chrono.support;

public final class ZeroPairHolder {

    public static final TimeFormatter INSTANCE = new TimeFormatter(0);
}
