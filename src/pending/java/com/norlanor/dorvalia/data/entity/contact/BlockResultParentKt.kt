package com.norlanor.dorvalia.data.entity.contact

/**
 * Only an alias: BlockResultParent and Parent<BlockResult> are the same type.
 */
typealias BlockResultParent = Parent<BlockResult>
