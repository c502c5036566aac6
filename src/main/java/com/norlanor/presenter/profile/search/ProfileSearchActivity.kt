/*
 * Hosts a profile search screen. It binds its views by hand, sends the typed text, the selected
 * keywords and the spinner choice to ProfileSearchViewModel.requestTrial, and reacts to the model
 * through LiveData observers that each wrap a handler in LiveDataObserver. Keywords held as
 * children of the CancelableFlexBoxLayout are joined ahead of the typed text, and search and
 * onActivityResult both read that same keyword string through getSelectedKeywords. onCreate must
 * finish building the binding before anything else uses it, because every other method reads
 * binding. A returned removal list trims the shown results and, when keywords are set, fetches
 * them again.
 */
package com.norlanor.presenter.profile.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.DorvaLia.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch
import com.norlanor.presenter.profile.search.view.CancelableFlexBoxLayout
import com.norlanor.view.WrapLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers

import unnamed.AdHandler
import unnamed.AdVisibilityHandler
import unnamed.AppBarStateHandler
import unnamed.BaseComponentActivity
import unnamed.ConfirmedHandler
import unnamed.DeferredViewTask
import unnamed.DelayedSearchRunnable
import unnamed.DeleteHandler
import unnamed.ErrorAndSearchCallback
import unnamed.ErrorIgnoringConsumer
import unnamed.ActionInvoker3
import unnamed.ErrorReporter
import unnamed.FilterStatusHandler
import unnamed.ResultDispatcher2
import unnamed.KeySubmitListener
import unnamed.KeyboardVisibilityWatcher.KeyboardVisibilityListener
import unnamed.KeyboardVisibilityWatcher
import unnamed.KeywordCancelListener
import unnamed.LoadingHandler
import unnamed.OrderHandler
import unnamed.PageStateHandler
import unnamed.PopularTagAdapter
import unnamed.PopularTagListener
import unnamed.ProfileActionHandler
import unnamed.ProfileSearchBinding
import unnamed.ProfileSearchViewModel
import unnamed.RecordsHandler
import unnamed.ResultConsumer
import unnamed.ResultCountHandler
import unnamed.ScrollToTopHandler
import unnamed.SearchQueryListener
import unnamed.SearchResultAdapter
import unnamed.SearchResultCallback
import unnamed.SortDescriptionHandler
import unnamed.SortHandler
import unnamed.SpinnerItemSelectedListener
import unnamed.SpinnerOptionsHandler
import unnamed.ActionDispatcher4
import unnamed.ViewBinder
import unnamed.dpToPx
import unnamed.setupStatusBarTextColor

class ProfileSearchActivity : BaseComponentActivity() {
    lateinit var binding: ProfileSearchBinding
    /**
     * Built at construction time with this activity as the receiver of the adapter's callbacks, so
     * it exists before onCreate attaches it to itemList.
     */
    val searchResultAdapter =
        SearchResultAdapter(
            SearchQueryListener(this),
            ProfileActionHandler(this, 3),
        )
    val popularWordAdapter = PopularTagAdapter(PopularTagListener(this, 1))
    /**
     * Kept as a field so itemList uses this instance, while popularWordList gets its own, because
     * a LayoutManager can be attached to only one RecyclerView.
     */
    val itemLayoutManager = WrapLinearLayoutManager(1)

    /**
     * The viewModels() delegate creates the model lazily and scopes it to this activity, so it
     * outlives configuration changes.
     */
    val viewModel: ProfileSearchViewModel by viewModels()

    // Enables the search button only while the input holds non-blank text
    val searchTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Null, empty or whitespace-only text disables the button, and the first non-blank
            // character enables it.
            binding.button.isEnabled = !s?.toString().isNullOrBlank()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Collapses the bar without animation and sets its height to 0 so it takes no space. The safe
     * cast leaves the height unchanged when the bar is not inside a CoordinatorLayout.
     */
    fun hideAppBar() {
        binding.appBar.setExpanded(false, false)
        binding.appBar.isActivated = false
        (binding.appBar.layoutParams as? CoordinatorLayout.LayoutParams)?.height = 0
    }

