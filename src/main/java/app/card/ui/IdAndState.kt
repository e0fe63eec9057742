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
        // Both fields must be set, because a null field throws NullPointerException here.
        var result = workId!!.hashCode()
        result = 31 * result + state!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdAndState(id=$workId, state=$state)"
    }
}
