/*
 * Shows the error message as a toast only for code 400; other codes are ignored.
 */
package com.DorvaLia.sologram.comment

class ShowErrorToast(private val activity: SologramCommentActivity) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        if(code == 400) {
            activity.toast(message)
        }
    }
}
