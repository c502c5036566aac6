/*
 * Carries the result of an evaluation update: candy given, the new Evaluation and a SnackBar that
 * may be null.
 */
package com.DorvaLia.api.models.profile

import com.DorvaLia.api.models.SnackBar
import com.google.gson.annotations.SerializedName

data class UpdatedEvaluation(
    @SerializedName("candy")
     val givenCandy: Int,
    @SerializedName("recommend")
     val evaluation: Evaluation,
    @SerializedName("snackbar")
     val snackbar: SnackBar?,
)
