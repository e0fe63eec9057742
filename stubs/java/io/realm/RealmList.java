/*
 * Stand-in for Realm's io.realm.RealmList (Realm's native engine cannot load here; see stubs/java/io/realm/Realm.java).
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** The list field of a model: values kept in order, as read from or written to the database file. */
public class RealmList<E> extends AbstractList<E> {
    private final List<E> values = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public void add(int index, E element) {
        values.add(index, element);
    }

    @Override
    public E set(int index, E element) {
        return values.set(index, element);
    }

    @Override
    public E remove(int index) {
        return values.remove(index);
    }
}
