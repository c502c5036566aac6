/*
 * Runs a profile search screen: the user types a keyword or taps a popular tag, and that text,
 * joined with any tag chips already shown in the cancelable flexbox, is sent to
 * ProfileSearchViewModel through search. onCreate must finish before anything else runs, because
 * every other method reads views through binding. It wires the listeners, attaches one observer
 * per view-model stream, calls load, then either replays a query from the launching intent or just
 * focuses the input. ProfileAdapter calls back for paging and for hi results, and onActivityResult
 * drops profiles that another screen reports as removed.
 */
package com.DorvaLia.profile.search

import android.annotation.SuppressLint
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

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import c5.ProfileSearchBinding

import com.DorvaLia.R
import com.DorvaLia.api.models.ProfileSearch
import com.DorvaLia.helpers.DimenUtil
import com.DorvaLia.profile.search.view.CancelableFlexBoxLayout
import unnamed.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

import unnamed.ProfileSearchViewModel

import unnamed.ViewFinder

import u5.GlobalLayoutHelper
import u5.KeyboardVisibilityCallback

import y6.CancelListener
import y6.ClickListener
import y6.DelayedFocusRunnable
import y6.ItemSelectedListener
import y6.KeyListener
import y6.ListObserverLambda
import y6.ListObserverLambda2
import y6.ResultCallback

import unnamed.PopularTagAdapter
import z6.ProfileAdapter

class ProfileSearchActivity : BaseActivity() {

    private lateinit var binding: ProfileSearchBinding

    /**
     * Created lazily on first access, so the provider is only asked for the model once onCreate
     * starts touching it, after the activity is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ProfileSearchViewModel::class.java)
    }

    /**
     * The lambdas read profileAdapter and binding only when the adapter calls them, which is after
     * construction and after onCreate has set binding.
     */
    private val profileAdapter = ProfileAdapter(
        showHiResult = { nickname ->
            profileAdapter.items.find { (it.profile as? ProfileSearch.ProfileContent)?.nickname == nickname }?.let {
                (it.profile as? ProfileSearch.ProfileContent)?.canHi = false
            }
            showSnackbar(getString(R.string.success_hi).format(nickname))
        },
        requestSearch = { moreValue, init ->
            if (binding.itemList.canScrollVertically(-1)) {
                collapseAppBar()
            }
            selectedTags?.let { search(it, moreValue, init) }
        }
    )

    private val popularWordAdapter = PopularTagAdapter(
        searchClicked = { tag ->
            submitSearch(tag)
        }
    )

    /**
     * Built at construction with the activity as context and reused for itemList, while
     * popularWordList gets its own manager.
     */
    private val layoutManager = LinearLayoutManager(this)

    private lateinit var searchWatcher: TextWatcher

