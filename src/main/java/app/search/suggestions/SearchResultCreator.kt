package app.search.suggestions

import android.os.Parcel
import android.os.Parcelable
import app.search.suggestions.SearchResult as FilteredProductListUseCase

class SearchResultCreator : Parcelable.Creator<FilteredProductListUseCase> {
    /**
     * Reads and discards one int; the returned instance carries nothing from the parcel.
     */
    override fun createFromParcel(parcel: Parcel): FilteredProductListUseCase {
        parcel.readInt()
        return FilteredProductListUseCase()
    }

    override fun newArray(size: Int): Array<FilteredProductListUseCase?> {
        return arrayOfNulls(size)
    }

}
