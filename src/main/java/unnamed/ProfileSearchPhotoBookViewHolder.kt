/*
 * Shows the profile-search photobook row. At construction, bindViews checks that every required
 * child view exists, throwing NullPointerException with the missing id, and sets the photo list up
 * as a three-column grid with spacing. Each setData resets the more group and background. For a
 * photobook item it then fills the grid through a fresh ProfilePhotoAdapter, sets the title with
 * the total count and wires the more view to the item's callback.
 */
package unnamed

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch
import decoration.SpacingItemDecoration

/** View holder for the photobook section of the profile search results. */
class ProfileSearchPhotoBookViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
  /**
   * Built once per holder, so the grid layout manager and spacing decoration are added once rather
   * than on every bind.
   */
  val binding = bindViews(itemView)

  private fun bindViews(view: View): ProfileSearchPhotoBookBinding {
    ViewLookup.findChild(R.id.appCompatImageView, view) as AppCompatImageView?
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.appCompatImageView)}")
    val group = ViewLookup.findChild(R.id.group_profile_search_photobook_more, view) as Group?
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.group_profile_search_photobook_more)}")
    val recyclerView = ViewLookup.findChild(R.id.profile_search_photobook_list, view) as RecyclerView?
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profile_search_photobook_list)}")
    val moreView = ViewLookup.findChild(R.id.profile_search_photobook_more, view)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profile_search_photobook_more)}")
    ViewLookup.findChild(R.id.profile_search_photobook_more_text, view) as TextView?
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profile_search_photobook_more_text)}")
    val titleText = ViewLookup.findChild(R.id.profile_search_photobook_result_count, view) as TextView?
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profile_search_photobook_result_count)}")
    val rootView = view as ConstraintLayout
    val rootBinding = ProfileSearchPhotoBookBinding(rootView, group, recyclerView, moreView, titleText)

    rootBinding.recyclerView.apply {
      layoutManager = GridLayoutManager(view.context, 3)
      addItemDecoration(SpacingItemDecoration(1.toPx(), true))
    }

    return rootBinding
  }

  override fun setData(data: Any?) {
    val allCardPhotoBook = data as ProfileSearchItem?

    binding.group.visibility = View.VISIBLE
    binding.recyclerView.setBackgroundColor(
      ContextCompat.getColor(
        binding.recyclerView.context,
        com.DorvaLia.R.color.main_tab_background_color
      )
    )

    // Null data, or any other kind of search entry, returns here and leaves the previous adapter
    // and title in place.
    val profilePhotoBook = allCardPhotoBook?.profileSearch as? ProfileSearch.ProfilePhotoBookParent ?: return
    val photoBookList = profilePhotoBook.profilePhotoBookList
    binding.recyclerView.run {
      profilePhotoBook.profilePhotoBookList
      // A new adapter is created on every bind; it receives this holder and the item through
      // PhotoBookClickHandler, and the photos through addAll.
      adapter = ProfilePhotoAdapter(PhotoBookClickHandler(this@ProfileSearchPhotoBookViewHolder, allCardPhotoBook)).apply {
        photos.addAll(photoBookList)
        notifyDataSetChanged()
      }
    }
    binding.view.setOnClickListener { allCardPhotoBook?.invokeCallback() }
    // The title string is formatted with totalCount and then parsed as HTML with flag 0, the
    // legacy mode.
    binding.titleText.text = Html.fromHtml(itemView.context.getString(R.string.profile_search_photobook_title).format(profilePhotoBook.totalCount), 0)
    if (profilePhotoBook.isLastPage) {
      binding.group.visibility = View.GONE
      binding.recyclerView.run { setBackgroundColor(ContextCompat.getColor(context, com.DorvaLia.R.color.white)) }
    }
  }
}
