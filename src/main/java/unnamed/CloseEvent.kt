package unnamed

import com.google.gson.annotations.SerializedName

/** What dorvalia://pop, closeDialog and community_pop_with_refresh answer the page before the screen closes. */
class CloseEvent(
    @SerializedName("code")
    private val code: Int
) : NoInstance()
