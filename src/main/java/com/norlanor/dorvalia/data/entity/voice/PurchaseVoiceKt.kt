/*
 * Declares an empty class with no properties, members or behavior.
 */
package com.norlanor.dorvalia.data.entity.voice

class PurchaseVoiceKt
