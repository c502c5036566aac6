/*
 * Holds a Gson-parsed reply with the integer under "candy", an Evaluation, and a SnackBar that may
 * be absent.
 */
package com.norlanor.dorvalia.data.entity.profile

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.interest.SnackBar

data class UpdatedEvaluation(
    @field:SerializedName("candy") val givenCandy: Int,
    @field:SerializedName("recommend") val evaluation: Evaluation,
    @field:SerializedName("snackbar") val snackbar: SnackBar?
)
