package unnamed

import com.norlanor.presenter.profile.search.ProfileSearchActivity

/** The query the screen was opened with: put into the input and searched. */
class DelayedSearchRunnable(private val activity: ProfileSearchActivity, private val query: String) : Runnable {
    override fun run() {
        activity.binding.input.requestFocus()
        activity.binding.input.setText(query)
        activity.search(query)
    }
}
