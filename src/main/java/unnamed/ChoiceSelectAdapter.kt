package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R

/** The choice select view's bottom strip (ChoiceSelectBottomListView): one photo a user of [items], which the view holds. */
class ChoiceSelectAdapter(private val context: Context, private val items: List<ChoiceUserItem>) :
    RecyclerView.Adapter<ChoiceWaitingUserViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChoiceWaitingUserViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_choice_waiting_user, parent, false))

    override fun onBindViewHolder(holder: ChoiceWaitingUserViewHolder, position: Int) = holder.setData(items[position])
}
