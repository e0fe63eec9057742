package collections

import iteration.SetIterator

/**
 * Set that compares its entries by identity, kept sorted by [System.identityHashCode].
 */
class IdentitySet<T : Any> : Set<T> {
    // number of entries in use at the start of [elements]
    override var size: Int = 0

    /**
     * Slots from size onward are null; capacity doubles when an add finds the array full.
     */
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(16)

    /**
     * Returns the entry's index, or -(insertion point + 1) when absent, as Arrays.binarySearch
     * does. On an empty set this gives -1, which means insert at 0. Distinct objects can share an
     * identity hash code, so each run of equal hash codes is contiguous but in no set order.
     */
    fun findIndex(element: T): Int {
        // Binary search on the identity hash code. When the hash code matches but the entry
        // is another object, the neighbours sharing that hash code are searched as well.
        var start = 0
        var end = this.size - 1
        val hashCode = System.identityHashCode(element)
        val currentElements = this.elements
        while (start <= end) {
            // ushr keeps the midpoint non-negative even if start + end overflows Int.
            val mid = (start + end) ushr 1
            val midElement = currentElements[mid]
            val midHashCode = System.identityHashCode(midElement)
            if (midHashCode < hashCode) {
                start = mid + 1
                continue
            }
            if (midHashCode > hashCode) {
                end = mid - 1
                continue
            }
            if (midElement === element) {
                return mid
            }
            // Scans left through the run of equal hash codes, then right; the right scan also
            // yields the insertion point.
            val e1 = this.elements
            val e2: Int = this.size
            var i = mid - 1
            while (i > -1) {
                val elem = e1[i]
                if (elem === element) {
                    return i
                }
                if (System.identityHashCode(elem) != hashCode) {
                    break
                }
                i--
            }
            i = mid + 1
            while (true) {
                if (i >= e2) {
                    // not found: insertion point after the last entry
                    i = -(e2 + 1)
                    break
                }
                val elem = e1[i]
                if (elem === element) {
                    break
                }
                if (System.identityHashCode(elem) != hashCode) {
                    // not found: insertion point before the first entry with another hash code
                    i = -(i + 1)
                    break
                }
                i++
            }
            return i
        }
        return -(start + 1)
    }

    override fun contains(element: T): Boolean {
        return this.findIndex(element) >= 0
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return elements.all { this.contains(it) }
    }

    fun add(element: T): Boolean {
        val currentSize = this.size
        val currentElements = this.elements
        // An empty set skips the search; -1 maps to insertion point 0.
        val index = if (this.hasElements()) this.findIndex(element) else -1
        // no need to insert the same object twice
        if (index >= 0) {
            return false
        }
        val insertionPoint = -(index + 1)
        when {
            // Example: 16 entries, insert at 5. tmp has 32 slots, entries 5..15 move to 6..16,
            // 0..4 stay, and slot 5 is left free.
            currentSize == currentElements.size -> {
                // grow: copy the tail after the insertion point, then the head before it
                val tmp = arrayOfNulls<Any?>(currentElements.size * 2)
                currentElements.copyInto(
                    tmp,
                    insertionPoint + 1,
                    insertionPoint,
                    currentSize
                )
                currentElements.copyInto(tmp, endIndex = insertionPoint)
                this.elements = tmp
            }
            else -> {
                // shift the tail one slot right to free the insertion point
                currentElements.copyInto(
                    currentElements,
                    insertionPoint + 1,
                    insertionPoint,
                    currentSize
                )
            }
        }
        this.elements[insertionPoint] = element
        this.size++
        return true
    }

    /**
     * Adds all entries of another sorted [IdentitySet], no need to check for null.
     *
     * @param array the set whose entries are added.
     */
    fun mergeFrom(array: IdentitySet<T>) {
        if (array.isEmpty()) {
            return
        }
        val currentElements = this.elements
        val otherElements = array.elements
        val currentSize = this.size
        val otherSize = array.size
        val newLength = currentSize + otherSize
        // The strict < sends an equal hash code to the merge, where identical objects are
        // detected.
        val needsResize = currentElements.size < newLength
        // the other entries can simply be appended when they all hash above the current last entry
        val canAppend = currentSize == 0 ||
            System.identityHashCode(currentElements[currentSize - 1]) < System.identityHashCode(otherElements[0])

        if (needsResize || !canAppend) {
            // Twice the larger size always covers both sizes together; 10 and 12 give 24, which is
            // at least 22. Without a resize the merge runs in place, because k never falls below
            // i.
            val out = if (needsResize) arrayOfNulls<Any?>(
                if (currentSize > otherSize)
                    currentSize * 2
                else
                    otherSize * 2
            ) else currentElements
            var i = currentSize - 1
            var j = otherSize - 1
            var k = newLength - 1
            // merge from the back so that entries are not overwritten before they are read
            merge@ while (i >= 0 || j >= 0) {
                val next = when {
                    i < 0 -> otherElements[j--]
                    j < 0 -> currentElements[i--]
                    else -> {
                        val left = currentElements[i]
                        val right = otherElements[j]
                        val leftHashCode = System.identityHashCode(left)
                        val rightHashCode = System.identityHashCode(right)
                        when {
                            leftHashCode > rightHashCode -> {
                                i--
                                left
                            }
                            leftHashCode < rightHashCode -> {
                                j--
                                right
                            }
                            // An object present in both sets is written once.
                            left === right -> {
                                i--
                                j--
                                left
                            }
                            else -> {
                                // skip right if it is already among the remaining entries with the same hash code
                                var m = i - 1
                                while (m >= 0) {
                                    val e = currentElements[m--]
                                    if (System.identityHashCode(e) != rightHashCode) {
                                        break
                                    }
                                    if (right === e) {
                                        j--
                                        continue@merge
                                    }
                                }
                                j--
                                right
                            }
                        }
                    }
                }
                out[k--] = next
            }
            // move the merged entries to the front when duplicates left a gap
            if (k >= 0) {
                // Each duplicate leaves one slot unwritten at the front. Example: 3 + 3 entries
                // sharing one object write 5 entries, k ends at 0, and the entries shift left by
                // one.
                out.copyInto(out, 0, k + 1, newLength)
            }
            val mergedSize = newLength - (k + 1)
            // Clears the stale copies past the merged entries so the slots beyond size stay null.
            out.fill(null, mergedSize, newLength)
            this.elements = out
            this.size = mergedSize
        } else {
            otherElements.copyInto(currentElements, currentSize, 0, otherSize)
            this.size += otherSize
        }
    }

    fun remove(element: T): Boolean {
        val index = this.findIndex(element)
        val currentElements = this.elements
        val currentSize = this.size
        if (index >= 0) {
            val last = currentSize - 1
            // shift the entries after index one slot left
            if (index < last) {
                // Shifting rather than swapping keeps the entries sorted by hash code.
                currentElements.copyInto(currentElements, index, index + 1, currentSize)
            }
            // the last slot is now a duplicate, clear it
            currentElements[last] = null
            this.size--
            return true
        }
        return false
    }

    fun clear() {
        // fill the original array with all nulls
        this.elements.fill(null)
        this.size = 0
    }

    override fun iterator(): Iterator<T> {
        return SetIterator(this, 1)
    }

    override fun isEmpty(): Boolean {
        return this.size == 0
    }

    fun hasElements(): Boolean {
        return this.size > 0
    }

    override fun toString(): String {
        return this.joinToString(prefix = "[", postfix = "]", transform = ToStringMapper)
    }

}
