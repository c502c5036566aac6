/*
 * Hosts the profile screen: it sets Compose content with itself as parent and forwards activity
 * results to a callback manager held by a lazily created holder. Two nested helpers serve the
 * composable side: one finishes the activity when invoked, and the other collects two flows from a
 * holder and turns each item into a snackbar.
 */
package com.norlanor.presenter.myprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import com.DorvaLia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ActivityResultHolder
import unnamed.InjectableMyProfileActivity
import unnamed.MyProfileComposable
import unnamed.StateFlowHolder

class MyProfileActivity : InjectableMyProfileActivity() {

    companion object {
        const val NO_REQUEST = 0
    }

    /**
     * Built on first access, so onActivityResult creates it if nothing has touched it before.
     */
    private val viewModel by lazy {
        ActivityResultHolder(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyProfileComposable(
                parent = this
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The callback manager sees each result before the default handling runs.
        viewModel.callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    class FinishActivityFunction(private val receiver: MyProfileActivity) :
        () -> Unit {
        override fun invoke() {
            receiver.finish()
        }
    }

    class StateEffectCollector(
        private val viewModel: StateFlowHolder,
        private val snackbarState: SnackbarHostState,
        private val context: Context,
        private val activity: MyProfileActivity
    ) {
        /**
         * Both flows are launched in the given scope and run until it is cancelled; this function
         * returns as soon as they are launched.
         */
        suspend fun collect(scope: CoroutineScope) {
            // showSnackbar suspends until the snackbar is dismissed, so items from one flow are
            // shown one after another, while the two flows run independently.
            viewModel.eventsFlow.onEach {
                when (it) {
                    is ProfileUiEvent.Message -> snackbarState.showSnackbar(message = it.message)
                    ProfileUiEvent.NetworkError -> snackbarState.showSnackbar(message = context.getString(R.string.fragment_base_offline))
                }
            }.launchIn(scope)
            viewModel.dispatcher.onEach {
                // Each value emitted by dispatcher is inserted into the reward message string.
                snackbarState.showSnackbar(
                    message = activity.getString(
                        R.string.profile_completion_reward_msg,
                        it
                    )
                )
            }.launchIn(scope)
        }
    }
}
