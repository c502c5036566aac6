/*
 * Toasts the error message only when the code is 400 and ignores every other code.
 */
package com.DorvaLia.sologram.comment

class ShowErrorToastSecond(private val activity: SologramCommentActivity) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        if(code == 400) {
            activity.toast(message)
        }
    }
}
