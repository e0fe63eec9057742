/*
 * Abstract base for favorites that exposes an id and a settable index; subclasses supply the
 * storage.
 */
package app.meltario;

public abstract class Favorite {

    public Favorite(int i) {
        this();
    }

    protected Favorite() {
    }

    public abstract long getId();

    public abstract long getIndex();

    public abstract void setIndex(long index);
}
