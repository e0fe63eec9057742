package chrono.artm.quebec.chronoapiclient.data.domain

import com.google.gson.annotations.SerializedName as Alias

enum class BookmarkType(val value: String) {
    @Alias("WORK") WORK("WORK"),
    @Alias("HOME") HOME("HOME"),
    @Alias("GYM") GYM("GYM"),
    @Alias("SCHOOL") SCHOOL("SCHOOL"),
    @Alias("COFFEE") COFFEE("COFFEE"),
    @Alias("YOGA") YOGA("YOGA"),
    @Alias("LOCATION") LOCATION("LOCATION"),

    /**
     * HEART is written and read as DEFAULT, unlike the other entries, whose alias matches their
     * name.
     */
    @Alias("DEFAULT") HEART("DEFAULT"),
    @Alias("FLAG") FLAG("FLAG"),
    @Alias("SHOP") SHOP("SHOP");


    companion object
}
