/*
 * Inflates the choice history layout with no parent and binds its root, toolbar and history list.
 */
package com.DorvaLia.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** The views of R.layout.activity_choice_history that ChoiceHistoryActivity binds. */
class ActivityChoiceHistoryBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val historyItemList: RecyclerView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityChoiceHistoryBinding {
            // With a null parent the root's XML layout params are not applied until it is
            // attached, and the cast requires a LinearLayout root.
            val view = inflater.inflate(R.layout.activity_choice_history, null, false) as LinearLayout
            // The !! turns a missing toolbar or list id into NullPointerException.
            return ActivityChoiceHistoryBinding(view, view.findViewById(R.id.toolbar)!!, view.findViewById(R.id.history_item_list)!!)
        }
    }
}
