/*
 * Binds BaseModelV2 to BlockResult as its type argument, adding no members.
 */
package com.norlanor.data.contact.entity

import com.norlanor.dorvalia.data.entity.BaseModelV2

class BlockResultParent : BaseModelV2<BlockResult>()
