/*
 * Holds one shared DefaultConstraint instance, built with the int argument 0.
 */
package app.defaults;

public abstract class Defaults {
    public static final DefaultConstraint INSTANCE = new DefaultConstraint(0);
}
