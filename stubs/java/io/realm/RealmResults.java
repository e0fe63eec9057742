/*
 * Stand-in for Realm's io.realm.RealmResults (Realm's native engine cannot load here; see stubs/java/io/realm/Realm.java).
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** The objects a RealmQuery found, in the query's order. Read-only, like Realm's. */
public class RealmResults<E> extends AbstractList<E> {
    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
