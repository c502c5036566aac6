package com.norlanor.components.widgets

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.presenter.setting.SettingActivity
import com.norlanor.presenter.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's right drawer: its menu rows run their links (FAQ opens its web page, settings the settings screen). */
@RunWith(RobolectricTestRunner::class)
class MainNavigationViewTest {
    @Test
    fun theDrawerMenuRowsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val drawer = MainNavigationView(activity, null)
        activity.setContentView(drawer, FrameLayout.LayoutParams(1080, 2400))
        shadowOf(Looper.getMainLooper()).idle()
        val menu = drawer.getHeaderView(0).requireViewById<RecyclerView>(R.id.nav_main_activity_menu_list)
        menu.measure(1080, 2400)
        menu.layout(0, 0, 1080, 2400)

        assertEquals(3, menu.adapter!!.itemCount)
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val faq = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, faq.component!!.className)
        assertEquals("mpage/faq", faq.getStringExtra("url"))

        menu.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
