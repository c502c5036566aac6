/*
 * Lists the one-off events a screen can emit: like and message-like dialogs and their results,
 * profile opening and load errors, toasts, snackbars, network and interest outcomes, rating
 * completion and user deletion.
 */
package unnamed

sealed interface UiEffect {

    data class CandyNotEnoughError(
        val candyNotEnoughResponseData: CandyNotEnoughResponse
    ) : UiEffect

     /**
      * The message may be null here, unlike the other effects that carry text.
      */
     data class SendLikeSuccess(
        val message: String?
    ) : UiEffect

    data class ProfileLoadError(
        val message: String
    ) : UiEffect

    data class ShowSendLikeDialog(
        val thumbnail: String,
        val nickname: String,
        val candy: Int
    ) : UiEffect

    data class ShowSendMessageLikeDialog(
        val thumbnail: String,
        val candy: Int
    ) : UiEffect

    data object RequestedRatingComplete : UiEffect

    data class ShowToast(val message: String) : UiEffect

    data class ShowSnackBar(
        val type: String,
        val message: String
    ) : UiEffect

    data object NetworkError : UiEffect

    data object AddInterestSuccess : UiEffect

    data object AddInterestFail : UiEffect

    /**
     * referFrom is "evaluation" when the caller gives no value.
     */
    data class OpenProfile(
        val userIdx: Int,
        val referFrom: String = "evaluation"
    ) : UiEffect

    data class DeleteUserSuccess(val message: String) : UiEffect
}
