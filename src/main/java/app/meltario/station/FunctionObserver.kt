package app.meltario.station

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// kind only tells the instances apart; every kind forwards changes the same way.
class FunctionObserver(val kind: Int, val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality ignores kind: any Observer wrapping the same function counts as equal, which
     * matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode() = function.hashCode()
    override fun getFunctionDelegate() = function
}
