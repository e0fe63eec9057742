/*
 * Holds one product entry as Gson reads it from the ticketing JSON, with every field optional.
 * Because every constructor parameter has a default, Kotlin emits a no-argument constructor, so
 * keys absent from the JSON keep these defaults while keys sent as explicit null still become
 * null.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

/**
 * Nested name, description and unit name objects default to empty instances and the lists to empty
 * collections; the JSON keys unitName and validityZone land in the properties unitNameResponse and
 * zones.
 */
data class ProductResponse(
    @SerializedName("productId")
    val productId: Long? = null,
    @SerializedName("contractCode")
    val contractCode: Long? = null,
    @SerializedName("name")
    val name: NameResponse? = NameResponse(),
    @SerializedName("description")
    val description: DescriptionResponse? = DescriptionResponse(),
    @SerializedName("operator")
    val operator: Int? = null,
    @SerializedName("durationUnit")
    val durationUnit: Long? = null,
    @SerializedName("durationType")
    val durationType: Long? = null,
    @SerializedName("contractType")
    val contractType: Long? = null,
    @SerializedName("family")
    val family: Long? = null,
    @SerializedName("durationList")
    val durationList: ArrayList<Long>? = ArrayList(),
    @SerializedName("priceList")
    val priceList: ArrayList<Long>? = ArrayList(),
    @SerializedName("endDate")
    val endDate: Long? = null,
    @SerializedName("startDate")
    val startDate: Long? = null,
    @SerializedName("transferTime")
    val transferTime: Long? = null,
    @SerializedName("unitName")
    val unitNameResponse: UnitNameResponse? = UnitNameResponse(),
    @SerializedName("unitQuantity")
    val unitQuantity: Long? = null,
    @SerializedName("unitMax")
    val unitMax: Long? = null,
    @SerializedName("originZone")
    val originZone: Int? = null,
    @SerializedName("destinationZone")
    val destinationZone: Int? = null,
    @SerializedName("validityZone")
    val zones: Int? = null,
    @SerializedName("minZone")
    val minZone: Int? = null,
    @SerializedName("maxZone")
    val maxZone: Int? = null,
    @SerializedName("filterOptions")
    val filterOptions: List<Int> = emptyList()
)
