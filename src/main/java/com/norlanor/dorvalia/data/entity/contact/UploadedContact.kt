/*
 * Gson model holding the "contacts" list of strings, built on top of BaseModel.
 */
package com.norlanor.dorvalia.data.entity.contact

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class UploadedContact(@SerializedName("contacts") val contacts: List<String>) : BaseModel()
