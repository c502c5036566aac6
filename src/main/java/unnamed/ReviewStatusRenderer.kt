/*
 * Renders one ReviewStatus onto a ProfileStatusView by switching on its status and filling at most
 * one of four bindings: in-review, profile warning, other warning or accepted. Each branch sets
 * the view's own visibility, binds text and thumbnail, then tells updateSectionVisibility which
 * section it filled. The in-review branch also sizes the verification badges, plays a pop-in keyed
 * on view.initialized, and logs an analytics event.
 */
package unnamed

import androidx.core.view.isVisible
import com.DorvaLia.R
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.norlanor.dorvalia.data.entity.myprofile.ReviewStatus
import com.norlanor.dorvalia.data.entity.myprofile.ReviewStatusEnum
import com.norlanor.presenter.main.component.ProfileStatusView

internal suspend fun renderReviewStatus(view: ProfileStatusView, review: ReviewStatus) {
    when (review.status) {
        ReviewStatusEnum.REVIEWING -> {
            // While isInit is false, nothing below is bound and updateSectionVisibility is not
            // called, so the other sections keep their state.
            view.isVisible = review.isInit
            if (review.isInit) {
                with(view.inReviewBinding) {
                    val titleView = title
                    val facebookBadgeView = facebookBadge
                    val realBadgeView = realBadge
                    val animatedView = animatedView

                    titleView.text = review.title
                    description.text = review.description
                    thumbnail.loadImage(
                        model = review.thumbnailUrl,
                        transformation = RoundedCorners(3.dpToPx())
                    )

                    verifications.isVisible = review.verifications.isVisible
                    // When exactly one badge is on (e.g. facebook true, real false), the padding
                    // is 20dp; when neither or both are on, it is 16dp.
                    val count = listOf(review.verifications.facebook, review.verifications.real).count { it }
                    val horizontalPadding = if (count == 1) 20 else 16

                    val padding = horizontalPadding.dpToPx()
                    // Only the left and right padding change, and the top and bottom values are
                    // read back and kept.
                    realBadgeView.setPadding(padding, realBadgeView.paddingTop, padding, realBadgeView.paddingBottom)
                    realBadgeView.isVisible = review.verifications.real

                    facebookBadgeView.setPadding(padding, facebookBadgeView.paddingTop, padding, facebookBadgeView.paddingBottom)
                    facebookBadgeView.isVisible = review.verifications.facebook

                    // Pop-in animation runs only the first time this status is shown
                    if (view.initialized.getAndSet(false)) {
                        // measure(0, 0) uses unspecified specs, which gives the natural size
                        // before layout, so the pivot sits at the bottom centre and the scale
                        // grows upward.
                        animatedView.measure(0, 0)
                        animatedView.pivotX = animatedView.measuredWidth / 2f
                        animatedView.pivotY = animatedView.measuredHeight.toFloat()
                        animatedView.scaleX = 0f
                        animatedView.scaleY = 0f
                        animatedView.animate()
                            .setStartDelay(200)
                            .scaleX(1f)
                            .scaleY(1f)
                            .withEndAction {
                                // The title and both badges get animVisible only after the
                                // scale-up, which starts after a 200 ms delay, has finished.
                                title.animVisible()
                                facebookBadge.animVisible()
                                realBadge.animVisible()
                            }
                            .start()
                    }

                    view.updateSectionVisibility(inReviewVisible = true)
                }
                // This is logged on every REVIEWING emission with isInit true, not only on the
                // first one that animates.
                AnalyticsTracker.logEvent("signup_complete_waiting")
            }
        }
        ReviewStatusEnum.PROFILE_WARN -> {
            // Warning states show the view whatever isInit is, unlike REVIEWING and ACCEPTED.
            view.isVisible = true
            with(view.warnBinding) {
                title.text = review.title
                description.text = review.description
                thumbnail.loadImage(
                    model = review.thumbnailUrl,
                    transformation = CircleCrop()
                )
            }
            view.updateSectionVisibility(warnVisible = true)
        }
        ReviewStatusEnum.ADMIN_WARN,
        ReviewStatusEnum.DUPLICATION_WARN,
        ReviewStatusEnum.COUPLE_WARN -> {
            view.isVisible = true
            with(view.otherWarnBinding) {
                title.text = review.title
                description.text = review.description
                // The listener is replaced on each render, so a click uses the latest review's
                // email and text.
                button.setOnClickListener {
                    // The body joins title and description with a newline and turns nulls into
                    // empty text, so a null title with description "X" gives "\nX".
                    sendCustomerService(
                        view.context,
                        review.email,
                        view.context.getString(R.string.support_card_title),
                        review.title.orEmpty() + "\n" + review.description.orEmpty()
                    )
                }
            }

            view.updateSectionVisibility(otherWarnVisible = true)
        }
        ReviewStatusEnum.ACCEPTED -> {
            // Visibility follows isInit, but unlike REVIEWING, the binding and section update
            // below run even while the view is hidden.
            view.isVisible = review.isInit

            with(view.acceptedBinding) {
                description.text = review.title
                thumbnail.loadImage(
                    model = review.thumbnailUrl,
                    transformation = CircleCrop()
                )
            }

            view.updateSectionVisibility(acceptedVisible = true)
        }
    }
}