    /**
     * Reverses hideAppBar, expanding without animation and letting the bar size itself to its
     * content again.
     */
    fun showAppBar() {
        binding.appBar.setExpanded(true, false)
        binding.appBar.isActivated = true
        (binding.appBar.layoutParams as? CoordinatorLayout.LayoutParams)?.height =
            ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Returns null when there are no keywords, so callers can tell "none" apart from a real list.
     * joinToString uses ", ", so the keywords a and b give "a, b".
     */
    fun getSelectedKeywords(): String? {
        val container = binding.cancelableFlexBox
        val list: List<String> = container.allChildren.map { it.text }
        return if (list.isEmpty()) null else list.joinToString()
    }


    /**
     * An explicit query takes priority over the input field. The keyboard is hidden and focus is
     * cleared before the request is sent.
     */
    fun search(query: String? = null) {
        val inputQuery = query ?: binding.input.text.toString()
        binding.appBar.setExpanded(true)
        hideKeyboard()
        binding.input.clearFocus()
        val selectedKeywords = getSelectedKeywords()
        // With keywords "a, b" and input "c", q is "a, b,c". With no keywords, q is just "c" and
        // append is true; with keywords present, append is false.
        val q = if (selectedKeywords != null) "$selectedKeywords,$inputQuery" else inputQuery
        performSearch(q, append = getSelectedKeywords() == null)
    }

    fun performSearch(
        query: String,
        response: String? = null,
        newSearch: Boolean = false,
        append: Boolean = false
    ) {
        // The spinner's choice is sent only while the spinner is visible, otherwise null goes in
        // its place.
        viewModel.requestTrial(
            query,
            if (binding.spinner.visibility == View.VISIBLE) binding.spinner.selectedItem.toString() else null,
            response,
            newSearch,
            append
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent because it becomes the content view below.
        val view = layoutInflater.inflate(R.layout.activity_profile_search, null, false)
        // Looks up every required child view; stops at the first one that is missing
        var missingId = 0
        // missingId is reassigned before each lookup, so on failure it still holds the ID that was
        // not found.
        val inflated = run bind@{
            missingId = R.id.profile_search_appbar
            val appBar = ViewBinder.findChildViewById(missingId, view) as AppBarLayout? ?: return@bind null
            missingId = R.id.profile_search_appbar_container
            val appBarContainer = ViewBinder.findChildViewById(missingId, view) ?: return@bind null
            missingId = R.id.profile_search_back
            val back = ViewBinder.findChildViewById(missingId, view) as AppCompatImageView? ?: return@bind null
            missingId = R.id.profile_search_button
            val button = ViewBinder.findChildViewById(missingId, view) as AppCompatImageView? ?: return@bind null
            missingId = R.id.profile_search_cancelable_flexbox
            val cancelableFlexBox =
                ViewBinder.findChildViewById(missingId, view) as CancelableFlexBoxLayout? ?: return@bind null
            missingId = R.id.profile_search_empty
            val empty = ViewBinder.findChildViewById(missingId, view) as TextView? ?: return@bind null
            missingId = R.id.profile_search_input
            val input = ViewBinder.findChildViewById(missingId, view) as EditText? ?: return@bind null
            missingId = R.id.profile_search_item_list
            val itemList = ViewBinder.findChildViewById(missingId, view) as RecyclerView? ?: return@bind null
            missingId = R.id.profile_search_popular_word_list
            val popularWordList = ViewBinder.findChildViewById(missingId, view) as RecyclerView? ?: return@bind null
            missingId = R.id.profile_search_result
            val result = ViewBinder.findChildViewById(missingId, view) as TextView? ?: return@bind null
            missingId = R.id.profile_search_sort_container
            val sortContainer = ViewBinder.findChildViewById(missingId, view) as FrameLayout? ?: return@bind null
            missingId = R.id.profile_search_sort_desc
            val sortDesc = ViewBinder.findChildViewById(missingId, view) as TextView? ?: return@bind null
            missingId = R.id.profile_search_spinner
            val spinner = ViewBinder.findChildViewById(missingId, view) as Spinner? ?: return@bind null
            ProfileSearchBinding(
                view as ConstraintLayout, appBar, appBarContainer, back, button, cancelableFlexBox,
                empty, input, itemList, popularWordList, result, sortContainer, sortDesc, spinner
            )
        }
        // Returns before setContentView, so no listener or observer below is attached.
        if (inflated == null) {
            ErrorReporter.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return
        }
        binding = inflated
        setContentView(binding.root)
        binding.root.setupStatusBarTextColor()
        // FLAG_SECURE stops screenshots of this window and keeps it off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The text watcher only reacts to changes, so the button's starting state has to be set
        // here.
        binding.button.isEnabled = false
        binding.input.addTextChangedListener(searchTextWatcher)
        binding.input.setOnKeyListener(KeySubmitListener(this))
        binding.spinner.onItemSelectedListener = SpinnerItemSelectedListener(this)
        binding.button.setOnClickListener { search() }
        binding.back.setOnClickListener { finish() }
        binding.cancelableFlexBox.cancelListener = KeywordCancelListener(this, 1)
        binding.popularWordList.layoutManager = WrapLinearLayoutManager(1)
        binding.popularWordList.adapter = popularWordAdapter
        binding.itemList.adapter = searchResultAdapter
        binding.itemList.layoutManager = itemLayoutManager
        // Each observer is tied to this activity's lifecycle, so it gets values only while the
        // activity is started and is removed when the activity is destroyed.
        viewModel.pageState.observe(this, LiveDataObserver(PageStateHandler(this, 1)))
        viewModel.items.observe(this, LiveDataObserver(ResultDispatcher2(this, 1)))
        viewModel.filterStatus.observe(this, LiveDataObserver(FilterStatusHandler(this, 0)))
        viewModel.loading.observe(this, LiveDataObserver(LoadingHandler(this, 1)))
        viewModel.errorMessage.observe(this, LiveDataObserver(ActionInvoker3(this, 1)))
        viewModel.order.observe(this, LiveDataObserver(OrderHandler(this, 0)))
        viewModel.records.observe(this, LiveDataObserver(RecordsHandler(this, 1)))
        viewModel.suggestedKeywords.observe(this, LiveDataObserver(ActionDispatcher4(this, 1)))
        viewModel.confirmed.observe(this, LiveDataObserver(ConfirmedHandler(this, 0)))
        viewModel.sort.observe(this, LiveDataObserver(SortHandler(this, 1)))
        viewModel.delete.observe(this, LiveDataObserver(DeleteHandler(this, 2)))
        viewModel.isAd.observe(this, LiveDataObserver(AdVisibilityHandler(this, 1)))
        viewModel.ad.observe(this, LiveDataObserver(AdHandler(this, 1)))
        viewModel.resultCount.observe(this, LiveDataObserver(ResultCountHandler(this, 1)))
        viewModel.spinnerOptions.observe(this, LiveDataObserver(SpinnerOptionsHandler(this, 1)))
        viewModel.emptyState.observe(this, LiveDataObserver(ErrorAndSearchCallback(this, 1)))
        viewModel.appBarState.observe(this, LiveDataObserver(AppBarStateHandler(this, 1)))
        viewModel.sortDescription.observe(this, LiveDataObserver(SortDescriptionHandler(this, 2)))
        viewModel.scrollToTop.observe(this, LiveDataObserver(ScrollToTopHandler(this, 1)))
        // Called after every observer is registered, once the model can start publishing.
        viewModel.loadInitialData()
        // This extra is the one createIntent writes. A null value, whether absent or written as
        // null, takes the else branch.
        val searchQuery = intent.getStringExtra("search_query")
        if (searchQuery != null) {
            // Posting on the input view runs the task on the main thread after the given delay,
            // once the view is in place.
            binding.input.postDelayed(DelayedSearchRunnable(this, searchQuery), 400L)
        } else {
            binding.input.postDelayed(DeferredViewTask(this, 1), 250L)
        }
        val popularWordList: View = binding.popularWordList
        // Shows the popular words and the input cursor only while the keyboard is open
        val keyboardListener = object : KeyboardVisibilityListener {
            override fun onShown() {
                binding.input.isCursorVisible = true
                binding.popularWordList.visibility = View.VISIBLE
            }

            override fun onHidden() {
                binding.input.isCursorVisible = false
                binding.popularWordList.visibility = View.INVISIBLE
            }
        }
        // The watcher listens to global layout changes of popularWordList and calls onShown or
        // onHidden on keyboardListener.
        val keyboardWatcher = KeyboardVisibilityWatcher(popularWordList, keyboardListener)
        popularWordList.viewTreeObserver.addOnGlobalLayoutListener(keyboardWatcher.layoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watcher added in onCreate so it no longer refers to this activity.
        binding.input.removeTextChangedListener(searchTextWatcher)
    }

    fun showSnackbar(msg: String) {
        // Snackbar.make searches upward from itemList for a suitable parent to show in.
        val parentContainer = binding.itemList
        val snackbar = Snackbar.make(parentContainer, msg, Snackbar.LENGTH_SHORT)
        // The text view may be absent, in which case the snackbar is shown with default styling.
        val tv = (snackbar.view).findViewById<TextView>(R.id.snackbar_text)
        if (tv != null) {
            // Puts the icon to the left of the message, 8 dp from it, and centres the text.
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_search_snackbar, 0, 0, 0)
            tv.compoundDrawablePadding = dpToPx(8)
            tv.textAlignment = View.TEXT_ALIGNMENT_CENTER
            val layoutParams = tv.layoutParams
            // New params replace the old ones only when they are already LinearLayout params, so
            // the type still matches the parent.
            if (layoutParams is LinearLayout.LayoutParams) {
                tv.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            val parent = tv.parent
            // A vertical, centred parent lets the wrap-content text sit in the middle of the
            // snackbar.
            if (parent is LinearLayout) {
                parent.orientation = LinearLayout.VERTICAL
                parent.gravity = Gravity.CENTER
            }
        }
        snackbar.show()
    }

    companion object IntentBuilder {
        const val INITIAL_STATE = 0

        /**
         * The extra is written even when searchQuery is null; onCreate then reads null and takes
         * its else branch.
         */
        fun createIntent(context: Context, searchQuery: String? = null): Intent {
            return Intent(context, ProfileSearchActivity::class.java).apply {
                putExtra("search_query", searchQuery)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold; any other result is passed only to the superclass.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            val removed = data.getStringExtra("remove_user_list")
            if (removed != null) {
                // A comma-separated result splits into separate values, so "3,7" gives ["3", "7"].
                val removedList = removed.split(",")
                // Results are fetched again only when keywords are selected. The subscription is
                // added to the model's disposables, and its result is delivered on the main thread
                // to a callback that is given the model and the keywords.
                getSelectedKeywords()?.let { selectedKeywords ->
                    val model = viewModel
                    val disposables = model.disposables
                    val single = model.repository.getPhotobook(selectedKeywords, null)
                        .observeOn(AndroidSchedulers.mainThread())
                    disposables.add(
                        single.subscribe(
                            ResultConsumer(1, SearchResultCallback(0, model, selectedKeywords)),
                            ErrorIgnoringConsumer()
                        )
                    )
                }
                // The list already shown is filtered right away, without waiting for the fetch.
                // Each removed value must parse as an Int, because toInt throws otherwise. With
                // "3,7", entries whose idx is 3 or 7 are dropped.
                searchResultAdapter.submitList(searchResultAdapter.currentList
                    .filter {
                        // Items that are not ProfileContent are always kept; only a
                        // ProfileContent whose idx equals a removed value is dropped.
                        val content = it.data as? ProfileSearch.ProfileContent
                        content == null || removedList.none { idx -> content.idx == idx.toInt() }
                    })
            }
        }

    }
}
