package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName as Alias

/**
 * Every property has a default, so the class can be built with no arguments. Name, description and
 * unit name default to empty objects rather than null, though their types still allow null. The
 * validityZone key fills zones, and filterOptions alone is non-nullable.
 */
data class ProductResponse(
    @Alias("productId")
    val productId: Long? = null,
    @Alias("contractCode")
    val contractCode: Long? = null,
    @Alias("name")
    val name: NameResponse? = NameResponse(),
    @Alias("description")
    val description: DescriptionResponse? = DescriptionResponse(),
    @Alias("operator")
    val operator: Int? = null,
    @Alias("durationUnit")
    val durationUnit: Long? = null,
    @Alias("durationType")
    val durationType: Long? = null,
    @Alias("contractType")
    val contractType: Long? = null,
    @Alias("family")
    val family: Long? = null,
    @Alias("durationList")
    val durationList: ArrayList<Long>? = ArrayList(),
    @Alias("priceList")
    val priceList: ArrayList<Long>? = ArrayList(),
    @Alias("endDate")
    val endDate: Long? = null,
    @Alias("startDate")
    val startDate: Long? = null,
    @Alias("transferTime")
    val transferTime: Long? = null,
    @Alias("unitName")
    val unitNameResponse: UnitNameResponse? = UnitNameResponse(),
    @Alias("unitQuantity")
    val unitQuantity: Long? = null,
    @Alias("unitMax")
    val unitMax: Long? = null,
    @Alias("originZone")
    val originZone: Int? = null,
    @Alias("destinationZone")
    val destinationZone: Int? = null,
    @Alias("validityZone")
    val zones: Int? = null,
    @Alias("minZone")
    val minZone: Int? = null,
    @Alias("maxZone")
    val maxZone: Int? = null,
    @Alias("filterOptions")
    val filterOptions: List<Int> = emptyList()
)
