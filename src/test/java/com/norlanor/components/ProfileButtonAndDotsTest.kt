/*
 * Tests three widgets on one bare ComponentActivity per test. The profile button switches between
 * its label and a candy count. DotIndicator tracks a ViewPager2's page count and current page.
 * DorvaLiaButton in double-tap mode lets a tap through only once an earlier counted tap's three
 * seconds have passed.
 */
package com.norlanor.components

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.DorvaLia.R
import com.dorvalia.designsystem.component.DorvaLiaButton
import com.norlanor.components.widgets.DotIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The profile button's label and candy looks, and the page dots that follow a pager. */
@RunWith(RobolectricTestRunner::class)
class ProfileButtonAndDotsTest {
    /**
     * setup takes the activity to resumed, so views can be attached and pages laid out.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun profileButtonShowsTheCandyCountWhenOpenedAndTheLabelWhenClosed() {
        val button = CommonProfileButtonView(activity, null)
        val label = button.findViewById<android.widget.TextView>(R.id.common_profile_button_text)!!
        val candy = button.findViewById<View>(R.id.common_profile_button_candy_container)!!
        assertEquals(activity.getString(R.string.common_see_profile), label.text.toString())

        // Showing the candy count sets tempIsOpened, while opened stays false; the asserts check
        // both flags.
        button.showCandyAmount(7)
        assertEquals(View.VISIBLE, candy.visibility)
        assertEquals("7", button.findViewById<android.widget.TextView>(R.id.common_profile_button_candy_count)!!.text.toString())
        assertTrue(button.tempIsOpened)
        assertFalse(button.opened)

        button.setIsOpened(false)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(View.GONE, candy.visibility)
    }

    @Test
    fun dotsFollowThePagerPagesAndTheCurrentPage() {
        val pager = ViewPager2(activity)
        val pages = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // count is mutable so the test can later grow the pager from 3 to 5 pages.
            var count = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = count
        }
        pager.adapter = pages
        activity.setContentView(pager)
        val dots = DotIndicator(activity, null)

        // There is one dot per page, and the enabled dot marks the current page.
        dots.setViewPager2(pager)
        assertEquals(3, dots.childCount)
        assertTrue(dots.getChildAt(0)!!.isEnabled)

        // Without smooth scrolling the pager jumps at once, so the dots update with no animation
        // to wait for.
        pager.setCurrentItem(2, false)
        assertEquals(2, dots.selectedPosition)
        assertTrue(dots.getChildAt(2)!!.isEnabled)
        assertFalse(dots.getChildAt(0)!!.isEnabled)

        pages.count = 5
        // After the data change the dots are rebuilt, 5 of them, and the selection resets to the
        // first.
        pages.notifyDataSetChanged()
        assertEquals(5, dots.childCount)
        assertEquals(0, dots.selectedPosition)
    }

    @Test
    fun theButtonsSecondTapRunsItsListenerAfterAnEarlierTapsThreeSecondsRunOut() {
        val button = DorvaLiaButton(activity, null)
        button.setDoubleTabButton(true)
        var clicks = 0
        button.setOnClickListener { clicks++ }
        // Each tap clicks the button's first child, then moves the main looper's clock forward by
        // the given milliseconds.
        val tap = { millis: Long -> button.getChildAt(0).performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis)) }
        // The taps fall at 0, 0, 2500 and 3100 ms. Only the first and the last are more than three
        // seconds after a counted tap, giving 2.
        tap(0); tap(2500); tap(600); tap(0)
        assertEquals(2, clicks)
    }
}
