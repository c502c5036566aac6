/*
 * Groups the whole store payload read by Gson: point balance, candy colors, candy and ticket
 * product lists, banners, offerwall and the cs chat entry.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

/**
 * The two product lists and csChat are declared non-null, while the other sections are nullable
 * and need checks.
 */
data class StoreProductsData(
    @SerializedName("my_point")
    val myPoint: StoreMyPointData?,

    @SerializedName("candy_colors")
    val candyColors: StoreCandyColorsData?,

    @SerializedName("candy_products")
    val candyProducts: List<StoreCandyProductData>,

    @SerializedName("ticket_products")
    val ticketProducts: List<StoreTicketProductData>,

    @SerializedName("banner")
    val banner: List<StoreBannerData>?,

    @SerializedName("offerwall")
    val offerwall: StoreOfferwallData?,

    @SerializedName("cs_chat")
    val csChat: StoreCsChat
)
