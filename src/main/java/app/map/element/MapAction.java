/*
 * Empty abstract type with no members; MapElementGroup returns it from getAction.
 */
package app.map.element;

public abstract class MapAction {}
