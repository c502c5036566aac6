/*
 * Binds a selfie banner in a list. setData keeps the banner from a CheckinBannerAltItem, and bind
 * shows its title and loads its thumbnail into the profile view. The image target is kept so that
 * recycle can clear that load and the image.
 */
package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.norlanor.Global
import com.norlanor.dorvalia.data.entity.card.banner.BannerSelfie

class SelfieBannerHolder(
  itemView: View
) : ViewHolderBase(itemView) {

  private val binding = BannerSelfieBinding.bind(itemView)

  private val requestManager = createRequestManager(itemView.context)

  private var banner: BannerSelfie? = null

  private var glideTarget: DrawableImageTarget? = null

  init {
    itemView.setOnClickListener(BannerClickListener(this, 4))
  }

  override fun setData(data: Any?) {
    // Null data leaves the banner null, so bind returns early; any other item type makes this cast
    // throw.
    val item = data as ItemStates.CheckinBannerAltItem?
    banner = item?.banner
  }

  override fun bind() {
    val banner = banner ?: return

    binding.titleView.text = banner.title

    val imageUrl = banner.thumbnail
    glideTarget = ImageLoader.load(context, imageUrl, binding.profileView, null)
  }

  override fun recycle() {
    glideTarget?.also { t -> Glide.with(Global.instance).clear(t) }
    binding.profileView.setImageDrawable(null)
  }
}
