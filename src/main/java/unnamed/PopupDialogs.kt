package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** The list dialogs of a page's menu. */
object PopupDialogs {
    /** A dialog listing [items] by title; a tap closes it and hands [onPick] the item's position and the item. */
    class Builder(
        private val activity: Activity,
        private val items: List<PopupMenuItem>,
        private val onPick: (Int, PopupMenuItem) -> Any?,
    ) {
        var dialog: AlertDialog? = null
            private set

        fun build(): Builder {
            dialog = AlertDialog.Builder(activity)
                .setItems(items.map { it.title.orEmpty() }.toTypedArray()) { d, which ->
                    d.dismiss()
                    onPick(which, items[which])
                }
                .create()
            return this
        }
    }
}
