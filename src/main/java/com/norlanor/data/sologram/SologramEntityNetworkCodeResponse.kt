/*
 * Holds a single integer read by Gson from the JSON "code" key. Equality, hashing and the string
 * form all depend on that value alone.
 */
package com.norlanor.data.sologram

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

class `SologramEntity$NetworkCodeResponse` : BaseModel() {
    @SerializedName("code")
    var code: Int = 0
        /**
         * Outside code can only read it, and it stays 0 when nothing sets it.
         */
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `SologramEntity$NetworkCodeResponse`) {
            return false
        }
        return code == other.code
    }

    override fun hashCode(): Int = code

    override fun toString(): String = "NetworkCodeResponse(code=$code)"
}
