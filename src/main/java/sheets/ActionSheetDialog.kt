/*
 * build lays out a vertical column of centered rows in a fixed order: the title if set, one row
 * per entry of items, then the cancel row if cancelText is set. The title row takes no clicks.
 */
package sheets

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet with a title, one row per choice and a cancel row; a tapped choice closes it. */
class ActionSheetDialog(context: Context) : BottomSheetDialog(context) {

    fun interface OnItemClickListener {
        fun onItemClick(dialog: ActionSheetDialog, position: Int)
    }

    class Builder(private val context: Context) {
        var title: String? = null
        var cancelText: String? = null
        var items: ArrayList<String> = ArrayList()
        var itemClickListener: OnItemClickListener? = null

        fun build(): ActionSheetDialog {
            val dialog = ActionSheetDialog(context)
            // 16 dp converted to pixels and applied on every side of each row; density 2.0 gives
            // 32 px, and toInt drops any fraction.
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            fun row(text: String?) = TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                content.addView(this)
            }
            title?.let { row(it) }
            items.forEachIndexed { position, item ->
                row(item).setOnClickListener {
                    // Closes the dialog before calling the listener with the item's index in
                    // items, which does not count the title row. With no listener set, a tap only
                    // closes the dialog.
                    dialog.dismiss()
                    itemClickListener?.onItemClick(dialog, position)
                }
            }
            cancelText?.let { text -> row(text).setOnClickListener { dialog.dismiss() } }
            dialog.setContentView(content)
            return dialog
        }
    }
}
