/*
 * Gives access to a Factory so holders can obtain Lifecycle objects.
 */
package app.decode;

public interface FactoryProvider {
    Factory getFactory();
}
