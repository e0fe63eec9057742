/*
 * Declares a single-method interface for supplying an object on demand.
 */
package mapcore;

public interface Producer {
    Object produce();
}
