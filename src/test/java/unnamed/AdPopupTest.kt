/*
 * Shows the exit ad popup over a bare FragmentActivity with placement id slot-1, where no ad fills
 * the slot. The test expects the ad's icon, title, description and button all to be GONE, and a
 * tap on the confirm button to finish the activity.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The exit ad popup: with no ad to fill the slot the ad's views hide; the exit button closes the screen at its first tap. */
@RunWith(RobolectricTestRunner::class)
class AdPopupTest {
    @Test
    fun unfilledSlotHidesTheAdAndATapOnExitClosesTheScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = AdPopupDialogFragment().apply { arguments = Bundle().apply { putString("EXTRA_PLACEMENT_ID", "slot-1") } }
        popup.show(activity.supportFragmentManager, "AppClosePopupFragment")
        shadowOf(Looper.getMainLooper()).idle()

        with(popup.binding) {
            assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE),
                listOf(adIcon.visibility, adTitle.visibility, adDesc.visibility, creativeBtn.visibility))
            // The click goes to the first child of the confirm view group, not to the group
            // itself.
            buttonConfirm.root().performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
    }

    /**
     * Throws ClassCastException if the view is not a ViewGroup. A null from getChildAt on an empty
     * group fails against the non-null return type.
     */
    private fun View.root(): View = (this as android.view.ViewGroup).getChildAt(0)
}
