/*
 * Draws a titled self-introduction card whose text arrives ready-made and whose translate button
 * depends only on the given translation state. The caller owns both the text and the state. This
 * composable reads translationState and calls onTranslate on a tap, so swapping in the translated
 * text is left to the caller. While the state is TRANSLATING, the button is disabled and, after a
 * short wait, a spinner fades in over the text box.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.DorvaLia.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * With the default arguments, tapping the button, if it is shown, does nothing, because
 * onTranslate is an empty lambda.
 */
@Composable
fun ProfileSelfIntroduction(
    text: String,
    modifier: Modifier,
    translationState: TranslationState = TranslationState.NONE,
    onTranslate: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the title all the width the button does not use, which pushes the
            // button to the end of the row.
            Text(
                text = stringResource(R.string.profile_self_introduction_title),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )

            // The state's own buttonVisible flag decides whether the button appears at all.
            if (translationState.buttonVisible) {
                // Accent marks only TRANSLATED; every other visible state, TRANSLATING included,
                // uses the secondary colour for border, icon and label alike.
                val color = if (translationState == TranslationState.TRANSLATED) {
                    AppTheme.colors.accent
                } else {
                    AppTheme.colors.textSecondary
                }
                // The border and the clip share the same 8 dp shape, and clickable comes after
                // clip, so the touch area keeps the rounded corners. Taps are ignored while the
                // state is TRANSLATING.
                Row(
                    modifier = Modifier
                        .border(
                            width = 1.4.dp,
                            color = color,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(
                            enabled = translationState != TranslationState.TRANSLATING,
                            onClick = onTranslate
                        )
                        .padding(horizontal = 8.dp, vertical = 5.5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_translation),
                        contentDescription = "Translation",
                        modifier = Modifier
                            .padding(end = 4.dp),
                        tint = color
                    )
                    // Once translated, the label offers the original text; in any other state it
                    // offers to translate.
                    Text(
                        text = stringResource(
                            id = if (translationState == TranslationState.TRANSLATED) {
                                R.string.profile_see_original
                            } else {
                                R.string.profile_translate
                            }
                        ),
                        color = color,
                        style = AppTheme.typography.caption
                    )
                }
            }
        }

        // Box stacks its children, so the spinner is drawn over the text rather than below it.
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .height(IntrinsicSize.Max)
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface, RoundedCornerShape(16.dp))
                    .padding(16.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
            // The produced state exists only while this branch is composed, so each new
            // TRANSLATING phase starts again from false and waits the full 250 ms.
            if (translationState == TranslationState.TRANSLATING) {
                // Shows the progress only when translating takes longer than 250 ms
                val show by produceState(initialValue = false) {
                    // If the state changes first, the branch leaves composition and this coroutine
                    // is cancelled, so value stays false.
                    delay(250.milliseconds)
                    value = true
                }
                // Calling it by its full name keeps the enclosing Column's ColumnScope extension
                // of the same name from being picked.
                androidx.compose.animation.AnimatedVisibility(
                    visible = show,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
