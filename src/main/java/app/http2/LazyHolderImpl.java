/*
 * Empty implementation of LazyHolder, used as the value of LazyHolder.INSTANCE.
 */
package app.http2;

public final class LazyHolderImpl implements LazyHolder{}
