package chrono.artm.quebec.chronoapiclient.data.domain

import com.google.gson.annotations.SerializedName

/**
 * Icon kinds for bookmarks, each with a JSON name and a value.
 */
enum class BookmarkType(val value: String) {
    @SerializedName("WORK") WORK("WORK"),
    @SerializedName("HOME") HOME("HOME"),
    @SerializedName("GYM") GYM("GYM"),
    @SerializedName("SCHOOL") SCHOOL("SCHOOL"),
    @SerializedName("COFFEE") COFFEE("COFFEE"),
    @SerializedName("YOGA") YOGA("YOGA"),
    @SerializedName("LOCATION") LOCATION("LOCATION"),

    /**
     * HEART is the one constant whose JSON name and value are both "DEFAULT" rather than its own
     * name.
     */
    @SerializedName("DEFAULT") HEART("DEFAULT"),
    @SerializedName("FLAG") FLAG("FLAG"),
    @SerializedName("SHOP") SHOP("SHOP");


    companion object
}
