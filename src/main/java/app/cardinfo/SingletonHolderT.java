/*
 * Single shared AbstractHolderA subclass instance, created at class load; the private constructor
 * prevents any other instances.
 */
package app.cardinfo;

public final class SingletonHolderT extends AbstractHolderA {
    public static final SingletonHolderT INSTANCE = new SingletonHolderT();

    private SingletonHolderT() {
        super(0);
    }
}
