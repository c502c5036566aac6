/*
 * Shows a list dialog built from the given entries. The init block fills an ArrayAdapter with each
 * entry's text in list order and passes it to an AlertDialog together with an ItemClickListener
 * made from this instance. show() then displays that dialog.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Spanned
import android.widget.ArrayAdapter

class ActionListDialog(
    context: Context,
    @JvmField val items: List<ClickEntry>
) {
    class ClickEntry(
        @JvmField val text: Spanned,
        @JvmField val clickListener: DialogInterface.OnClickListener
    ) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is ClickEntry
                    && text == other.text
                    && clickListener == other.clickListener
        }

        /**
         * Uses the same two fields as equals with multiplier 31, so equal entries always hash
         * alike.
         */
        override fun hashCode(): Int {
            return text.hashCode() * 31 + clickListener.hashCode()
        }

        override fun toString(): String {
            return "ClickEntry(text=$text, clickListener=$clickListener)"
        }
    }

    @JvmField
    val dialog: AlertDialog?
    @JvmField
    val adapter: ArrayAdapter<Spanned?>

    init {
        this.adapter = ArrayAdapter<Spanned?>(context, android.R.layout.simple_list_item_1)
        // Texts are added in the order of items, so row position N in the adapter is entry N in
        // items.
        this.adapter.addAll(this.items.map { entry -> entry.text })
        this.dialog = AlertDialog.Builder(context)
            .setAdapter(
                this.adapter,
                ItemClickListener(this)
            )
            .create()
    }

    fun show() {
        dialog?.show()
    }
}
