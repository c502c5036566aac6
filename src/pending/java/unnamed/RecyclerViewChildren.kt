/*
 * Lets a RecyclerView's child views be iterated, with each call making a new
 * RecyclerViewChildIterator.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewChildren(
    val recyclerView: RecyclerView
) : IterableProvider<View> {
    override fun iterator(): Iterator<View> = RecyclerViewChildIterator(recyclerView)
}
