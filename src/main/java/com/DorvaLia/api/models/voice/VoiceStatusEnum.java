/*
 * Six voice states; MetaDataMyVoice.getStatusEnum produces only VALID, BLINDED_BY_REPORTS,
 * DELETED_BY_ADMIN and EXPIRED.
 */
package com.DorvaLia.api.models.voice;

public enum VoiceStatusEnum {
    INIT,
    VALID,
    BLINDED_BY_REPORTS,
    DELETED_BY_ADMIN,
    EXPIRED,
    UNREGISTERED
}
