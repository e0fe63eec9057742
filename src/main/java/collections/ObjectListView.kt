/*
 * Presents a MeltarioStationAvailableVehiclesFragmentSwitchMap as a MutableList by forwarding most
 * calls to it. The get and lastIndexOf methods read the delegate's elements array directly, and
 * size limits which slots count. Iterators and sublists are built over this view, so their edits
 * come back through these methods to the delegate.
 */
package collections

/**
 * Backed by an [MeltarioStationAvailableVehiclesFragmentSwitchMap] instance
 */
class ObjectListView<E>(
    @JvmField val delegate: MeltarioStationAvailableVehiclesFragmentSwitchMap<E>
) : MutableList<E> {
    override val size: Int
        get() = this.delegate.size

    override fun add(element: E): Boolean {
        this.delegate.add(element)
        return true
    }

    override fun addAll(elements: Collection<E>): Boolean {
        return this.delegate.addAll(this.delegate.size, elements)
    }

    override fun clear() {
        delegate.clear()
    }

    override fun contains(element: E): Boolean {
        return this.delegate.contains(element)
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return elements.all(this.delegate::contains)
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        this.ensureValidIndex(index)
        // The index is checked first, then the raw slot of the delegate's backing array is cast to
        // E.
        return this.delegate.elements[index] as E
    }

    override fun indexOf(element: E): Int {
        return this.delegate.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return this.delegate.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        // ListItr works through this list's get, add, set and removeAt, so edits made while
        // iterating reach the delegate.
        return ListItr(this, 0)
    }

    override fun lastIndexOf(element: E): Int {
        val currentElements = this.delegate.elements
        // Scans only the first size slots, from the end, comparing with ==, so the highest
        // matching index wins.
        for (index in this.delegate.size - 1 downTo 0) {
            if (element == currentElements[index]) {
                return index
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<E> {
        return ListItr(this, 0)
    }

    override fun remove(element: E): Boolean {
        return this.delegate.remove(element)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        if (elements.isEmpty()) {
            return false
        }
        val oldSize = this.delegate.size
        for (element in elements) {
            // Repeats remove until it returns false, so every occurrence is dropped, not just the
            // first.
            while (this.delegate.remove(element)) {
            }
        }
        // True only when the size changed, meaning at least one entry went.
        return oldSize != this.delegate.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun retainAll(elements: Collection<E>): Boolean {
        val oldSize = this.delegate.size
        // Walks from the end so that removeAt does not shift entries not yet checked; e.g. with
        // [a, b, c] and only a kept, index 2 and then index 1 are removed.
        for (index in this.delegate.size - 1 downTo 0) {
            if ((this.delegate.elements[index] as E) !in elements) {
                this.delegate.removeAt(index)
            }
        }
        return oldSize != this.delegate.size
    }

    override fun set(index: Int, element: E): E {
        this.ensureValidIndex(index)
        return this.delegate.set(index, element)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        ensureValidSubListRange(fromIndex, toIndex, this)
        return SubListView(fromIndex, toIndex, this)
    }

    override fun add(index: Int, element: E) {
        this.delegate.insert(index, element)
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        return ListItr(this, index)
    }

    override fun removeAt(index: Int): E {
        this.ensureValidIndex(index)
        return this.delegate.removeAt(index)
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        return this.delegate.addAll(index, elements)
    }

}
