package com.norlanor.dorvalia.data.entity.cs

/**
 * Only an alias: CsMetadataResponse and Parent<CsMetadata> are the same type.
 */
typealias CsMetadataResponse = Parent<CsMetadata>
