/*
 * Holds one voice banner row. The constructor resolves four child views into a BannerSelfBinding,
 * and setData keeps the item's banner. bind fills the title, subtitle, gender backdrop and click
 * listener and starts a circle-cropped thumbnail load, and unbind cancels that load. bind does
 * nothing until setData has supplied a banner.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.Global
import com.norlanor.dorvalia.data.entity.card.card.BannerCards

class BannerViewHolder(view: View) : ViewHolderBase(view) {

    var imageTarget: BitmapViewTarget? = null
    var banner: BannerCards? = null
    val binding: BannerSelfBinding
    val glideManager: LazyValue<*>

    init {
        // id tracks the view being looked up, so the error below names the first one that was
        // missing; lookups stop at that point.
        var id = R.id.iv_banner_profile
        val profileImage = ViewFinder.find(R.id.iv_banner_profile, view) as AppCompatImageView?
        var profileLayout: LinearLayout? = null
        var subtitleView: TextView? = null
        var titleView: TextView? = null
        if (profileImage != null) {
            id = R.id.layout_banner_profile
            profileLayout = ViewFinder.find(R.id.layout_banner_profile, view) as LinearLayout?
            if (profileLayout != null) {
                id = R.id.tv_banner_self_subtitle
                subtitleView = ViewFinder.find(R.id.tv_banner_self_subtitle, view) as TextView?
                if (subtitleView != null) {
                    id = R.id.tv_banner_self_title
                    titleView = ViewFinder.find(R.id.tv_banner_self_title, view) as TextView?
                }
            }
        }
        if (profileImage == null || profileLayout == null || subtitleView == null || titleView == null) {
            // A missing view reports its resource name, then construction throws.
            ErrorHelpers.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            throw NullPointerException()
        }
        binding = BannerSelfBinding(view as ConstraintLayout, profileImage, profileLayout, subtitleView, titleView)
        glideManager = ContextLazyFactory.create(view.context)
    }

    override fun setData(data: Any?) {
        // A null item clears banner; an item of another type throws ClassCastException.
        banner = (data as CardListItem.VoiceBannerItem?)?.banner
    }

    override fun bind() {
        banner?.let { banner ->
            val thumbnail = banner.thumbnail
            var target: BitmapViewTarget? = null
            // The image loads only while context is alive; otherwise imageTarget ends up null and
            // unbind clears nothing.
            if (context.isAlive) {
                // An http thumbnail is only reported to Crashlytics as a non-fatal exception; it
                // still loads.
                if (thumbnail.startsWith("http://")) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(IllegalStateException("Load image with http protocol ($thumbnail)"))
                }

                val request = com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(thumbnail)
                    .apply(RequestOptionsPresets.circleCropOptions)
                target = BitmapViewTarget(binding.ivBannerProfile)
                request.into(target, null, request, ThreadExecutors.MAIN_THREAD_EXECUTOR)
            }
            imageTarget = target

            binding.tvBannerSelfTitle.text = banner.title
            binding.tvBannerSelfSubtitle.text = banner.subTitle

            binding.layoutBannerProfile.setBackgroundResource(
                if (TextUtils.equals(banner.gender, "female")) {
                    R.drawable.banner_self_woman_circle
                } else {
                    R.drawable.banner_self_man_circle
                }
            )

            itemView.setOnClickListener(IndexedClickListener(this, 3))
        }
    }

    override fun unbind() {
        // Cancels the load started in bind and empties the profile image; with no target, nothing
        // happens.
        imageTarget?.let {
            com.bumptech.glide.Glide.with(Global.instance).clear(it)
            binding.ivBannerProfile.setImageDrawable(null)
        }
    }
}
