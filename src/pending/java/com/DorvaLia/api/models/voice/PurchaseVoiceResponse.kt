/*
 * Concrete subclass of BaseModelV2 with PurchaseVoice as its type argument and no members of its
 * own.
 */
package com.DorvaLia.api.models.voice

import com.norlanor.dorvalia.data.entity.BaseModelV2

class PurchaseVoiceResponse: BaseModelV2<PurchaseVoice>()
