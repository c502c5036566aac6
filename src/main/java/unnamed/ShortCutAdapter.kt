/*
 * Shows a list of nullable ShortCutIcon entries as inflated shortcut items, filling title, count
 * badge, label and image from each entry. Every holder created normally gets a click listener that
 * is given this adapter, the holder and the parent. icons must be assigned before the RecyclerView
 * asks for the item count.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.components.badge.CountBadgeView
import com.norlanor.components.badge.PlayGroundLabelView
import com.norlanor.dorvalia.data.entity.playground.ShortCutIcon

class ShortCutAdapter() :
    RecyclerView.Adapter<ShortCutAdapter.ShortCutViewHolder>() {

    /**
     * Being lateinit, reading it in getItemCount before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var icons: List<ShortCutIcon?>

    override fun getItemCount(): Int {
        return icons.size
    }

    override fun onBindViewHolder(holder: ShortCutViewHolder, position: Int) {
        // A null entry skips every setter, so a recycled holder keeps whatever the item previously
        // bound to it showed.
        icons[position]?.run {
            holder.labelView.run {
                holder.titleView.text = name
                holder.badgeView.setCountBadge(badgeCount)
                holder.labelView.setValue(label)
                // A null label passes null to setValue and sets the label text to null as well.
                holder.labelView.text = label?.text
                holder.iconView.loadImage(iconUrl)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShortCutViewHolder {
        // If inflating or attaching the listener throws, the stack trace is printed and a second
        // view is inflated without any click listener. If that second inflate fails too, the
        // exception propagates.
        return try {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_playground_shortcut_icon, parent, false).let {
                ShortCutViewHolder(it).apply {
                    it.setOnThrottleClickListener(700L, clicks = ShortCutClickListener(
                        this@ShortCutAdapter,
                        this,
                        parent))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ShortCutViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_playground_shortcut_icon, parent, false))
        }
    }



    /**
     * Looks up its four child views by id once, at creation. requireViewById throws if the layout
     * lacks one of them.
     */
    class ShortCutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.requireViewById(R.id.tv_shortcuticon_title)
        val iconView: ImageView = view.requireViewById(R.id.iv_shortcuticon_main_icon)
        val badgeView: CountBadgeView = view.requireViewById(R.id.dbv_shortcuticon_new_badge)
        val labelView: PlayGroundLabelView = view.requireViewById(R.id.bv_shortcuticon_label_badge)
    }
}
