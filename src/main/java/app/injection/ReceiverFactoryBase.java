/*
 * Abstract class with no members, so it adds no state or behavior.
 */
package app.injection;

public abstract class ReceiverFactoryBase  {}
