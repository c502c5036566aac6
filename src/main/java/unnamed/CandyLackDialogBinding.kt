/*
 * Inflates dialog_candy_lack into a given parent. The title, text and button views are looked up
 * eagerly in the property initializers, so a missing id throws as soon as the binding is built.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.DorvaLia.R

/** The candy-lack dialog's views (layout dialog_candy_lack, put into the dialog's root). */
class CandyLackDialogBinding(val root: View) {
    val titleView: TextView = root.requireViewById<TextView>(R.id.candy_lack_title)
    val textView: TextView = root.requireViewById<TextView>(R.id.candy_lack_text)
    val button: TextView = root.requireViewById<TextView>(R.id.candy_lack_button)

    companion object {
        // The view is inflated detached and then added with addView, so root is the layout's own
        // top view rather than the parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            CandyLackDialogBinding(inflater.inflate(R.layout.dialog_candy_lack, parent, false).also { parent.addView(it) })
    }
}
