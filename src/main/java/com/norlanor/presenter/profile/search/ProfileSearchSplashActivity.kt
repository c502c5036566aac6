/*
 * Shows a search splash screen with a tip carousel that pages on its own, a popular word list and
 * a search box that forwards to ProfileSearchActivity. onCreate sets up the lists and observes
 * three view-model streams before it calls loadInitialData, so the first emissions reach lists
 * that are already configured. While the activity is resumed, a three-second timer moves the
 * carousel forward one page. onResume starts the timer and onStop clears it through the shared
 * disposables container.
 */
package com.norlanor.presenter.profile.search

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import com.DorvaLia.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseComponentActivity
import unnamed.ErrorLogger
import unnamed.LayoutInflaterProvider
import unnamed.PageIndicatorDecoration
import unnamed.ProfileSearchSplashBinding
import unnamed.ProfileSearchTouchListener
import unnamed.ProfileSearchViewModel
import unnamed.StateCallback

class ProfileSearchSplashActivity : BaseComponentActivity() {

    private val viewModel: ProfileSearchViewModel by viewModels()
    lateinit var binding: ProfileSearchSplashBinding

    @JvmField
    val disposables = CompositeDisposable()

    fun startSplashTimer() {
        // Clearing first keeps a single timer alive when onResume runs again without an onStop in
        // between.
        disposables.clear()
        // Single.timer emits once after 3000 ms and completes, and repeat subscribes again, so a
        // tick arrives about every three seconds until the container is cleared.
        val disposable = Single.timer(3000, TimeUnit.MILLISECONDS)
            .repeat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSplashTimerTick, ErrorLogger::logSplashTimerError)
        disposables.add(disposable)
    }

    private fun onSplashTimerTick(t: Long) {
        // With no completely visible item the position is -1, so the scroll goes to index 0. With
        // a layout manager that is not linear, DEFAULT_INDEX makes the scroll go to index 1.
        val current = (binding.tipList.layoutManager as? LinearLayoutManager)
            ?.findFirstCompletelyVisibleItemPosition() ?: DEFAULT_INDEX
        binding.tipList.smoothScrollToPosition(current + 1)
    }

    private fun startProfileSearchActivity(query: String) {
        val intent = Intent(this, ProfileSearchActivity::class.java)
        intent.putExtra("search_query", query)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileSearchSplashBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
            .also { LayoutInflaterProvider.apply(it.root) }

        // A query passed in at launch opens the search screen straight away, under the same extra
        // key.
        this.intent.getStringExtra("search_query")?.run {
            startProfileSearchActivity(this)
        }

        // The snap helper makes each scroll settle on one whole tip, so each tick finds one
        // completely visible item to step from.
        PagerSnapHelper().attachToRecyclerView(binding.tipList)
        binding.tipList.apply {
            layoutManager = LinearLayoutManager(this@ProfileSearchSplashActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(PageIndicatorDecoration())
        }
        binding.popularWordList.run { layoutManager = LinearLayoutManager(this@ProfileSearchSplashActivity) }
        // Whatever hint is showing, either the observed query or the default label, becomes the
        // search query.
        binding.searchBox.setOnClickListener { startProfileSearchActivity(query = binding.input.hint.toString()) }
        binding.back.setOnClickListener { this.finish() }

        // The main tags fill the popular word list (a new adapter each time); none hides it.
        viewModel.popularWords.observe(this, StateCallback(this, 2)::invoke)
        viewModel.tips
            .observe(this) { result -> (binding.tipList.adapter as? ListAdapter<String, *>)?.submitList(result) }
        viewModel.searchHint
            .observe(this) { state -> binding.input.hint = state.query?.toString() ?: getString(R.string.label_profile_search_hint) }
        viewModel.loadInitialData()

        binding.tipList.setOnTouchListener(ProfileSearchTouchListener(this))
    }

    override fun onResume() {
        super.onResume()
        this.startSplashTimer()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
