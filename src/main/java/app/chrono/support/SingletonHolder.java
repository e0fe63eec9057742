/*
 * Holds one shared instance, and the private constructor prevents any other from being made.
 */
package app.chrono.support;

public final class SingletonHolder {

    public static final SingletonHolder INSTANCE = new SingletonHolder();

    private SingletonHolder() {}
}
