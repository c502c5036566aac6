/*
 * Builds a list dialog from a Builder's settings: an optional title, an optional filter field and
 * a ListView of the options. The shown list maps each visible row to its index in the full
 * options. The filter rewrites shown and the adapter together, and a click translates the row back
 * before calling onItemSelected. Options must be set with option before build, because the dialog
 * reads them once.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.DorvaLia.R

/**
 * A dialog that lists options to pick one from, with an optional filter field. [Builder.onItemSelected] gets the
 * picked option's position in the full list, also when the list is filtered.
 */
class PickerDialog private constructor(context: Context, builder: Builder) : Dialog(context) {
    private val options = builder.options
    /**
     * Starts as every index. For example, options [Seoul, Busan] give [0, 1]; typing "bu" leaves
     * [1], and a tap on row 0 then reports 1.
     */
    private val shown = options.indices.toMutableList()

    init {
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (builder.title.isNotEmpty()) {
            layout.addView(TextView(context).apply { text = builder.title })
        }
        // The adapter gets its own mutable copy of the options, so clear and addAll never change
        // options.
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, options.toMutableList())
        if (builder.shouldShowFilter) {
            layout.addView(EditText(context).apply {
                hint = context.getString(R.string.signup_profile_filter_hint)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        shown.clear()
                        // Matches the text anywhere in an option, ignoring case; empty text
                        // matches every option again.
                        options.indices.filterTo(shown) { options[it].contains(s.toString(), ignoreCase = true) }
                        adapter.clear()
                        adapter.addAll(shown.map { options[it] })
                    }
                })
            })
        }
        val list = ListView(context)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> builder.onItemSelected(shown[position]) }
        // The list's height comes from heightOfPicker and wraps its content by default.
        layout.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, builder.heightOfPicker))
        setContentView(layout)
        // Only a cancel calls onCancel; picking an item does not close the dialog by itself.
        setOnCancelListener { builder.onCancel() }
    }

    class Builder(private val context: Context) {
        var title: String = ""
        var shouldShowFilter: Boolean = false
        var heightOfPicker: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        var onItemSelected: (Int) -> Unit = {}
        var onCancel: () -> Unit = {}
        internal var options: List<String> = emptyList()
            private set

        fun option(values: List<String>) {
            options = values
        }

        fun build(): PickerDialog = PickerDialog(context, this)
    }
}
