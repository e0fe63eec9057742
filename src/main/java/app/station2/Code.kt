/*
 * Pairs a code string with its expiry value as a value type. Equality and hashing use both fields,
 * so one string with two different expiries gives two unequal codes.
 */
package app.station2

class Code(val expiredDate: Long, val code: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Code) return false
        return this.code == other.code && this.expiredDate == other.expiredDate
    }

    override fun hashCode(): Int {
        return this.code.hashCode() * 31 + expiredDate.hashCode();
    }

        override fun toString(): String {
        return "Code(code=$code, expiredDate=$expiredDate)"
    }
}
