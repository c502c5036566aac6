/*
 * Gson-mapped reply that tells the client how to report a shortage: `type` picks which of the
 * nullable nested payloads (alert, popup, toast or toast_popup) applies, and the payloads carry
 * display text, link targets and toast actions.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CandyNotEnoughResponse(
        @SerializedName("type") val type: String = "alert",
        @SerializedName("alert") val alert: CandyNotEnoughAlertResponse? = null,
        @SerializedName("popup") val popup: CandyNotEnoughPopupResponse? = null,
        @SerializedName("toast") val toast: CandyNotEnoughToastResponse? = null,
        @SerializedName("toast_popup") val toastPopup: CandyNotEnoughToastResponse? = null
) {
    /**
     * Each helper compares `type` exactly and case-sensitively, so a value such as "Alert" makes
     * all three return false, and no helper checks for "popup".
     */
    fun isAlert(): Boolean {
        return type == "alert"
    }

    fun isToast(): Boolean {
        return type == "toast"
    }

    fun isToastPopup(): Boolean {
        return type == "toast_popup"
    }

    /**
     * Every field has a default text or link, so an alert object that omits a key still has
     * something to display.
     */
    data class CandyNotEnoughAlertResponse(
            @SerializedName("body") val body: String = "캔디가 부족합니다",
            @SerializedName("store_text") val storeText: String = "구매하러가기",
            @SerializedName("cancel_text") val cancelText: String = "닫기",
            @SerializedName("store_link") val storeLink: String = "http://candyshop.example/buy_candys?from=lack_candy"
    )

    data class CandyNotEnoughPopupResponse(@SerializedName("link") var link: String? = null)

    data class CandyNotEnoughToastResponse(
            @SerializedName("text") val text: String = "", @SerializedName("action") val action: Action? = null
    ) {
        /**
         * The delay defaults to 2000L when absent, and url may stay null, so callers must handle
         * an action that has no target.
         */
        data class Action(
                @SerializedName("delay") val delay: Long = 2000L, @SerializedName("url") val url: String? = null
        )
    }
}
