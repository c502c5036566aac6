/*
 * Fixes BaseModelV2's type argument to SologramEntity.Comment as a concrete, non-generic class.
 */
package com.norlanor.data.sologram

import com.norlanor.dorvalia.data.entity.BaseModelV2

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity.Comment

class `SologramEntity$CommentWrapper` : BaseModelV2<Comment>()
