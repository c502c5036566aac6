/*
 * Renders a relationship banner for a profile, choosing its background, description text and an
 * optional action button from the given RelationState and isMale. The background and text color
 * are picked first, then the description string, then whether the button appears, and all three
 * feed one Column. The button runs onClickProfileCard, and a divider is drawn under the banner for
 * every state except HighlyInterested.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.DorvaLia.R

/**
 * End color of the horizontal gradient used behind the HighlyInterested banner, paired with the
 * theme's primary color.
 */
val highlightColor = Color(4282974183L)

@Composable
fun RelationStatus(
    isMale: Boolean,
    relationState: RelationState,
    onClickProfileCard: () -> Unit,
    modifier: Modifier
) {
    // The first value is a background Modifier, not a Color; it is attached later through then on
    // the caller's modifier.
    val (backgroundColor, contentColor) = when (relationState) {
        is RelationState.HighlyInterested -> {
            // With endX set to positive infinity, the gradient runs across the full width of
            // whatever it is drawn on.
            Pair(
                Modifier.background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            AppTheme.colors.primary,
                            highlightColor
                        ),
                        startX = 0.0f,
                        endX = Float.POSITIVE_INFINITY
                    )
                ),
                AppTheme.colors.onPrimary
            )
        }
        else -> {
            Pair(
                Modifier.background(AppTheme.colors.background),
                AppTheme.colors.onBackground
            )
        }
    }
    // This when has no else branch, so adding another RelationState type stops it compiling until
    // a description is chosen here.
    val descRes = when (relationState) {
        is RelationState.SentMessage -> {
            if (isMale) {
                // For a sent message, isRead picks between the read and waiting wording, and
                // isMale picks the gendered variant.
                if (relationState.isRead) R.string.profile_relation_message_i_send_read_desc_male
                else R.string.profile_relation_message_i_send_waiting_desc_male
            } else {
                if (relationState.isRead) R.string.profile_relation_message_i_send_read_desc_female
                else R.string.profile_relation_message_i_send_waiting_desc_female
            }
        }
        RelationState.Connected -> R.string.profile_relation_connected_desc
        RelationState.HighlyInterested -> {
            if (isMale) R.string.profile_header_highly_interest_male
            else R.string.profile_header_highly_interest_female
        }
        is RelationState.ReceivedMessage -> {
            if (isMale) R.string.profile_relation_message_other_send_desc_male
            else R.string.profile_relation_message_other_send_desc_female
        }
    }
    // Whether the action button is shown next to the description
    val isMessage = when (relationState) {
        is RelationState.Connected -> true
        is RelationState.SentMessage -> (relationState.canSendMessage && !relationState.isRead)
        is RelationState.ReceivedMessage -> relationState.canSendMessage
        else -> false
    }
    // The caller's modifier comes first, so its size and padding apply before the background is
    // painted.
    Column(
        modifier = modifier.then(backgroundColor)
    ) {
        // weight(1f) gives this Row the Column's remaining height, which keeps the optional
        // divider at the bottom.
        Row(
            modifier = Modifier
                .weight(1.0f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = if (isMessage) Arrangement.SpaceBetween else Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the button is shown, the weight lets a long description shrink or wrap so the
            // button keeps its natural width.
            Text(
                text = stringResource(id = descRes),
                modifier = if (isMessage) Modifier
                    .weight(1.0f)
                    .padding(end = 16.dp)
                else Modifier,
                color = contentColor,
                style = AppTheme.typography.body
            )
            if (isMessage) {
                // clip comes before background so the fill gets rounded corners, and clickable
                // comes before padding so the padded area is also tappable.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(AppTheme.colors.primary)
                        .clickable(onClick = onClickProfileCard)
                        .padding(horizontal = 12.dp, vertical = 5.5.dp)
                ) {
                    // Only the two message states get an icon; a Connected button shows text
                    // alone.
                    if (relationState is RelationState.SentMessage || relationState is RelationState.ReceivedMessage) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_message),
                            contentDescription = "message",
                            modifier = Modifier.padding(end = 4.dp),
                            tint = AppTheme.colors.onPrimary
                        )
                    }

                    // The else branch serves Connected, because isMessage is only true for
                    // Connected, SentMessage and ReceivedMessage. For example, SentMessage with
                    // canSendMessage true and isRead false shows the button, but once isRead is
                    // true it disappears and the description is centered.
                    val text = stringResource(
                        id = if (relationState is RelationState.SentMessage) {
                            R.string.profile_relation_message_i_send_button
                        } else if (relationState is RelationState.ReceivedMessage) {
                            R.string.profile_relation_message_other_send_button
                        } else {
                            R.string.profile_relation_connected_button
                        }
                    )
                    Text(
                        text = text,
                        color = AppTheme.colors.onPrimary,
                        style = AppTheme.typography.button
                    )
                }
            }
        }
        // The HighlyInterested gradient banner is drawn without a bottom divider.
        if (relationState !is RelationState.HighlyInterested) {
            HorizontalDivider(
                color = AppTheme.colors.divider
            )
        }
    }
}
