package com.DorvaLia.sologram.comment

class LoadErrorDialogCallback(private val activity: SologramCommentActivity) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        // Other codes return without clearing isLoading or informing the user.
        if(code == 400) {
            activity.isLoading.set(false)
            activity.showErrorDialog(message)
        }
    }
}
