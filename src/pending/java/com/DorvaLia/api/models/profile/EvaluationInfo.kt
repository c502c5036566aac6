/*
 * Declares a BaseModelV2 specialized for UpdatedEvaluation, adding no members of its own.
 */
package com.DorvaLia.api.models.profile

import com.norlanor.dorvalia.data.entity.BaseModelV2

class EvaluationInfo : BaseModelV2<UpdatedEvaluation>()
