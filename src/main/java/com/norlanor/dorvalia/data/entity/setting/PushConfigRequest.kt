/*
 * Pairs a push group name with an integer on/off value.
 */
package com.norlanor.dorvalia.data.entity.setting

data class PushConfigRequest(val pushGroup: String, val isOn: Int)
