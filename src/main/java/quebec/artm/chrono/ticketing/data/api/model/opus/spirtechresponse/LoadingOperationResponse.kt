/*
 * Gson model of a loading operation reply with an optional operation64, keyRef and signature
 * string, built on SpirtechBaseResponse. The fields are var, so changing one after the object is
 * put in a hash set changes its hash.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

class LoadingOperationResponse(
    @SerializedName("operation64") var operation64: String? = null,
    @SerializedName("keyRef") var keyRef: String? = null,
    @SerializedName("signature") var signature: String? = null
) : SpirtechBaseResponse() {
    /**
     * Compares only the three fields declared here and does not call the base class's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingOperationResponse) return false

        if (operation64 != other.operation64) return false
        if (keyRef != other.keyRef) return false
        if (signature != other.signature) return false

        return true
    }

    /**
     * Seeds the hash with operation64, or 0 when it is null, then folds in keyRef and signature
     * with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = operation64?.hashCode() ?: 0
        result = 31 * result + (keyRef?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoadingOperationResponse(operation64=$operation64, keyRef=$keyRef, signature=$signature)"
    }
}
