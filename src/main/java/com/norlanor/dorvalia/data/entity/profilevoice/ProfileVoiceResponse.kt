/*
 * Gives ProfileVoice a second name for use as a response type.
 */
package com.norlanor.dorvalia.data.entity.profilevoice

typealias ProfileVoiceResponse = ProfileVoice
