/*
 * Shows the range of a backing list from offset up to end as its own MutableList, adding offset to
 * each index. Every add or remove goes to the backing list and then moves end by the number of
 * entries added or removed, so size stays end - offset. Nested sublists and iterators use this
 * view as their backing, so their changes pass through the same bookkeeping.
 */
package collections

class SubListView<E>(
    @JvmField val offset: Int,
    @JvmField var end: Int,
    @JvmField val backing: MutableList<E>
) : MutableList<E> {
    override val size: Int
        get() = end - offset

    override fun add(element: E): Boolean {
        // Appends at end, the backing index just past this range, then widens the range by one.
        this.backing.add(end++, element)
        return true
    }

    override fun addAll(from: Int, elements: Collection<E>): Boolean {
        this.backing.addAll(from + this.offset, elements)
        // The index from is relative to this view; e.g. with offset 2, from 1 inserts at backing
        // index 3.
        this.end += elements.size
        return elements.size > 0
    }

    override fun clear() {
        // Removes from the last index down, so the lower backing indices still to be removed stay
        // in place.
        for (i in (this.end - 1) downTo this.offset) {
            this.backing.removeAt(i)
        }
        this.end = this.offset
    }

    override fun contains(element: E): Boolean {
        for (i in this.offset until this.end) {
            if (this.backing[i] == element) {
                return true
            }
        }
        return false
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return elements.all(::contains)
    }

    override fun get(index: Int): E {
        this.ensureValidIndex(index)
        return this.backing[index + this.offset]
    }

    override fun indexOf(element: E): Int {
        for (i in this.offset until this.end) {
            if (this.backing[i] == element) {
                return i - this.offset
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        return this.end == this.offset
    }

    override fun iterator(): MutableIterator<E> {
        return ListItr(this, 0)
    }

    override fun lastIndexOf(element: E): Int {
        for (i in this.end - 1 downTo this.offset) {
            if (this.backing[i] == element) {
                return i - this.offset
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<E> {
        return ListItr(this, 0)
    }

    override fun remove(element: E): Boolean {
        for (i in this.offset until this.end) {
            if (this.backing[i] == element) {
                this.backing.removeAt(i)
                this.end--
                return true
            }
        }
        return false
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val oldSize = this.end
        // Calls remove repeatedly for each element, so every occurrence in the range goes; the
        // result compares end before and after.
        elements.forEach { while (remove(it)) { } }
        return oldSize != this.end
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val oldSize = this.end
        // Walks backwards so that removeAt leaves the backing indices not yet visited unchanged.
        for (i in (this.end - 1) downTo this.offset) {
            if (this.backing[i] !in elements) {
                this.backing.removeAt(i)
                this.end--
            }
        }
        return oldSize != this.end
    }

    override fun set(index: Int, element: E): E {
        this.ensureValidIndex(index)
        return this.backing.set(index + this.offset, element)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        ensureValidSubListRange(fromIndex, toIndex, this)
        // The new view's backing is this view, so its indices get fromIndex added here and then
        // offset again; e.g. with offset 2, subList(1, 3) reads backing indices 3 and 4.
        return SubListView(fromIndex, toIndex, this)
    }

    override fun add(index: Int, element: E) {
        this.backing.add(index + this.offset, element)
        this.end++
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        return ListItr(this, index)
    }

    override fun removeAt(index: Int): E {
        this.ensureValidIndex(index)
        val ret = this.backing.removeAt(index + this.offset)
        this.end--
        return ret
    }

    override fun addAll(elements: Collection<E>): Boolean {
        this.backing.addAll(this.end, elements)
        this.end += elements.size
        return elements.size > 0
    }
}
