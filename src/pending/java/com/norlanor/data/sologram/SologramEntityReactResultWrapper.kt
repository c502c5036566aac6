/*
 * Fixes BaseModelV2's type argument to ReactResult as a concrete, non-generic class.
 */
package com.norlanor.data.sologram

import com.norlanor.dorvalia.data.entity.BaseModelV2

import sologram.ReactResult

class `SologramEntity$ReactResultWrapper` : BaseModelV2<ReactResult>()
