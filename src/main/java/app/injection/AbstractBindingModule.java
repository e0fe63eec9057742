/*
 * Declares an empty abstract class with no fields, methods or declared constructors.
 */
package app.injection;

public abstract class AbstractBindingModule {}
