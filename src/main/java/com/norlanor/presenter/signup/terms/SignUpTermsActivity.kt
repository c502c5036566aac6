/*
 * Sets up the sign-up terms screen. The binding and the adapter are created on first use, and
 * onCreate then wires the all-agree checkbox, the confirm button and the back button to listener
 * objects that hold this activity. Three streams from the view model (userList, hasError and
 * isLoading) are collected in the lifecycle's coroutine scope and passed to their observers. Each
 * time the screen comes to the foreground, its name is logged.
 */
package com.norlanor.presenter.signup.terms

import android.os.Bundle
import androidx.activity.viewModels
import unnamed.AllAgreeCheckedListener
import unnamed.AllAgreeClickListener
import unnamed.AnalyticsLogger
import unnamed.ClickAction
import unnamed.InjectableSignUpTermsActivity
import unnamed.LiveViewModel
import unnamed.LoadingObserver
import unnamed.SignUpTermsEnableObserver
import unnamed.TermsAdapter
import unnamed.TermsBindingFactory
import unnamed.TermsConfirmClickListener
import unnamed.UserListObserver
import unnamed.changeStatusBarTextColor
import unnamed.collectInLifecycle
import androidx.lifecycle.coroutineScope

class SignUpTermsActivity : InjectableSignUpTermsActivity() {
    val viewModel by viewModels<LiveViewModel>()
    val binding by lazy(TermsBindingFactory(this))
    val adapter by lazy { TermsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to the lazy binding, so the layout is inflated here, after
        // super.onCreate.
        setContentView(binding.root)
        binding.root.changeStatusBarTextColor(0, 3)
        binding.termsRecycler.adapter = adapter
        // With no item animator, adapter updates show at once without animated item changes.
        binding.termsRecycler.itemAnimator = null
        binding.allAgreeCheckBox.setOnClickListener(AllAgreeClickListener(this))
        // The checkbox gets both a click listener and a checked-change listener. The second also
        // fires when the checked state is set from code, not only on a tap.
        binding.allAgreeCheckBox.setOnCheckedChangeListener(AllAgreeCheckedListener(this))
        binding.confirmButton.setOnClickListener(TermsConfirmClickListener(this))
        binding.backButton.setOnClickListener(ClickAction(this, 1))
        // Collection is bound to the activity's lifecycle scope, so it ends when the activity is
        // destroyed.
        viewModel.userList.collectInLifecycle(lifecycle.coroutineScope, UserListObserver(this))
        viewModel.hasError.collectInLifecycle(lifecycle.coroutineScope, SignUpTermsEnableObserver(this))
        viewModel.isLoading.collectInLifecycle(lifecycle.coroutineScope, LoadingObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the name again.
        AnalyticsLogger.logScreenName("signup_terms")
    }
}
