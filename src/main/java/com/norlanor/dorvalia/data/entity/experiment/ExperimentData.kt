/*
 * Gson-mapped pair of an experiment key and the variant key assigned to it.
 */
package com.norlanor.dorvalia.data.entity.experiment

import com.google.gson.annotations.SerializedName

data class ExperimentData(
    @SerializedName("exp_key")
    val expKey: String,
    @SerializedName("variant_key")
    val variantKey: String
)
