package unnamed

import android.content.DialogInterface
import io.reactivex.functions.Consumer

/** The candy-lack dialog's button: tells its listener, or closes the dialog when it has none. */
class PositiveClickConsumer(private val dialog: VoiceChatCandyLackDialog) : Consumer<Unit> {
    override fun accept(click: Unit) {
        val listener = dialog.listener
        if (listener == null) dialog.dismiss() else listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
    }
}
