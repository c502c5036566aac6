/*
 * Shows the sign-up profile form with Compose and hands every screen callback to a small handler
 * object that writes into NewSignUpProfileViewModel. The view model's state flow feeds the screen
 * and an effect keyed on isConfirmed: onConfirm sets the flag, then PhotoRegistrationNavigator
 * opens the photo step and clears it. A second, one-time effect collects the view model's event
 * flow and turns failures into toasts or resolution requests.
 */
package com.norlanor.presenter.signup.renewal

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import java.util.Locale
import kotlinx.coroutines.flow.update
import unnamed.AnalyticsLogger
import unnamed.BaseActivity

class NewSignUpProfileActivity : BaseActivity() {
    private val viewModel: NewSignUpProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep the profile form out of screenshots and the recents preview
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        setContent {
            val state = viewModel.state.collectAsState()
            // The result callback is empty; the launcher is only passed on so
            // ResolutionResultHandler can start a resolution.
            val resolutionLauncher =
                rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
            // Reruns on each change of isConfirmed; setting it true navigates, and the reset to
            // false causes one more run that does nothing.
            LaunchedEffect(state.value.isConfirmed) {
                PhotoRegistrationNavigator(this@NewSignUpProfileActivity, viewModel, state).invoke()
            }
            // Keyed on Unit, so event collection starts once and lasts until this composition
            // leaves.
            LaunchedEffect(Unit) {
                val flowCollector = ResolutionFlowCollector(viewModel, resolutionLauncher, this@NewSignUpProfileActivity)
                flowCollector.invoke()
            }

            NewSignUpProfileScreen(
                uiState = state.value,
                onCurrentLocationEntered = SubmitHandler(viewModel),
                onEmailEntered = EmailUpdater(viewModel),
                onPasswordEntered = SecondaryNameUpdater(viewModel),
                onProfileImageNext = ValidationHandler(viewModel),
                onLocationSelected = RegionUpdater(viewModel),
                onCodeUpdate = ReferralCodeUpdater(viewModel),
                onGenderSelected = GenderUpdater(viewModel),
                onAliasEntered = NameInputHandler(viewModel),
                onSchoolEntered = NicknameUpdater(viewModel),
                onHeightEntered = HeightUpdater(viewModel),
                onWeightEntered = WeightUpdater(viewModel),
                onAgeSelected = AgeUpdater(viewModel),
                onPageSelected = IntegerFieldUpdater(viewModel),
                onIntroduceEntered = NumberInputHandler(viewModel),
                onInterestsEntered = SelectionListUpdater(viewModel),
                onBirthdaySelected = BirthdayUpdater(viewModel),
                onConfirm = { viewModel.mutableState.update { it.copy(isConfirmed = true) } },
            )
        }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsLogger.logScreenName("signup_write_profile")
    }

    companion object {
        fun trackEvent(viewModel: NewSignUpProfileViewModel, email: String) {
            // A gender named MALE logs signup_male. Locale.ROOT keeps the lowercasing independent
            // of the device language. A null gender logs signup_unknown.
            val gender = viewModel.state.value.gender.value?.name?.lowercase(Locale.ROOT) ?: "unknown"
            AnalyticsLogger.logEventName("signup_${gender}")
        }
    }
}
