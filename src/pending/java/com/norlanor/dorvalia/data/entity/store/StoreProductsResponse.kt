package com.norlanor.dorvalia.data.entity.store

/**
 * Alias only: the store payload is BaseResponse's type argument, not a new class.
 */
typealias StoreProductsResponse = BaseResponse<StoreProductsData>
