/*
 * Holds a single opt-out flag, carried as a string value.
 */
package com.norlanor.dorvalia.data.entity.setting

data class OptOutRequest(val isOn: String)
