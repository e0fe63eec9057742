/*
 * Memberless abstract class; only a concrete subclass could ever be instantiated.
 */
package app.injection;

public abstract class BaseFragmentModule {
}
