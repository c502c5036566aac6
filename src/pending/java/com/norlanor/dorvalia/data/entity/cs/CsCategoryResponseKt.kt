package com.norlanor.dorvalia.data.entity.cs

/**
 * Only an alias: CsCategoryResponse and Parent<CsCategories> are the same type.
 */
typealias CsCategoryResponse = Parent<CsCategories>
