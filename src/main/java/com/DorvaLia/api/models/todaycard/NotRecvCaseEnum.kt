/*
 * Maps each integer case code from -1 to 8 to a named constant, which NotReceivedReason looks up
 * by its case value.
 */
package com.DorvaLia.api.models.todaycard

import androidx.annotation.Keep

@Keep
enum class NotRecvCaseEnum(val case: Int) {
    CASE_NOTHING(-1),
    CASE_CARD(0),
    CASE_RECV_OFF(1),
    CASE_SIGNUP_WAITING(2),
    CASE_PROFILE_WARNING(3),
    CASE_NO_CARD(4),
    CASE_APPROVAL_WAITING(5),
    CASE_APPROVED(6),
    CASE_SLEEP(7),
    CASE_WAKEN_UP(8)
}
