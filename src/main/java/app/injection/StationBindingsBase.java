/*
 * Declares an empty abstract class carrying no members or state.
 */
package app.injection;

public abstract class StationBindingsBase {}
