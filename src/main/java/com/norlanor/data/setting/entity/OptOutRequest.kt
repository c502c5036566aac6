/*
 * Carries an opt-out on or off value as a String, returned by isOn().
 */
package com.norlanor.data.setting.entity

data class OptOutRequest(private val isOn: String) {
    fun isOn() = isOn
}
