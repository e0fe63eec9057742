/*
 * INSTANCE is built once by createInstance when the interface is initialized.
 */
package app.http2;

public interface LazyHolder
{
    LazyHolderImpl INSTANCE = createInstance();

    static LazyHolderImpl createInstance()
    {
        int defaultFlags = Defaults.DEFAULT_FLAGS;
        return new LazyHolderImpl();
    }
}
