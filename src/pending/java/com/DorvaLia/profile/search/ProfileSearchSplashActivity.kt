/*
 * Shows a search splash screen with a horizontally paged tip list that auto-advances every three
 * seconds, a list of main popular tags, a search box and a back button. When started with a
 * "search_query" extra, it immediately launches ProfileSearchActivity with that query. The view
 * model's load() fills the three observed streams. The auto-scroll timer lives in the shared
 * CompositeDisposable: onResume starts it and onStop clears it.
 */
package com.DorvaLia.profile.search

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import c5.ActivityMyIdealTypeBinding
import com.DorvaLia.maintab.choice.view.select.ChoiceSelectBottomListView.ItemSpacingDecoration
import unnamed.BaseActivity
import com.DorvaLia.ui.components.RoundTextView
import unnamed.ProfileSearchViewModel
import a5.RoomChangeObserver
import j5.TipListObserver
import l3.BackClickListener
import l3.GameStepClickListener
import y6.TouchDismissListener
import unnamed.PopularTagAdapter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ProfileSearchSplashActivity : BaseActivity() {

    companion object {
        /**
         * Index the auto-scroll wraps back to after the last tip.
         */
        const val DEFAULT_POSITION = 0
    }

    private lateinit var binding: c5.ActivityMyIdealTypeBinding
    /**
     * Holds only the auto-scroll subscription; clear() rather than dispose() keeps it reusable
     * when onResume restarts the timer.
     */
    private val disposables = CompositeDisposable()

    private fun startAutoScroll() {
        // Drops any earlier timer first, so repeated onResume calls never stack several timers.
        disposables.clear()
        // repeat() resubscribes after each completed 3000 ms timer, giving one tick every three
        // seconds; the work runs on the main thread because it touches views.
        val disposable = Single.timer(3000L, TimeUnit.MILLISECONDS)
            .repeat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (binding.tipList.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                    val mTipPosition = layoutManager.Y0()
                    // Skips this tick when there is no current position, for example while the
                    // list is still empty.
                    if (mTipPosition == RecyclerView.NO_POSITION) {
                        return@subscribe
                    }
                    var scrollPosition = mTipPosition + 1
                    // A missing adapter counts as zero items, so the target falls back to the
                    // first tip; with 5 tips and current position 4, the target 5 is not below 5
                    // and wraps to 0.
                    if (scrollPosition >= (binding.tipList.adapter?.itemCount ?: 0)) {
                        scrollPosition = DEFAULT_POSITION
                    }
                    if (scrollPosition == DEFAULT_POSITION) {
                        binding.tipList.j0(scrollPosition)
                    } else {
                        binding.tipList.m0(scrollPosition)
                    }
                }
            }, {
                // errors are ignored
            })
        disposables.add(disposable)
    }

    /**
     * Lint check suppressed for the touch listener set at the end of onCreate.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = c5.ActivityMyIdealTypeBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }

        // The splash still builds its own views after forwarding the query.
        intent.getStringExtra("search_query")?.let {
            val intent = Intent(this, ProfileSearchActivity::class.java)
            intent.putExtra("search_query", it)
            startActivity(intent)
        }

        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.tipList)
        binding.tipList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        binding.tipList.addItemDecoration(ItemSpacingDecoration())

        binding.popularWordList.setLayoutManager(LinearLayoutManager(this))

        binding.searchBox.setOnClickListener(l3.GameStepClickListener(this, 20))

        binding.back.setOnClickListener(l3.BackClickListener(this, 15))

        androidx.lifecycle.ViewModelProvider(this).get(ProfileSearchViewModel::class.java).apply {
            splashData.observe(this@ProfileSearchSplashActivity, a5.RoomChangeObserver(this@ProfileSearchSplashActivity, 3))
            tips.observe(this@ProfileSearchSplashActivity, j5.TipListObserver(this@ProfileSearchSplashActivity, 3))
            popularTags.observe(this@ProfileSearchSplashActivity) {
                // A null isMain() counts as not main.
                val mainTags = it.filter { tag -> tag.isMain() ?: false }
                // With no main tags the list is hidden rather than shown empty.
                if (mainTags.isEmpty()) {
                    binding.popularWordList.visibility = View.GONE
                } else {
                    binding.popularWordList.visibility = View.VISIBLE
                    // Each emission installs a fresh adapter holding only the main tags.
                    binding.popularWordList.adapter = PopularTagAdapter(PopularTagClickListener(this@ProfileSearchSplashActivity)).apply {
                        v(mainTags)
                    }
                }
            }
            // Runs after all three observers are registered on this activity.
            load()
        }

        binding.tipList.setOnTouchListener(y6.TouchDismissListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        startAutoScroll()
    }

    override fun onStop() {
        super.onStop()
        // Stops auto-scroll while the screen is not visible; onResume starts it again.
        disposables.clear()
    }
}
