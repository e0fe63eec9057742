package app.search.suggestions

import android.os.Parcel
import android.os.Parcelable

/**
 * What a search screen hands back to its caller (SearchResultContract, under
 * GenericSearchBarActivity.SEARCH_RESULT_EXTRA). AddressSearchResult is the one that carries a
 * place; this base writes a single int, which SearchResultCreator reads back.
 */
open class SearchResult : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResult> = SearchResultCreator()
    }
}
