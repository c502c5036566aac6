/*
 * Shows a voice banner in a list row. Child views are looked up once, at construction, into a
 * BannerVoiceBinding. setData takes the BannerVoice out of a LiveBannerItem. bind then fills the
 * title and formatted duration and loads the thumbnail, blurred, into a circular image. The Glide
 * target from that load is kept in glideImageTarget so releaseImage can clear the request and
 * empty the image.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.Global
import com.norlanor.dorvalia.data.entity.card.banner.BannerVoice
import de.hdodenhof.circleimageview.CircleImageView

class BannerVoiceViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * Built eagerly in the constructor, so a layout missing any required child fails when the
     * holder is created, not at bind time.
     */
    private val binding = bindViews(view)

    private var banner: BannerVoice? = null

    /**
     * Null when the context was unavailable at the last bind, so releaseImage then has nothing to
     * clear.
     */
    private var glideImageTarget: CustomImageTarget<CircleImageView>? = null
    private val imageLoader = ImageLoaders.get(view.context)

    /**
     * Checks the children in a fixed order and sets missingId before each lookup, so the error
     * names the first child that is not found.
     */
    private fun bindViews(view: View): BannerVoiceBinding {
        // Tracks the view id to report if a required child view is missing
        var missingId = R.id.container
        // The container is only checked for presence and is not stored in the binding.
        if (findViewInRoot(R.id.container, view) as LinearLayout? != null) {
            missingId = R.id.inapp_banner_voice_audio_progress_text
            val audioProgressText = findViewInRoot(R.id.inapp_banner_voice_audio_progress_text, view) as TextView?
            if (audioProgressText != null) {
                missingId = R.id.inapp_banner_voice_profile_image
                val profileImage = findViewInRoot(R.id.inapp_banner_voice_profile_image, view) as AppCompatImageView?
                if (profileImage != null) {
                    missingId = R.id.inapp_banner_voice_profile_image_blur
                    val profileImageBlur = findViewInRoot(R.id.inapp_banner_voice_profile_image_blur, view) as CircleImageView?
                    if (profileImageBlur != null) {
                        missingId = R.id.inapp_banner_voice_voice_text
                        val voiceText = findViewInRoot(R.id.inapp_banner_voice_voice_text, view) as TextView?
                        if (voiceText != null) {
                            return BannerVoiceBinding(
                                audioProgressText = audioProgressText,
                                voiceText = voiceText,
                                profileImage = profileImage,
                                root = view as ConstraintLayout,
                                profileImageBlur = profileImageBlur,
                            )
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; raiseMissingView cannot return normally,
        // because no value follows it.
        raiseMissingView("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun setData(data: Any?) {
        // A null item leaves banner null, which makes bind return at once; a non-null item of
        // another type throws ClassCastException.
        banner = (data as LiveBannerItem?)?.bannerVoice
    }

    override fun bind() {
        val b = banner ?: return
        binding.voiceText.text = b.title
        // The string resource acts as the format pattern, with the duration as its one argument.
        binding.audioProgressText.text = itemView.context.getString(R.string.banner_voice_running_time).let {
            String.format(it, b.duration)
        }

        val imageUrl = b.thumbnail
        val successCallback = VoiceBannerCallback(this, b)
        // Stays null if the context check fails, so glideImageTarget is reset instead of keeping
        // an earlier target.
        var target: CustomImageTarget<CircleImageView>? = null
        if (isContextAvailable(context)) {
            // An http URL is still loaded; it is only reported to Crashlytics as a non-fatal
            // exception.
            if (imageUrl.startsWith("http://")) {
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalStateException("Load image with http protocol ($imageUrl)"))
            }
            // Clones the shared base options before adding the blur, so the preset itself is left
            // unchanged.
            val request = Glide.with(context)
                .load(imageUrl)
                .apply(
                    RequestOptionsPresets.baseOptions
                        .clone()
                        .transform(BlurTransform(15, 3)),
                )
            target = CustomImageTarget(binding.profileImageBlur, successCallback)
            request.into(target)
        }
        glideImageTarget = target

        itemView.setOnClickListener(ClickHandler(this, 1))
    }

    override fun releaseImage() {
        glideImageTarget?.let {
            // Clears the request through the application-wide Global instance rather than the
            // view's context.
            Glide.with(Global.instance).clear(it)
        }
        // Also removes the drawable, so the last blurred image is dropped even when no target was
        // stored.
        binding.profileImageBlur.setImageDrawable(null)
    }
}
