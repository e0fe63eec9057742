/*
 * Declares an empty interface, usable only as a type tag for implementers.
 */
package app.repository;

public interface Marker {}
