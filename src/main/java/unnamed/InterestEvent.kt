/*
 * Defines a closed set of events. The objects carry no data, while the data classes carry a
 * low-balance response, an error or a location exception. Because the interface is sealed, a
 * `when` over it can be exhaustive.
 */
package unnamed

import com.google.android.gms.common.api.ResolvableApiException

sealed interface InterestEvent {
    /**
     * Each object overrides toString to return its own plain name.
     */
    public data object AllowConsentTos : InterestEvent {
        public override fun toString(): String {
            return "AllowConsentTos"
        }
    }

    public data object ScrollToTop : InterestEvent {
        public override fun toString(): String {
            return "ScrollToTop"
        }
    }

    public data object SendWithMessageSuccess : InterestEvent {
        public override fun toString(): String {
            return "SendWithMessageSuccess"
        }
    }

    public data class ShowCandyNotEnough(public val candyNotEnoughResponseData: CandyNotEnoughResponse) : InterestEvent

    public data object ShowConsentTosDialog : InterestEvent {
        public override fun toString(): String {
            return "ShowConsentTosDialog"
        }
    }

    public data class ShowError(public val throwable: Throwable) : InterestEvent

    /**
     * The resolvable exception lets a receiver start the system prompt that asks the user to turn
     * location on.
     */
    public data class TurnOnLocation(public val throwable: ResolvableApiException) : InterestEvent
}
