/*
 * Favorite with no type-specific data: a fixed id and a mutable index, both 0 from the no-argument
 * constructor. equals and hashCode cover both fields, and setIndex changes index. An instance's
 * hash therefore changes after setIndex, so it must not sit in a hash set or map key while its
 * index may change.
 */
package app.meltario;

public final class UnknownFavorite extends Favorite {
    public final long id;
    public long index;

    public UnknownFavorite(long id, long index) {
        super(0);
        this.id = id;
        this.index = index;
    }

    public UnknownFavorite() {
        this(0L, 0L);
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final long getIndex() {
        return this.index;
    }

    @Override
    public final void setIndex(long index) {
        this.index = index;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Folds the long into an int by XORing its high and low halves, as Long.hashCode does;
        // small non-negative ids such as 5 hash to themselves.
        int idHash = (int) (id ^ id >>> 32);
        long index = this.index;
        // The same fold with the XOR operands swapped, which gives the same result.
        int indexHash = (int) (index >>> 32 ^ index);
        // For example, id 5 with index 2 gives 5*31+2 = 157.
        return idHash * 31 + indexHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownFavorite)) {
            return false;
        }
        UnknownFavorite other = (UnknownFavorite) obj;
        // Compares id first and then index, returning false at the first difference.
        long mine = this.id;
        long theirs = other.id;
        if (mine != theirs) {
            return false;
        }
        mine = this.index;
        theirs = other.index;
        if (mine != theirs) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        long id = this.id;
        long index = this.index;
        StringBuilder sb = new StringBuilder("UnknownFavorite(id=");
        sb.append(id);
        sb.append(", index=");
        sb.append(index);
        sb.append(")");
        return sb.toString();
    }
}
