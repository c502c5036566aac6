package com.DorvaLia.sologram.comment

class LoadErrorDialogCallback(private val activity: SologramCommentActivity) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        // Every failed load ends the loading; only a 400 message is shown, as in the screen's other
        // error callbacks.
        activity.isLoading.set(false)
        if(code == 400) {
            activity.showErrorDialog(message)
        }
    }
}
