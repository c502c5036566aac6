/*
 * Shows a full-screen, transparent dialog that loads a native ad and fills its views. onCreateView
 * inflates the layout and checks that every required child exists before it builds the binding.
 * onResume styles the window, wires the two buttons and starts an ad load. The load callbacks
 * either fill and register the ad views or hide them. The placement id comes from the fragment's
 * arguments, and onResume depends on the binding that onCreateView sets.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.DorvaLia.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.dorvalia.designsystem.component.DorvaLiaButton

class AdPopupDialogFragment : DialogFragment() {
    /**
     * This is a Lazy wrapper, not a string: the arguments are read on the first .value access. A
     * missing argument or key gives null, which makes onResume skip the ad load.
     */
    val adUnitId = lazy { arguments?.getString("EXTRA_PLACEMENT_ID") }

    /**
     * Assigned only on onCreateView's success path; onResume reads it, so it stays unset when a
     * required view was missing.
     */
    lateinit var binding: PangleAdPopupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.pangle_ad_popup, container, false)
        // Tracks the id currently being checked, so the report below names the first view that was
        // not found; e.g. if ad_logo is absent, id is still ad_logo when the chain falls through.
        var id = R.id.ad_desc
        val adDesc = ViewFinder.find(R.id.ad_desc, rootView) as TextView?
        if (adDesc != null) {
            id = R.id.ad_icon
            val adIcon = ViewFinder.find(R.id.ad_icon, rootView) as ImageView?
            if (adIcon != null) {
                id = R.id.ad_image
                // ad_image, creative_title and layout_buttons are only checked for presence and
                // are not kept in the binding.
                if ((ViewFinder.find(R.id.ad_image, rootView) as ImageView?) != null) {
                    id = R.id.ad_logo
                    val adLogo = ViewFinder.find(R.id.ad_logo, rootView) as RelativeLayout?
                    if (adLogo != null) {
                        id = R.id.ad_media
                        val adMedia = ViewFinder.find(R.id.ad_media, rootView) as FrameLayout?
                        if (adMedia != null) {
                            id = R.id.ad_title
                            val adTitle = ViewFinder.find(R.id.ad_title, rootView) as TextView?
                            if (adTitle != null) {
                                id = R.id.ad_video
                                val adVideo = ViewFinder.find(R.id.ad_video, rootView) as FrameLayout?
                                if (adVideo != null) {
                                    id = R.id.button_cancel
                                    val buttonCancel = ViewFinder.find(R.id.button_cancel, rootView) as DorvaLiaButton?
                                    if (buttonCancel != null) {
                                        id = R.id.button_confirm
                                        val buttonConfirm = ViewFinder.find(R.id.button_confirm, rootView) as DorvaLiaButton?
                                        if (buttonConfirm != null) {
                                            id = R.id.creative_btn
                                            val creativeBtn = ViewFinder.find(R.id.creative_btn, rootView) as DorvaLiaButton?
                                            if (creativeBtn != null) {
                                                id = R.id.creative_title
                                                if ((ViewFinder.find(R.id.creative_title, rootView) as TextView?) != null) {
                                                    id = R.id.layout_ad
                                                    val layoutAd = ViewFinder.find(R.id.layout_ad, rootView) as ConstraintLayout?
                                                    if (layoutAd != null) {
                                                        id = R.id.layout_buttons
                                                        if ((ViewFinder.find(R.id.layout_buttons, rootView) as ConstraintLayout?) != null) {
                                                            val root = rootView as ConstraintLayout
                                                            binding = PangleAdPopupBinding(root, adDesc, adIcon,
                                                                adLogo, adMedia, adTitle, adVideo, buttonCancel, buttonConfirm, creativeBtn,
                                                                layoutAd)
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup failed; no view is returned, so the dialog gets no content.
        ErrorReporter.report("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        return null
    }

    override fun onResume() {
        super.onResume()

        // Applied on each resume: full size, a transparent background and no dimming behind the
        // dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        binding.buttonCancel.setOnClickListener { dismiss() }
        // Confirm finishes the hosting activity, while cancel only dismisses this dialog.
        binding.buttonConfirm.setOnClickListener { requireActivity().finish() }

        val request = PAGNativeRequest()
        // A new load starts on every resume. If the placement id is null, the function returns
        // here, after the buttons have already been wired.
        PAGNativeAd.loadAd(adUnitId.value ?: return, request, object : PAGNativeAdLoadListener {
            override fun onAdLoaded(pagNativeAd: PAGNativeAd) {
                // The callback can arrive after the fragment is detached, when requireContext
                // below would throw; the result is dropped in that case.
                if (isAdded.not()) return
                binding.run {

                    adIcon.visibility = View.VISIBLE
                    adTitle.visibility = View.VISIBLE
                    adDesc.visibility = View.VISIBLE
                    creativeBtn.visibility = View.VISIBLE

                    val adData = pagNativeAd.nativeAdData
                    adTitle.text = adData.title
                    adDesc.text = adData.description

                    // The icon gets 16dp corners, converted to pixels for the current display;
                    // with no image URL the icon is left as it was.
                    adData.icon.imageUrl?.let {
                        Glide.with(requireContext())
                            .load(it)
                            .transform(RoundedCorners(DimensionUtils.dpToPx(16, requireContext()).toInt()))
                            .into(adIcon)
                    }

                    creativeBtn.setTapMainText(adData.buttonText)
                    // Containers are cleared before adding, so a later load on another resume does
                    // not stack a second logo or media view.
                    adLogo.removeAllViews()
                    adLogo.addView(adData.adLogoView)
                    adMedia.removeAllViews()
                    adMedia.addView(adData.mediaView)

                    // layoutAd is registered as the ad container, with creativeBtn and adMedia in
                    // the first list, creativeBtn alone in the second, and a new PagAdListener for
                    // events.
                    pagNativeAd.registerViewForInteraction(
                        layoutAd, listOf(creativeBtn, adMedia), listOf(creativeBtn), null, PagAdListener()
                    )
                }
            }

            override fun onError(code: Int, message: String) {
                binding.run {

                    // On failure only these four views are hidden; the buttons and the media area
                    // stay as they are.
                    adIcon.visibility = View.GONE
                    adTitle.visibility = View.GONE
                    adDesc.visibility = View.GONE
                    creativeBtn.visibility = View.GONE
                }
            }
        })
    }
}
