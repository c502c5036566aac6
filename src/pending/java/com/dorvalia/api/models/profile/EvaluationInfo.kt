package com.DorvaLia.api.models.profile

import com.DorvaLia.api.models.BaseModelV2

/**
 * BaseModelV2 typed with UpdatedEvaluation. It declares nothing of its own.
 */
class EvaluationInfo : BaseModelV2<UpdatedEvaluation>()
