package collections

/**
 * cursor sits between elements: next() reads at cursor and advances, previous() steps back and
 * then reads.
 */
class ListItr<E>(
    @JvmField val list: MutableList<E>,
    @JvmField var cursor: Int
) : MutableListIterator<E> {
    override fun add(element: E) {
        this.list.add(this.cursor++, element)
    }

    override fun hasNext(): Boolean {
        return this.cursor < this.list.size
    }

    override fun hasPrevious(): Boolean {
        return this.cursor > 0
    }

    override fun next(): E {
        return this.list[this.cursor++]
    }

    override fun nextIndex(): Int {
        return this.cursor
    }

    override fun previous(): E {
        return this.list[--this.cursor]
    }

    override fun previousIndex(): Int {
        return this.cursor - 1
    }

    override fun remove() {
        // Deletes the element just before the cursor and moves the cursor back to it.
        this.list.removeAt(--this.cursor)
    }

    override fun set(element: E) {
        // Writes at cursor, the slot the next call to next() would return.
        this.list[this.cursor] = element
    }
}
