/*
 * Feeds a RecyclerView from a flat list of LiveCardItem rows built from Section cards. submitList
 * replaces the rows and redraws everything. getItemViewType reads each row's type, and
 * onCreateViewHolder turns types 0, 1 and 2 into card, date and bottom holders; any other type
 * gets an empty layout. getSpanSize tells a grid how wide each row is. Binding and attach/detach
 * are handed to the holders, which are cast to BaseViewHolder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.components.widgets.CardVideoView
import com.norlanor.components.widgets.rect.RectFrameLayout
import com.norlanor.dorvalia.data.entity.live.Section

class LiveSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Row order here is adapter position order. Changes made directly to this public list, or
   * through addSection, appear only after a notify call such as the one in submitList.
   */
  val items = ArrayList<LiveCardItem>()

  /**
   * A section whose cards are null adds nothing. Each card becomes one LiveCardItem, built with
   * argument 0 and appended in order. No notify call is made here.
   */
  fun addSection(section: Section) {
    section.cards?.let { cards ->
      val list = cards.map { card -> LiveCardItem(0).apply { this.liveCard = card } }
      items.addAll(list)
    }
  }

  override fun getItemViewType(position: Int): Int {
    // The value returned here is what onCreateViewHolder receives as viewType, so each row's type
    // picks its layout.
    return items[position].type
  }

  /** The live screen's list: its rows are rebuilt from [sections], a row per card. */
  fun submitList(sections: List<Section>) {
    // Clearing first drops every row from an earlier call. With sections of 3 and 2 cards, the
    // list ends with 5 rows in section order. notifyDataSetChanged then rebinds all visible rows,
    // with no per-item animation.
    items.clear()
    sections.forEach { addSection(it) }
    notifyDataSetChanged()
  }

  /** Grid spans of a row (of 3): a card takes one, the date, bottom and empty rows the whole row. */
  fun getSpanSize(position: Int): Int = if (items[position].type == 0) 1 else 3

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): RecyclerView.ViewHolder {
    // Types 0, 1 and 2 return from inside their branches; any other value falls through to the
    // empty-layout holder below.
    when (viewType) {
      0 -> {
        // Each required child is looked up, and creation throws NullPointerException with the
        // resource name if one is missing. A layout that lacks an ID therefore fails here, when
        // the holder is created, rather than at bind time.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_live_section_card, parent, false)
        val cardCandy = view.findViewById<AppCompatTextView>(R.id.holder_live_section_card_candy)
          ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.holder_live_section_card_candy),
          )
        val cardDescAge = view.findViewById<TextView>(R.id.holder_live_section_card_desc_age)
          ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.holder_live_section_card_desc_age),
          )
        val cardDimContainer = view.findViewById<RectFrameLayout>(R.id.holder_live_section_card_dim_container)
          ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.holder_live_section_card_dim_container),
          )
        val cardLabel = view.findViewById<TextView>(R.id.holder_live_section_card_label)
          ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.holder_live_section_card_label),
          )
        val cardLocation = view.findViewById<TextView>(R.id.holder_live_section_card_location)
          ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.holder_live_section_card_location),
          )
        val cardModifier = view.findViewById<TextView>(R.id.holder_live_section_card_modifier)
          ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.holder_live_section_card_modifier),
          )
        val cardProfile = view.findViewById<AppCompatImageView>(R.id.holder_live_section_card_profile)
          ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.holder_live_section_card_profile),
          )
        val cardProfileSub = view.findViewById<AppCompatImageView>(R.id.holder_live_section_card_profile_sub)
          ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.holder_live_section_card_profile_sub),
          )
        val cardVideo = view.findViewById<CardVideoView>(R.id.holder_live_section_card_video)
          ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.holder_live_section_card_video),
          )
        val cardVoice = view.findViewById<AppCompatImageView>(R.id.holder_live_section_card_voice)
          ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.holder_live_section_card_voice),
          )
        view.findViewById<CardView>(R.id.layout_profile_image)
          ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.layout_profile_image),
          )
        // The inflated root must be a ConstraintLayout, or the cast throws ClassCastException.
        return LiveCardViewHolder(
          HolderLiveSectionCardBinding(
            view as ConstraintLayout,
            cardCandy,
            cardDescAge,
            cardDimContainer,
            cardLabel,
            cardLocation,
            cardModifier,
            cardProfile,
            cardProfileSub,
            cardVideo,
            cardVoice,
          ),
        )
      }

      1 -> {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.holder_live_section_from_date, parent, false)
        val content = rootView.findViewById<TextView>(R.id.live_date_text)
          ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(R.id.live_date_text),
          )
        val divider = rootView.findViewById<View>(R.id.live_more_divider)
          ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(R.id.live_more_divider),
          )
        // The date layout's root must also be a ConstraintLayout. The binding keeps the date text
        // and the divider.
        return FromDateViewHolder(
          HolderLiveSectionFromDateBinding(
            rootView as ConstraintLayout,
            content,
            divider,
          ),
        )
      }

      2 -> {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.holder_live_section_bottom_dummy, parent, false)
        // The bottom layout's root must be a FrameLayout, or the cast throws.
        return BottomDummyViewHolder(
          root = rootView as FrameLayout,
        )
      }
    }
    // Fallback for every type other than 0, 1 and 2; its root must be a FrameLayout too.
    val rootView = LayoutInflater.from(parent.context).inflate(R.layout.holder_live_empty, parent, false)
    return DataViewHolder(
      view = rootView as FrameLayout,
    )
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
  ) {
    // Every holder is cast to BaseViewHolder and given the whole LiveCardItem, not just its card.
    // A holder that does not extend BaseViewHolder makes the cast throw.
    val item = items[position]
    (holder as BaseViewHolder<Any>).setData(item)
  }

  /**
   * Forwards attach and detach so each holder's onAttach and onDetach run when its view enters or
   * leaves the window; the same BaseViewHolder cast applies.
   */
  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    (holder as BaseViewHolder<*>).onAttach()
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    (holder as BaseViewHolder<*>).onDetach()
  }
}
