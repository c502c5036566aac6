/*
 * Gson model of a ticket that holds only its candy count.
 */
package com.norlanor.dorvalia.data.entity.card

import com.google.gson.annotations.SerializedName

data class ProfileOpenTicket(@SerializedName("candy") val candy: Int)
