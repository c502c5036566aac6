/*
 * Shows one recommended user as a round photo, a candy count and a cover group that starts hidden.
 * bindUser stores the user and the listener. It then hides the view when the user is null, or
 * fills it in, optionally with a delayed scale-and-fade animation. Photo and cover-background
 * click listeners are attached only once the user is shown, which is after the animation ends when
 * animating. The two inner handlers react to a result: one shows a candy dialog for a
 * CandyException, the other hides the cover and opens the user's profile.
 */
package com.DorvaLia.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import membership.MembershipClickListener
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.DorvaLia.api.models.profile.RecommendUser
import com.DorvaLia.helpers.AnimationEndListener
import com.DorvaLia.profile.ProfileActivity
import de.hdodenhof.circleimageview.CircleImageView
import images.ImageLoader
import candy.CandyDialogs
import candy.CandyException
import bindings.ActivityBlockFriendsMainBinding
import totals.ShowTotalClickListener
import unnamed.ViewLookup
import unnamed.ActivityUtils

class ProfileEvaluationUser(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr, 0) {

    var recommendUser: RecommendUser? = null
    var clickListener: OnClickListener? = null

    private val binding: ActivityBlockFriendsMainBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_profile_evaluation_recommend_user, this, false)
        addView(root)
        // Fails the same way for any child the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val candy = ViewLookup.findChildViewById(R.id.profile_recommend_user_candy, root) as TextView?
            ?: missingView(R.id.profile_recommend_user_candy)
        val cover = ViewLookup.findChildViewById(R.id.profile_recommend_user_cover, root) as Group?
            ?: missingView(R.id.profile_recommend_user_cover)
        val coverBg = ViewLookup.findChildViewById(R.id.profile_recommend_user_cover_bg, root) as CircleImageView?
            ?: missingView(R.id.profile_recommend_user_cover_bg)
        val profile = ViewLookup.findChildViewById(R.id.profile_recommend_user_profile, root) as CircleImageView?
            ?: missingView(R.id.profile_recommend_user_profile)
        // Every child was resolved above or an exception was thrown, so the binding never holds a
        // missing view.
        binding = ActivityBlockFriendsMainBinding(root as ConstraintLayout, candy, cover, coverBg, profile, 19)

        // The cover stays hidden until something shows it.
        cover.visibility = View.GONE
    }

    /**
     * Both listeners take this view and the user; they replace any listener set by an earlier
     * bind.
     */
    private fun setClickListener(recommendUser: RecommendUser) {
        (binding.profile as CircleImageView).setOnClickListener(MembershipClickListener(9, this, recommendUser))
        (binding.coverBg as CircleImageView).setOnClickListener(ShowTotalClickListener(9, this, recommendUser))
    }

    private fun setUserWithAnimation(recommendUser: RecommendUser) {
        ImageLoader.loadImage(context, recommendUser.photoUrl, binding.profile as CircleImageView, null)
        (binding.candy as TextView).text = recommendUser.candyCount.toString()
        (binding.cover as Group).visibility = View.GONE
        // Each bind loads a fresh animation, so overlapping binds do not share one.
        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_fade)
        animation.interpolator = OvershootInterpolator()
        // Click listeners are set only when the animation ends, so the user cannot be tapped while
        // it is still playing.
        animation.setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animation?) {
                setClickListener(recommendUser)
            }
        })
        // The animation waits 300 ms after being started before it plays.
        animation.startOffset = 300
        // Starting before layout would animate a zero-size view, so this waits for a global layout
        // pass with a non-zero measured width and height.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    // The listener removes itself first, so the animation starts once even though
                    // later layout passes fire again.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    startAnimation(animation)
                }
            }
        })
    }

    private fun setUserWithoutAnimation(user: RecommendUser) {
        ImageLoader.loadImage(context, user.photoUrl, binding.profile as CircleImageView, null)
        (binding.candy as TextView).text = user.candyCount.toString()
        (binding.cover as Group).visibility = View.GONE
        // Without animation, the listeners go on straight away.
        setClickListener(user)
    }

    fun bindUser(user: RecommendUser?, animate: Boolean, clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
        // Both fields are overwritten on every call, including with null.
        recommendUser = user

        user?.let {
            this.visibility = View.VISIBLE
            if (animate) {
                setUserWithAnimation(user)
            } else {
                setUserWithoutAnimation(user)

            }
        } ?: let {
            // INVISIBLE rather than GONE, so the empty slot keeps its place in the parent layout.
            this.visibility = View.INVISIBLE
        }
    }

    inner class ExceptionHandler: (Throwable) -> Unit {
        override fun invoke(exception: Throwable) {
            // Other exception types are ignored.
            if (exception is CandyException) {
                CandyDialogs.show(exception.details, context)
            }
        }
    }

    inner class OpenProfileHandler(private val recommendUser: RecommendUser):
        (BaseModelV2) -> Unit {
        override fun invoke(result: BaseModelV2) {
            (binding.cover as Group).visibility = View.GONE
            // Opens a profile for the user captured when this handler was built, passing its
            // userIdx, the string "evaluation" and false.
            ActivityUtils.startActivitySafely(context, ProfileActivity.Launcher.createIntent(
                            context,
                            recommendUser.userIdx,
                            "evaluation",
                            false
                    ))
        }
    }
}
