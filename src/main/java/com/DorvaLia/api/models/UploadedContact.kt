/*
 * Gson-mapped list of contact strings read from the JSON key contacts, extending BaseModel.
 */
package com.DorvaLia.api.models

import com.google.gson.annotations.SerializedName

data class UploadedContact(
    @SerializedName("contacts")
    val contacts: List<String>
): BaseModel()
