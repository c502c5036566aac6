/*
 * Gives the BaseModelV2 wrapper whose payload is CsMetadata a shorter name.
 */
package com.norlanor.dorvalia.data.entity.cs

import com.norlanor.dorvalia.data.entity.BaseModelV2

typealias CsMetadataResponse = BaseModelV2<CsMetadata>
