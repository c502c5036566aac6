package unnamed

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity

/**
 * Where the people-around search looks (PeopleAroundDataSource.peopleAroundSearchCondition); read
 * when a search or free check-in starts.
 */
data class PeopleAroundSearchCondition(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val address: String = "",
) {
    /** The query parameters of the search and free check-in calls. */
    fun getPeopleAroundParameter(): Map<String, String> = mapOf(
        "latitude" to latitude.toString(),
        "longitude" to longitude.toString(),
        "query" to address,
    )
}

/** Reply of the people-around search and free check-in: the outcome header, the found results and the server's message. */
data class PeopleAroundSearchResponse(
    @SerializedName("header") val header: Header? = null,
    @SerializedName("body") val body: Body? = null,
    @SerializedName("message") val message: String = "",
) {
    data class Header(
        @SerializedName("is_successful") val isSuccessful: Boolean = false,
        @SerializedName("code") val code: String? = null,
    )

    data class Body(
        @SerializedName("results") val results: List<PeopleAroundEntity.PeopleAroundResult>? = null,
    )
}
