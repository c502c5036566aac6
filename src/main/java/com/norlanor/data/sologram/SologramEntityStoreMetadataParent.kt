/*
 * Fixes BaseModelV2's type argument to SologramEntity.StoreMetadata as a concrete, non-generic
 * class.
 */
package com.norlanor.data.sologram

import com.norlanor.dorvalia.data.entity.BaseModelV2

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity.StoreMetadata

class `SologramEntity$StoreMetadataParent` : BaseModelV2<StoreMetadata>()
