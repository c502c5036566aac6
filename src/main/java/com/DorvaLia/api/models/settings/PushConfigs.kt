/*
 * Holds push settings parsed by Gson and finds the entry for one group.
 */
package com.DorvaLia.api.models.settings

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class PushConfigs (
    @SerializedName("configs") val configs: List<Push>
): BaseModel() {
    /**
     * Scans in list order, so the first match wins on duplicates, and returns null when no entry
     * matches.
     */
    fun isChecked(pushGroup: String) : Push? {
        for (f in configs) {
            if (pushGroup == f.pushGroup) {
                return f
            }
        }
        return null
    }
}
