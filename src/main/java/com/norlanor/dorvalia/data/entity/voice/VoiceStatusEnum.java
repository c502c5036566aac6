/*
 * Lists six voice status values, INIT first; their declared order sets each ordinal.
 */
package com.norlanor.dorvalia.data.entity.voice;

public enum VoiceStatusEnum {

    INIT,
    VALID,
    BLINDED_BY_REPORTS,
    DELETED_BY_ADMIN,
    EXPIRED,
    UNREGISTERED
}
