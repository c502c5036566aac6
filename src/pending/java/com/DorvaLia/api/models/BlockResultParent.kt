package com.DorvaLia.api.models

/**
 * Typed model binding BaseModelV2 to a BlockResult payload.
 */
class BlockResultParent: BaseModelV2<BlockResult>()
