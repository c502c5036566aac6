package com.norlanor.dorvalia.data.entity.cs

/**
 * Only an alias: CsChatHistoryResponse and Parent<CsChatHistory> are the same type.
 */
typealias CsChatHistoryResponse = Parent<CsChatHistory>
