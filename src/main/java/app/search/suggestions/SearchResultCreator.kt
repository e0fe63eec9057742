/*
 * Rebuilds a SearchResult from a parcel by reading one int and returning a SearchResult built with
 * no arguments.
 */
package app.search.suggestions

import android.os.Parcel
import android.os.Parcelable

class SearchResultCreator : Parcelable.Creator<SearchResult> {
    override fun createFromParcel(parcel: Parcel): SearchResult {
        parcel.readInt()
        return SearchResult()
    }

    override fun newArray(size: Int): Array<SearchResult?> {
        return arrayOfNulls(size)
    }

}
