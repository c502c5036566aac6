/*
 * Activity that hosts one tips fragment, chosen by the FRAGMENT_KEY integer extra. onCreate sets
 * the layout, toolbar and title, and onStart adds the fragment unless the container already holds
 * one. Keys 1, 2 and 3 pick TipsFragment1, TipsFragment2 and TipsFragment3. Any other key, or no
 * extras at all, falls back to TipsFragment1.
 */
package com.DorvaLia.ui.components.chat

import android.os.Bundle
import com.DorvaLia.R
import unnamed.BaseActivity
import tips.TipsFragment1
import tips.TipsFragment2
import tips.TipsFragment3

class TipsForFailedGuysActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tips_for_failed_guys)

        initToolbar()
        setBarTitle(getString(R.string.chat_empty_tip_for_guys))
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, and a recreated activity
        // restores its fragment. This check stops a second fragment from being added on top.
        if (supportFragmentManager.findFragmentById(R.id.activity_tips_for_failed_guys_container) != null) return
        // Bundle.getInt returns 0 when extras exist but lack the key, which leads to the else
        // branch.
        intent.extras?.getInt("FRAGMENT_KEY")?.let { fragmentKey ->
            when (fragmentKey) {
                1 -> {
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.activity_tips_for_failed_guys_container, TipsFragment1.newInstance())
                        .commit()
                }

                2 -> {
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.activity_tips_for_failed_guys_container, TipsFragment2.newInstance())
                        .commit()
                }

                3 -> {
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.activity_tips_for_failed_guys_container, TipsFragment3.newInstance())
                        .commit()
                }

                else -> {
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.activity_tips_for_failed_guys_container, TipsFragment1.newInstance())
                        .commit()
                }

            }
        } ?: run {
            // This runs when the intent has no extras bundle.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.activity_tips_for_failed_guys_container, TipsFragment1.newInstance())
                .commit()
        }
    }
}
