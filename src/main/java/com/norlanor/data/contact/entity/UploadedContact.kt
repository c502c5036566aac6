/*
 * Wraps a list of contact strings under the JSON key contacts, extending BaseModel.
 */
package com.norlanor.data.contact.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class UploadedContact(
    @SerializedName("contacts") val contacts: List<String>
) : BaseModel()
