/*
 * Gson-mapped list of experiment assignments, which defaults to empty.
 */
package com.norlanor.dorvalia.data.entity.experiment

import com.google.gson.annotations.SerializedName

data class ExperimentsData(
    @SerializedName("experiments")
    val experiments: List<ExperimentData> = emptyList()
)
