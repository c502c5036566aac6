package unnamed

import android.content.Context

/** Tells the member that the candy is short, in the words the server sent. */
fun show(response: CandyNotEnoughResponse, context: Context) {
    CandyLackDialog2(CandyLackDialog2.Builder(context).apply {
        text = response.alert?.body ?: response.toast?.text
        buttonText = response.alert?.storeText
    }).show()
}
