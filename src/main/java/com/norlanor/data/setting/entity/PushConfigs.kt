package com.norlanor.data.setting.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class PushConfigs(
    @SerializedName("configs") val configs: List<Push>
) : BaseModel() {

    /**
     * @param pushGroup Push 그룹값
     * @return pushGroup이 일치하는 첫 번째 Push, 없으면 null
     * */
    fun isChecked(pushGroup: String): Push? {
        // Returns the Push itself, not a Boolean; callers still need isOn(), and null means the
        // group is absent.
        return this.configs.firstOrNull { pushGroup == it.pushGroup }
    }
}
