/*
 * Binds a home card to a large card layout: a tag, a photo, verification badges, the nickname and
 * age, location and job, an MBTI label, intro text and a point count. setData keeps the card and
 * branches on its model type. For a MarkerUser, the tag's colors and icon come from a TeamTheme
 * entry matched by labelStyle. For a CheckInUser, the tag uses fixed blue colors and shows the
 * distance. scheduleAutoHide and fetchUsers each change introView's visibility from an Rx Single,
 * and fetchUsers reaches the CardApi through the lazy api field.
 */
package unnamed

import android.content.res.ColorStateList
import android.text.SpannableString
import android.view.View

import androidx.core.content.ContextCompat

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.home.CheckInUser
import com.norlanor.dorvalia.data.entity.home.IHomeLargeTypeCard
import com.norlanor.dorvalia.data.entity.home.MarkerUser

import io.reactivex.Single

import java.util.concurrent.TimeUnit

class HomeCardViewHolder(
    val viewHolder: TodayLargeCardBinding
) :
    ViewHolderBase(viewHolder.root) {
    /**
     * The card from the last non-null setData call; a null argument leaves it unchanged.
     */
    var card: IHomeLargeTypeCard? = null
    /**
     * Read through value only inside fetchUsers.
     */
    val api: Lazy<CardApi> = ServiceLocator.lazyLocator(viewHolder.root.context)

    override fun setData(data: Any?) {

        // A nullable cast, so null skips binding entirely, while a non-null value of another type
        // throws ClassCastException.
        val card = data as IHomeLargeTypeCard?
        if (card != null) {
            this.card = card

            // Models that are neither MarkerUser nor CheckInUser update no views, although the
            // card is still stored.
            when (val model = card.model) {
                is MarkerUser -> viewHolder.apply {

                    val tags = TeamTheme.entries

                    // Matches labelStyle to an enum constant name, ignoring case; "default" or any
                    // unmatched style both resolve to DEFAULT.
                    val tagProps =
                        tags.find { it.name.equals(model.labelStyle, true) } ?: TeamTheme.DEFAULT

                    tagView.apply {
                        setBackgroundTintList(ColorStateList.valueOf(tagProps.backgroundTint))
                        setTextColor(tagProps.textColor)

                        // An icon of 0 means no drawable, so the tag gets 4dp vertical padding;
                        // when an icon is present, the padding drops to 1dp.
                        if (tagProps.icon == 0) {
                            setCompoundDrawables(null, null, null, null)
                            setPaddingRelative(
                                paddingStart,
                                dpToPx(4),
                                paddingEnd,
                                dpToPx(4),
                            )
                        } else {
                            // Puts the icon on the start side (left in LTR, right in RTL) at its
                            // intrinsic size.
                            this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                tagProps.icon,
                                0,
                                0,
                                0
                            )

                            setPaddingRelative(
                                paddingStart,
                                dpToPx(1),
                                paddingEnd,
                                dpToPx(1),
                            )
                        }

                        text = model.label
                    }

                    firstImage.loadImage(
                        url = model.photoUrl,
                    ) {
                        radius = dpToPx(4)
                    }
                    // Passes 300L to setOnSingleClickListener; a click opens the profile with the
                    // model's profile id, feed id and event.
                    firstImage.setOnSingleClickListener(300L) {
                        itemView.context.openProfile(model.profileId, model.fetchFeedId, model.fetchEvent)
                    }

                    this.profileBadgeView
                        .setBadgeVisibility(
                            model.isPhoneVerified,
                            model.isFacebookVerified,
                            model.isWorkVerified,
                            model.hasVoice,
                        )



                    nicknameView.text = model.nickname
                    // Prefixes the age with a comma and a space so it reads after the nickname; an
                    // age of 27 shows as ", 27".
                    ageView.text = ", ${model.age}"

                    // Joins location and job with a middle dot, giving text such as
                    // "Seoul・Designer".
                    val positionText = "${model.locationString}・${model.job}"
                    // No spans are added, so the result shows the same as the plain string.
                    val spanText = SpannableString(positionText)

                    // An empty MBTI sets the label to GONE, so it takes no layout space.
                    mbtiLabel.visibility = if (model.mbti.isEmpty()) View.GONE else View.VISIBLE

                    mbtiLabel.mbti = model.mbti


                    descriptionView.text = spanText

                    introView.text = model.modifier

                    candyView.text = model.point.toString()
                }

                is CheckInUser -> viewHolder.apply {
                    viewHolder.apply {

                        tagView.apply {
                            setPaddingRelative(
                                paddingStart,
                                dpToPx(4),
                                paddingEnd,
                                dpToPx(4),
                            )
                            // Uses fixed color resources rather than a theme entry; each bind sets
                            // the colors again.
                            setBackgroundTintList(
                                ContextCompat.getColorStateList(
                                    this@HomeCardViewHolder.context,
                                    R.color.blue_60_20
                                )
                            )
                            setTextColor(ContextCompat.getColor(this@HomeCardViewHolder.context, R.color.blue_20))


                            // Clears any icon left on this tag by an earlier MarkerUser bind of
                            // the same holder.
                            setCompoundDrawables(null, null, null, null)

                            text = model.distance
                        }

                        firstImage.loadImage(
                            url = model.photoUrl,
                        ) {
                            // The corner radius is 8dp here, against 4dp in the MarkerUser branch.
                            radius = dpToPx(8)
                        }

                        firstImage.setOnSingleClickListener(300L) {
                            itemView.context.openProfile(model.profileId, model.fetchFeedId, model.fetchEvent)
                        }

                        this.profileBadgeView
                            .setBadgeVisibility(
                                model.isPhoneVerified,
                                model.isFacebookVerified,
                                model.isWorkVerified,
                                model.hasVoice,
                            )

                        nicknameView.text = model.nickname
                        ageView.text = ", ${model.age}"

                        val positionText = "${model.locationString}・${model.job}"
                        val spanText = SpannableString(positionText)


                        mbtiLabel.visibility = if (model.mbti.isEmpty()) View.GONE else View.VISIBLE

                        mbtiLabel.mbti = model.mbti

                        descriptionView.text = spanText

                        introView.text = model.modifier

                        candyView.text = model.point.toString()
                    }
                }
            }
        }
    }

    /**
     * introView becomes visible on subscription and is hidden after 3000 ms; on error, only the
     * stack trace is printed, so the view stays visible.
     */
    fun scheduleAutoHide() {
        Single.timer(3000, TimeUnit.MILLISECONDS)
            .applyIoMainSingle()
            .doOnSubscribe {
                viewHolder.introView.visibility = View.VISIBLE
            }
            .subscribe({
                viewHolder.introView.visibility = View.GONE
            }, {
                it.printStackTrace()
            })
            .addToNewComposite()
    }

    /**
     * Calls consumeCandy with the id and action. On success, introView shows the action string; on
     * failure, introView is hidden.
     */
    fun fetchUsers(id: Int, action: String) {
        api.value.consumeCandy(id, action)
            .applyIoMainSingle()
            .subscribe({
                viewHolder.introView.text = action
                viewHolder.introView.visibility = View.VISIBLE
            }, {
                viewHolder.introView.visibility = View.GONE
            })
            .addToNewComposite()
    }

}
