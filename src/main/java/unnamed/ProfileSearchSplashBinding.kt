package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** The views of R.layout.activity_profile_search_splash that ProfileSearchSplashActivity uses. */
class ProfileSearchSplashBinding(
    private val rootView: View,
    val back: View,
    val searchBox: View,
    val input: TextView,
    val tipList: RecyclerView,
    val popularWordList: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ProfileSearchSplashBinding {
            val root = inflater.inflate(R.layout.activity_profile_search_splash, null, false)
            return ProfileSearchSplashBinding(
                root,
                root.requireViewById(R.id.profile_search_splash_back),
                root.requireViewById(R.id.profile_search_splash_search_box),
                root.requireViewById(R.id.profile_search_splash_input),
                root.requireViewById(R.id.profile_search_splash_tip_list),
                root.requireViewById(R.id.profile_search_splash_popular_word_list)
            )
        }
    }
}
