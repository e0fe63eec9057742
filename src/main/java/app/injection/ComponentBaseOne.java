/*
 * Abstract class with no members; only its type is declared.
 */
package app.injection;

public abstract class ComponentBaseOne {
}
