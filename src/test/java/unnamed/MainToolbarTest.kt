package unnamed

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.DorvaLia.R
import com.norlanor.presenter.main.component.ui.MainToolbarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main tabs' toolbar: the playground tab shows its title, and a tab that hides the chat area hides it. */
@RunWith(RobolectricTestRunner::class)
class MainToolbarTest {
    @Test
    fun playgroundTitleAndHiddenChatArea() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val toolbar = MainToolbarView(activity, null)

        toolbar.selectMenu(3, false)
        toolbar.chatAreaVisible = false

        assertEquals(activity.getString(R.string.tab_title_playground), toolbar.requireViewById<TextView>(R.id.tab_name).text.toString())
        assertEquals(View.GONE, toolbar.requireViewById<View>(R.id.chat_layout).visibility)
    }
}
