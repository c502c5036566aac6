/*
 * Gives the BaseModelV2 wrapper whose payload is a BlockResult a shorter name.
 */
package com.norlanor.dorvalia.data.entity.contact

import com.norlanor.dorvalia.data.entity.BaseModelV2

typealias BlockResultParent = BaseModelV2<BlockResult>
