/*
 * Declares an empty abstract class with no fields, methods or state.
 */
package app.injection;

public abstract class WidgetBindingsBase {}
