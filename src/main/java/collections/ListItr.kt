package collections

/**
 * cursor sits between elements: next() reads at cursor and advances, previous() steps back and
 * then reads.
 */
class ListItr<E>(
    @JvmField val list: MutableList<E>,
    @JvmField var cursor: Int
) : MutableListIterator<E> {
    private var lastRet = -1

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
        this.lastRet = this.cursor
        return this.list[this.cursor++]
    }

    override fun nextIndex(): Int {
        return this.cursor
    }

    override fun previous(): E {
        this.lastRet = --this.cursor
        return this.list[this.lastRet]
    }

    override fun previousIndex(): Int {
        return this.cursor - 1
    }

    override fun remove() {
        // Deletes the element last returned by next() or previous(), keeping the cursor before the same following element.
        this.list.removeAt(this.lastRet)
        if (this.lastRet < this.cursor) this.cursor--
        this.lastRet = -1
    }

    override fun set(element: E) {
        // Writes at the slot last returned by next() or previous().
        this.list[this.lastRet] = element
    }
}
