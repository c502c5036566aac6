package unnamed

import android.content.Context
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/** A list of styled lines (e.g. from HTML): each row shows its item with the styling kept. */
class SpannedListAdapter(context: Context, resource: Int, items: List<Spanned>) :
    ArrayAdapter<Spanned>(context, resource, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { (it as TextView).text = getItem(position) }
}
