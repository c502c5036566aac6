package com.norlanor.presenter.profile.views

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rating stars show by the code's own drawable ids: a fixed rating of 3 is three full stars and two empty ones. */
@RunWith(RobolectricTestRunner::class)
class ProfileEvaluationStarViewTest {
    @Test
    fun aFixedRatingShowsThatManyFullStars() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val stars = ProfileEvaluationStarView(activity, null)
        stars.setFixedStar(3)
        assertEquals(listOf(0x7f0806d4, 0x7f0806d4, 0x7f0806d4, 0x7f0806d5, 0x7f0806d5),
            stars.starViews.map { shadowOf(it.drawable).createdFromResId })
    }
}
