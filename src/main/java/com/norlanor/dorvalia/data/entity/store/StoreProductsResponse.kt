/*
 * Names the store products payload wrapped in the shared BaseModelV2 envelope.
 */
package com.norlanor.dorvalia.data.entity.store

import com.norlanor.dorvalia.data.entity.BaseModelV2

typealias StoreProductsResponse = BaseModelV2<StoreProductsData>
