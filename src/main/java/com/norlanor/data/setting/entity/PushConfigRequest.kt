/*
 * Request data pairing a push group name with an integer isOn value.
 */
package com.norlanor.data.setting.entity

data class PushConfigRequest(val pushGroup: String, val isOn: Int)