    /**
     * Joins chip texts with joinToString's default ", " separator, so chips "a" and "b" give "a,
     * b". With no chips it yields null rather than an empty string, which callers use to choose
     * between a fresh search and a refined one.
     */
    private val selectedTags: String?
        get() = binding.cancelableFlexbox.getAllChildren().map { it.text }
            .takeIf { it.isNotEmpty() }
            ?.joinToString()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates without a parent, so the root's own layout params are not applied until
        // setContentView attaches it.
        val view = layoutInflater.inflate(R.layout.activity_profile_search, null, false)
        val appBar = findRequiredView<AppBarLayout>(view, R.id.profile_search_appbar)
        val appBarContainer = findRequiredView<View>(view, R.id.profile_search_appbar_container)
        val back = findRequiredView<AppCompatImageView>(view, R.id.profile_search_back)
        val button = findRequiredView<AppCompatImageView>(view, R.id.profile_search_button)
        val cancelableFlexbox = findRequiredView<CancelableFlexBoxLayout>(view, R.id.profile_search_cancelable_flexbox)
        val empty = findRequiredView<TextView>(view, R.id.profile_search_empty)
        val input = findRequiredView<EditText>(view, R.id.profile_search_input)
        val itemList = findRequiredView<RecyclerView>(view, R.id.profile_search_item_list)
        val popularWordList = findRequiredView<RecyclerView>(view, R.id.profile_search_popular_word_list)
        val result = findRequiredView<TextView>(view, R.id.profile_search_result)
        val sortContainer = findRequiredView<FrameLayout>(view, R.id.profile_search_sort_container)
        val sortDesc = findRequiredView<TextView>(view, R.id.profile_search_sort_desc)
        val spinner = findRequiredView<Spinner>(view, R.id.profile_search_spinner)
        // The layout root must be a ConstraintLayout, or this cast throws before the binding
        // exists.
        val root = view as ConstraintLayout
        binding = ProfileSearchBinding(
            root, appBar, appBarContainer, back, button, cancelableFlexbox,
            empty, input, itemList, popularWordList, result, sortContainer, sortDesc,
            spinner
        )
        setContentView(root)
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        val owner = this
        binding.apply {
            searchWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    // The search button stays enabled only while the input holds non-blank text,
                    // so whitespace alone cannot be submitted.
                    button.isEnabled = !s?.toString().isNullOrBlank()
                }
            }
            // Disabled up front because the watcher fires only on later edits.
            button.isEnabled = false
            input.addTextChangedListener(searchWatcher)
            input.setOnKeyListener(KeyListener(owner, 0))
            spinner.onItemSelectedListener = ItemSelectedListener(owner)
            button.setOnClickListener(ClickListener(owner, 0))
            back.setOnClickListener(ClickListener(owner, 1))
            cancelableFlexbox.setCancelListener(CancelListener(owner))
            popularWordList.layoutManager = LinearLayoutManager(owner)
            popularWordList.adapter = popularWordAdapter
            itemList.adapter = profileAdapter
            itemList.layoutManager = layoutManager
            // Every observer is attached before load is called, so whatever load posts has a
            // listener waiting.
            viewModel.searchResults.observe(owner, Observer(ResultCallback(owner)))
            viewModel.popularTags.observe(owner, ListObserverLambda(owner, 0))
            viewModel.loading.observe(owner, ListObserverLambda2(owner, 4))
            viewModel.resultState().observe(owner, ListObserverLambda(owner, 5))
            viewModel.emptyState.observe(owner, ListObserverLambda2(owner, 5))
            viewModel.hasMore.observe(owner, ListObserverLambda(owner, 6))
            viewModel.noMoreResults.observe(owner, ListObserverLambda2(owner, 6))
            viewModel.blocked.observe(owner, ListObserverLambda(owner, 7))
            viewModel.hiSent.observe(owner, ListObserverLambda2(owner, 7))
            viewModel.hiFailed.observe(owner, ListObserverLambda(owner, 8))
            viewModel.sortChanged.observe(owner, ListObserverLambda2(owner, 8))
            viewModel.tagRemoved.observe(owner, ListObserverLambda2(owner, 0))
            viewModel.toast.observe(owner, ListObserverLambda(owner, 1))
            viewModel.snackbar.observe(owner, ListObserverLambda2(owner, 1))
            viewModel.scrollToTop.observe(owner, ListObserverLambda(owner, 2))
            viewModel.errorState.observe(owner, ListObserverLambda2(owner, 2))
            viewModel.navigate.observe(owner, ListObserverLambda(owner, 3))
            viewModel.closeKeyboard.observe(owner, ListObserverLambda2(owner, 3))
            viewModel.cleared.observe(owner, ListObserverLambda(owner, 4))
            viewModel.load()
            // A query from the intent is applied after 400 ms. setText fires the watcher and
            // enables the button, and submitSearch then hides the keyboard and clears focus again.
            // Without a query, the input is only focused after 250 ms.
            intent.getStringExtra("search_query")?.let {
                binding.input.postDelayed({
                    binding.input.requestFocus()
                    binding.input.setText(it)
                    submitSearch(it)
                }, 400L)
            } ?: run {
                binding.input.postDelayed(DelayedFocusRunnable(owner, 0), 250L)
            }

            // 키보드를 내림과 동시에 인기 태그 및 커서를 클릭하지 못하게 막기.
            val keyboardHelper = GlobalLayoutHelper(
                popularWordList,
                object : KeyboardVisibilityCallback {
                    override fun onLayoutChanged() { }

                    override fun onKeyboardShown() {
                        binding.input.isCursorVisible = true
                        binding.popularWordList.isVisible = true
                    }

                    override fun onKeyboardHidden() {
                        binding.input.isCursorVisible = false
                        // Invisible keeps the list's layout space, so hiding it does not shift the
                        // rest of the screen.
                        binding.popularWordList.isInvisible = true
                    }
                }
            )
            popularWordList.viewTreeObserver.addOnGlobalLayoutListener(keyboardHelper.listener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // searchWatcher is lateinit, so this assumes onCreate has already assigned it.
        binding.input.removeTextChangedListener(searchWatcher)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 1002 with RESULT_OK. The extra is a comma-separated list of
        // profile idx values, and a missing extra does nothing.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            data?.getStringExtra("remove_user_list")?.let { tags ->
                val removeUserList = tags.split(",")
                selectedTags?.let {
                    viewModel.removeUsers(it, null)
                }
                // map is eager, so every id is removed before any checks the results. The adapter
                // is refreshed once if at least one removal changed the list.
                removeUserList.map { removedIndex ->
                    profileAdapter.items.removeAll { item ->
                        val profile = item.profile
                        profile is ProfileSearch.ProfileContent && profile.idx == removedIndex.toInt()
                    }
                }.any { it }.let { isUpdate ->
                    if (isUpdate) {
                        profileAdapter.refresh()
                    }
                }
            }
        }
    }

    // Looks up a child of the inflated layout and fails like a generated view binding when it is missing.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findRequiredView(root: View, id: Int): T =
        ViewFinder.findChildViewById(id, root) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * With no argument, the current input text is used. The app bar is expanded with animation and
     * the keyboard is closed before the request goes out.
     */
    private fun submitSearch(keyword: String? = null) {
        val search = keyword ?: binding.input.text.toString()
        binding.appBar.setExpanded(true)
        hideKeyboard()
        binding.input.clearFocus()
        // With chips "a, b" and keyword "c", the query becomes "a, b,c" with init false. Without
        // chips, the bare keyword is sent with init true.
        selectedTags?.let {
            search(
                query = "$it,$search",
                init = false
            )
        } ?: run {
            search(
                query = search,
                init = true
            )
        }
    }

    /**
     * The parameter named sort is forwarded as sidx, while the view model's sort argument comes
     * from the spinner's selected item. That argument is sent only while the spinner is visible
     * and is null otherwise.
     */
    private fun search(
        query: String,
        sort: String? = null,
        requestVerified: Boolean = false,
        init: Boolean = false
    ) {
        if (binding.spinner.isVisible) {
            viewModel.search(
                query = query,
                sort = binding.spinner.selectedItem.toString(),
                sidx = sort,
                requestVerified = requestVerified,
                init = init
            )
        } else {
            viewModel.search(
                query = query,
                sort = null,
                sidx = sort,
                requestVerified = requestVerified,
                init = init
            )
        }
    }

    /**
     * Collapses without animation and sets the CoordinatorLayout height to 0 so the bar takes no
     * space. If the params are of another type, only the expanded and activated state change.
     */
    private fun collapseAppBar() {
        binding.appBar.setExpanded(false, false)
        binding.appBar.isActivated = false
        (binding.appBar.layoutParams as? CoordinatorLayout.LayoutParams)?.height = 0
    }

    /**
     * Mirrors collapseAppBar: it expands without animation and restores a wrap-content height.
     */
    private fun expandAppBar() {
        binding.appBar.setExpanded(true, false)
        binding.appBar.isActivated = true
        (binding.appBar.layoutParams as? CoordinatorLayout.LayoutParams)?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Anchored to itemList. It reuses the snackbar's built-in text view by the material library's
     * snackbar_text id, and does nothing extra if that view is absent.
     */
    private fun showSnackbar(message: String) {
        Snackbar.make(binding.itemList, message, Snackbar.LENGTH_SHORT).apply {
            view.findViewById<TextView>(
                R.id.snackbar_text
            )?.let { snackbarTextView ->
                snackbarTextView.setCompoundDrawablesWithIntrinsicBounds(
                    2131232336,
                    0, 0, 0
                )
                snackbarTextView.compoundDrawablePadding = DimenUtil.Converter.dpToPx(8)
                snackbarTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                (snackbarTextView.layoutParams as? LinearLayout.LayoutParams)?.let {
                    // The text view's params are replaced with plain wrap-content ones only when
                    // it already sits in a LinearLayout.
                    snackbarTextView.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                (snackbarTextView.parent as? LinearLayout)?.apply {
                    // The parent is switched to a vertical, centered layout so the shrunken text
                    // view sits in the middle of the bar.
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                }
            }
        }.show()
    }

    /**
     * Builds the launch intent. A null searchQuery stores null under "search_query", so onCreate
     * reads no query and takes the focus-only path.
     */
    object IntentFactory {
        fun createIntent(context: Context, searchQuery: String?): Intent {
            val intent = Intent(context, ProfileSearchActivity::class.java)
            intent.putExtra("search_query", searchQuery)
            return intent
        }
    }
}
