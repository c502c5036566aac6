/*
 * Two plain constants, INIT and MORE, with no fields or behaviour.
 */
package com.DorvaLia.api.models.voice;

public enum VoiceGetRelatedEnum {
    INIT,
    MORE;
}
