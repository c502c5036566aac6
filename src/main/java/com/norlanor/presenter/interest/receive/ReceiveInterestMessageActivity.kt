/*
 * Pages through received interest letters one profile at a time. The view model loads them,
 * observers collected in the lifecycle scope react to its flows, and the buttons pass deny, accept
 * and back to the view model. Swiping is disabled, so only code moves the pager, and each page
 * selection restyles the letter skin from that page's profile. A system back press returns
 * RESULT_OK with the view model's page index.
 */
package com.norlanor.presenter.interest.receive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ActivityReceiveInterestMessageBinding
import unnamed.EventsObserver
import unnamed.InjectableReceiveInterestMessageActivity
import unnamed.InterestMessageObserver
import unnamed.InterestTitleTextObserver
import unnamed.LetterSkinSelector
import androidx.viewpager2.widget.ViewPager2
import unnamed.ProfileLetterAdapter
import unnamed.ReceiveInterestMessageViewModel
import unnamed.ReceiveMessageHandler
import unnamed.SelectedIndexObserver
import unnamed.SetObserveVisibilityCoroutine
import unnamed.applyBarInsets
import unnamed.collectIn

class ReceiveInterestMessageActivity : InjectableReceiveInterestMessageActivity() {

  lateinit var binding: ActivityReceiveInterestMessageBinding

  val viewModel by viewModels<ReceiveInterestMessageViewModel>()
  /**
   * Built during construction, before onCreate, and handed the activity itself; showMedia is set
   * later in onCreate, before the adapter is attached.
   */
  val pagerAdapter = ProfileLetterAdapter(ReceiveMessageHandler(this))
  private lateinit var letterSkinSelector: LetterSkinSelector

  companion object IntentFactory {

    fun createIntent(context: Context, userIndex: Int, showDetailButton: Boolean): Intent {
      return Intent(context, ReceiveInterestMessageActivity::class.java)
        .putExtra(EXTRA_USER_IDX, userIndex)
        .putExtra(EXTRA_IS_SHOW_DETAIL_BUTTON, showDetailButton)
    }
  }

  /**
   * Reads the pager's current item; if the view model has no profile at that index, the skin stays
   * unchanged. binding and letterSkinSelector must already be assigned in onCreate, or the
   * lateinit access throws.
   */
  fun applySkinOfCurrentProfile() {
    viewModel.getProfileAt(binding.viewpager.currentItem)?.let { profile ->
      letterSkinSelector.select(profile.relation.interestInfo.skin)
    }
  }

  /**
   * The extra carries pageIndexFlow.value as read at the moment of leaving.
   */
  fun finishWithAcceptCount() {
    val result: Intent = Intent().apply {
      putExtra(
        EXTRA_ACCEPT_PROFILE_COUNT,
        viewModel.pageIndexFlow.value,
      )
    }
    setResult(
      Activity.RESULT_OK,
      result,
    )
    finish()
  }


  /**
   * Enabled from creation, so every system back press goes through finishWithAcceptCount instead
   * of the default finish.
   */
  private val backPressedCallback = object :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      finishWithAcceptCount()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityReceiveInterestMessageBinding.inflate(layoutInflater)
    binding.apply {
      setContentView(root)
      root.applyBarInsets()
      onBackPressedDispatcher.addCallback(
        this@ReceiveInterestMessageActivity,
        backPressedCallback,
      )
      letterSkinSelector = LetterSkinSelector(
        host = this@ReceiveInterestMessageActivity,
        foregroundView = skinForeground,
        backgroundView = skinBackground,
      )
      pagerAdapter.showMedia = viewModel.showDetailButton
      viewpager.apply {
        adapter = pagerAdapter
        isUserInputEnabled = false
      }
      viewModel.run { launchWork { loadReceivedInterests() } }

      // A local helper, called once just below it. Each flow gets its own observer that holds the
      // activity, and all collection ends with the lifecycle scope.
      fun launchCollect() {
        viewModel.eventsFlow.collectIn(lifecycle.coroutineScope, EventsObserver(this@ReceiveInterestMessageActivity))
        viewModel.profilesFlow.collectIn(lifecycle.coroutineScope, InterestMessageObserver(this@ReceiveInterestMessageActivity))
        viewModel.selectedIndexFlow.collectIn(lifecycle.coroutineScope, SelectedIndexObserver(this@ReceiveInterestMessageActivity))
        viewModel.titleTextFlow.collectIn(lifecycle.coroutineScope, InterestTitleTextObserver(this@ReceiveInterestMessageActivity))
        viewModel.showErrorFlow
          .onEach(SetObserveVisibilityCoroutine(this@ReceiveInterestMessageActivity))
          .launchIn(lifecycle.coroutineScope)
      }
      launchCollect()
      // The on-screen back button goes to the view model, not to finishWithAcceptCount as the
      // system back press does.
      buttonBack.setOnClickListener { viewModel.onBackClick() }
      buttonDeny.setOnClickListener { viewModel.deny() }
      buttonHeart.setOnClickListener { viewModel.accept() }
      // Register ViewPager page change callback: the skin follows the page shown.
      viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // The position argument is ignored.
        override fun onPageSelected(position: Int) = applySkinOfCurrentProfile()
      })
    }

  }
}

private const val EXTRA_USER_IDX = "EXTRA_USER_IDX"
private const val EXTRA_IS_SHOW_DETAIL_BUTTON = "EXTRA_IS_SHOW_DETAIL_BUTTON"
/**
 * Public so the launching screen can read the result; the key string differs from the constant's
 * name.
 */
const val EXTRA_ACCEPT_PROFILE_COUNT = "ACCEPT_PROFILE_COUNT"
