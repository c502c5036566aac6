/*
 * Gives the BaseModelV2 wrapper whose payload is CsChatHistory a shorter name.
 */
package com.norlanor.dorvalia.data.entity.cs

import com.norlanor.dorvalia.data.entity.BaseModelV2

typealias CsChatHistoryResponse = BaseModelV2<CsChatHistory>
