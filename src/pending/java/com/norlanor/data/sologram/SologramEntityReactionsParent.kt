/*
 * Fixes BaseModelV2's type argument to Reactions as a concrete, non-generic class.
 */
package com.norlanor.data.sologram

import com.norlanor.dorvalia.data.entity.BaseModelV2

import sologram.Reactions

class `SologramEntity$ReactionsParent` : BaseModelV2<Reactions>()
