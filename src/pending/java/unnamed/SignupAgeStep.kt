/*
 * Renders the signup age step through SignupStepLayout.Content with a localized title and
 * description, plus AgeDateContent built from the remembered date.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.DorvaLia.R
import java.time.LocalDate

@Composable
fun signupAgeStep(ageState: Config, configCache: String, bytes: Function1<Any, Any>, modifier: Modifier, onAction: Function0<Any>) {
	// Without a key, remember keeps this first date, either the set value or January 1 of the
	// current year minus 29, even if ageState.value changes later.
	val date = remember {
		(ageState.value as LocalDate?) ?: LocalDate.of(LocalDate.now().year - 29, 1, 1)
	}
	SignupStepLayout.Content(
		AndroidUtils.stringResource(R.string.signup_profile_age_title),
		onAction,
		modifier,
		AndroidUtils.stringResource(R.string.signup_profile_age_description),
		false,
		false,
		ageState.value != null,
		null,
		null,
		false,
		0.0f,
		null,
		AgeDateContent(date, 1, configCache, bytes),
	)
}
