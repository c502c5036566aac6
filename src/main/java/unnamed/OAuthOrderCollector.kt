/*
 * Turns each OAuth status emission into the login screen's button lists. It logs the screen name,
 * derives the main and sub button kinds from the status's provider order and the onboarding
 * variant, and builds one adapter per list. The main and sub lists are set up only when there is
 * no re-login user. The bottom sheet list is always set up and gets every provider in the original
 * order. Because emit runs again on each new status, spacing decorations are added only when a
 * list has none yet.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.setting.SettingEntity
import com.norlanor.presenter.loginhome.LoginButton
import com.norlanor.presenter.loginhome.LoginHomeActivity
import kotlinx.coroutines.flow.FlowCollector

class OAuthOrderCollector(private val activity: LoginHomeActivity) :
    FlowCollector<SettingEntity.OAuthStatus> {
    override suspend fun emit(value: SettingEntity.OAuthStatus) {
        val circleStyle = LoginButton.Style.CIRCLE
        val resultHandler = activity.onLoginButtonClickListener

        // Logged on every emission, so a screen name is recorded each time the status changes.
        AnalyticsLogger.logScreenName(
            "onboarding_${activity.viewModel.onboardingVariant}"
        )

        val verticalSpacing = SpaceItemDecoration(
            orientation = RecyclerView.VERTICAL,
            space = 8.dp
        )
        val horizontalSpacing = SpaceItemDecoration(
            orientation = RecyclerView.HORIZONTAL,
            space = 34.dp
        )
        // Each provider name is uppercased and resolved to a Kind by name, so every entry must
        // match an enum constant.
        val oAuthButton = value.oAuthOrder.mapNotNull {
            LoginButton.Kind.valueOf(it.uppercase())
        }
        // In variant "A", the order ["email","google","phone"] gives main [EMAIL_A, PHONE_A] and
        // sub [GOOGLE_A], in ROUND_BAR style. Any other variant puts all kinds in the main list,
        // leaves the sub list empty and uses CIRCLE_BAR.
        val (mainKinds, subKinds, buttonStyle) =
            if (activity.viewModel.onboardingVariant == "A") {
                val majorTypes = listOf("email", "phone")
                val kinds = value.oAuthOrder
                    .filter { majorTypes.contains(it) }
                    .map { "${it}_A" }
                    .mapNotNull { LoginButton.Kind.valueOf(it.uppercase()) }
                val minors = value.oAuthOrder
                    .filter { !majorTypes.contains(it) }
                    .map { "${it}_A" }
                    .mapNotNull { LoginButton.Kind.valueOf(it.uppercase()) }
                Triple(kinds, minors, LoginButton.Style.ROUND_BAR)
            } else {
                val kinds = oAuthButton
                val minors = emptyList<LoginButton.Kind>()
                Triple(kinds, minors, LoginButton.Style.CIRCLE_BAR)
            }

        val mainAdapter = LoginButtonAdapter(
            0,
            buttonStyle,
            resultHandler,
            false
        )

        val subAdapter = LoginButtonAdapter(
            1,
            circleStyle,
            resultHandler,
            false
        )

        // When a re-login user is present, the main and sub lists are left unchanged and only the
        // bottom sheet list is rebuilt.
        if (activity.viewModel.reLoginUser.value == null) {
            if (activity.viewModel.onboardingVariant == "A") {
                activity.binding.buttonContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = 16.dp
                    rightMargin = 16.dp
                    bottomMargin = 28.dp
                }
                activity.binding.subButtonList.isVisible = true
            } else {
                activity.binding.buttonContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = 32.dp
                    rightMargin = 32.dp
                    bottomMargin = 24.dp
                }
                activity.binding.subButtonList.isVisible = false
            }

            activity.binding.mainButtonList.layoutManager = LinearLayoutManager(
                activity.binding.mainButtonList.context,
                RecyclerView.VERTICAL,
                false
            )
            activity.binding.mainButtonList.adapter = mainAdapter
            // The check stops repeated emissions from stacking spacing decorations, which would
            // add 8dp more space each time.
            if (activity.binding.mainButtonList.itemDecorationCount == 0) {
                activity.binding.mainButtonList.addItemDecoration(verticalSpacing)
            }
            activity.binding.subButtonList.layoutManager = LinearLayoutManager(
                activity.binding.subButtonList.context,
                RecyclerView.HORIZONTAL,
                false
            )
            activity.binding.subButtonList.adapter = subAdapter
            if (activity.binding.subButtonList.itemDecorationCount == 0) {
                activity.binding.subButtonList.addItemDecoration(horizontalSpacing)
            }
        }

        // Uses the same style as the main list, but with a true final flag, unlike the other two
        // adapters.
        val bottomAdapter = LoginButtonAdapter(
            0,
            buttonStyle,
            resultHandler,
            true
        )
        activity.bottomBinding.buttonList.adapter = bottomAdapter
        if (activity.bottomBinding.buttonList.itemDecorationCount == 0) {
            activity.bottomBinding.buttonList.addItemDecoration(verticalSpacing)
        }
        // The lists are submitted after the adapters are attached. The bottom adapter gets the
        // unsuffixed kinds in every variant.
        mainAdapter.submitList(mainKinds)
        subAdapter.submitList(subKinds)
        bottomAdapter.submitList(oAuthButton)
    }
}
