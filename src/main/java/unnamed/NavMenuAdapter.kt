/*
 * Backs a navigation drawer list with a fixed set of menu entries built in the constructor.
 * RecyclerView asks getItemViewType for each position, which maps an entry's type string to a view
 * type. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only menu rows
 * with a title, an icon, a click listener and an optional badge. Separator rows are created but
 * left unbound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norlanor.components.RoundTextView
import com.norlanor.components.badge.DotBadgeView
import com.norlanor.dorvalia.data.entity.user.DrawerMenu

class NavMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<DrawerMenu> = ArrayList()

    /**
     * Seeds three menu entries in display order, each with a title resource and an icon resource
     * that binding uses when the entry has no literal title or icon.
     */
    init {
        val menu1 = DrawerMenu(
            type = "menu",
            url = "mpage/notice/",
            iconRes = R.drawable.ic_navi_drawer_notice,
            titleRes = R.string.Latest_news
        )
        items.add(menu1)

        val menu2 = DrawerMenu(
            type = "menu",
            url = "mpage/faq",
            iconRes = R.drawable.ic_navi_drawer_question,
            titleRes = R.string.nav_menu_question
        )
        items.add(menu2)

        val menu3 = DrawerMenu(
            type = "menu",
            url = "dorvalia://setting",
            iconRes = R.drawable.ic_navi_drawer_setting,
            titleRes = R.string.setting
        )
        items.add(menu3)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Any type other than the two known strings throws IllegalStateException, so every entry
        // added to items must use one of them.
        return when (item.type) {
            "seperator" -> VIEW_TYPE_SEPARATOR
            "menu" -> VIEW_TYPE_MENU
            else -> error("")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, so the else branch throws only if the two mappings
        // disagree.
        return when (viewType) {
            VIEW_TYPE_MENU -> {
                val view = inflater.inflate(R.layout.item_nav_menu, parent, false)
                MenuViewHolder(
                    view
                )
            }
            VIEW_TYPE_SEPARATOR -> {
                val view = inflater.inflate(R.layout.item_separator, parent, false)
                SeparatorViewHolder(
                    view
                )
            }
            else -> {
                error("")
            }
        }
    }

    override fun onBindViewHolder(parent: RecyclerView.ViewHolder, position: Int) {
        if (parent is MenuViewHolder) {
            val item = items[position]
            val iconView = parent.iconView
            // A new listener is attached on every bind, replacing the one left from the row's
            // previous position, because holders are recycled.
            parent.view.setOnClickListener(NavMenuClickListener(item, parent))

            // A literal title wins; otherwise the resource string is looked up, and if both are
            // null the text is set to null.
            parent.titleView.text = item.title ?: item.titleRes?.let { parent.titleView.context.getString(it) }

            // icon takes precedence over iconRes, and centerInside scales the image down to fit
            // the view without cropping.
            Glide.with(iconView).load(item.icon ?: item.iconRes).apply(RequestOptions.centerInsideTransform()).into(iconView)
            item.badge?.let {
                val badgeView = parent.badgeView
                val labelView = parent.labelView
                BadgeBinder.bind(it, badgeView, labelView)
            }
        }
    }


    /**
     * Looks up every child once, when the holder is created; requireViewById throws if the
     * inflated layout lacks any of these ids.
     */
    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view: View = itemView
        val titleView: TextView = itemView.requireViewById(R.id.tv_main_nav_title)
        val iconView: AppCompatImageView = itemView.requireViewById(R.id.iv_main_nav_icon)
        val labelView: RoundTextView = itemView.requireViewById(R.id.tv_main_nav_label)
        val badgeView: DotBadgeView = itemView.requireViewById(R.id.tv_main_nav_new)
    }

    class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private companion object {
        private val VIEW_TYPE_MENU = 0
        private val VIEW_TYPE_SEPARATOR = 1
    }
}
