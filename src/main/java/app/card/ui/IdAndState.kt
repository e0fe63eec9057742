package app.card.ui

import work.WorkState

/**
 * Holds references to a work [String] ID and its associated [WorkState] state
 */
class IdAndState {
    @JvmField
    var workId: String? = null

    @JvmField
    var state: WorkState? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdAndState) return false

        val idAndState = other as IdAndState?

        if (workId != idAndState!!.workId) return false
        // state is compared by reference.
        return state === idAndState.state
    }

    override fun hashCode(): Int {
        // A null field contributes zero to the hash.
        var result = workId?.hashCode() ?: 0
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IdAndState(id=$workId, state=$state)"
    }
}
