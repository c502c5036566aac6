/*
 * Response model that wraps a LiveData payload read from the "data" key and names 403 as the
 * invalid-user code.
 */
package com.DorvaLia.api.models.live

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class Live(
        @SerializedName("data")
        val liveData: LiveData
) : BaseModel() {
    companion object {
        const val INVALID_USER_CODE =
                403
    }

}
