/*
 * Sealed event set: candy shortfall response, coin amount, or toast with optional type.
 */
package unnamed

sealed interface Event {

    data class CandyNotEnough(val data: CandyNotEnoughResponse) :
        Event

    data class GetCoin(val coin: Int) :
        Event

    data class ShowToast(
        val message: String,
        val type: String?
    ) : Event
}
