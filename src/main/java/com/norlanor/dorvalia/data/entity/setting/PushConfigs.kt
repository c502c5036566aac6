/*
 * Wraps the decoded list of push settings.
 */
package com.norlanor.dorvalia.data.entity.setting

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class PushConfigs(
    @SerializedName("configs") val configs: List<Push>
) : BaseModel() {
    /**
     * Returns the first Push with that group, or null; isOn is not checked here.
     */
    fun isChecked(pushGroup: String) : Push? {
        return configs.firstOrNull { pushGroup == it.pushGroup }
    }
}
