/*
 * Composables that draw one TogetherSend entry as a card: a circular profile image, the nickname
 * with age and an optional new badge, a distance caption, action buttons on the right and, when
 * there is a message, a speech bubble underneath. TogetherSendCard builds the layout and, from its
 * enabled flag, chooses either the two-button TogetherSendActions or the single
 * TogetherSendButton. Every callback receives the same send object the card was built from, so the
 * caller can tell which entry was tapped. The only state is a remembered nickname-overflow flag
 * that belongs to each card.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.together.TogetherSend

/**
 * Primary 86×40 button plus a 40×40 secondary icon button, 8dp apart; each calls its own callback
 * with send, and the content lambdas come from TogetherSendButtonContents.
 */
@Composable
fun TogetherSendActions(
    onActionClick: (TogetherSend) -> Unit,
    send: TogetherSend,
    onSecondaryActionClick: (TogetherSend) -> Unit,
) {
    Row {
        Button(
            onClick = { onActionClick(send) },
            modifier = Modifier.height(40.dp).width(86.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.accent),
            content = TogetherSendButtonContents.actionLabel,
        )
        Spacer(modifier = Modifier.width(8.dp))
        IconButton(
            onClick = { onSecondaryActionClick(send) },
            modifier = Modifier
                .background(AppTheme.colors.secondaryIconButtonBackground, RoundedCornerShape(12.dp))
                .size(40.dp),
            content = TogetherSendButtonContents.secondaryActionIcon,
        )
    }
}

/**
 * Single 52×44 icon button shown when the card is not enabled; it offers only the primary
 * callback.
 */
@Composable
fun TogetherSendButton(
    onActionClick: (TogetherSend) -> Unit,
    send: TogetherSend,
) {
    // Here size comes before background, so the rounded background fills exactly the 52×44 box.
    IconButton(
        onClick = { onActionClick(send) },
        modifier = Modifier
            .size(52.dp, 44.dp)
            .background(AppTheme.colors.iconButtonBackground, RoundedCornerShape(12.dp)),
        content = TogetherSendButtonContents.actionIcon,
    )
}

/**
 * Root layout: a row of image, text column and buttons, then an optional message bubble; modifier
 * applies only to the outer Column.
 */
@Composable
fun TogetherSendCard(
    modifier: Modifier = Modifier,
    send: TogetherSend,
    enabled: Boolean,
    onProfileClick: (TogetherSend) -> Unit,
    onActionClick: (TogetherSend) -> Unit,
    onSecondaryActionClick: (TogetherSend) -> Unit,
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With a message the box widens to 63dp while the image stays 60dp, so the 24dp send
            // badge pinned TopEnd sticks 3dp past the image edge.
            Box(
                modifier = Modifier.size(
                    width = if (send.message != null) 63.dp else 60.dp,
                    height = 60.dp,
                ),
            ) {
                // clip comes after clickable, so it cuts the loaded image into a circle but not
                // the click ripple; the placeholder drawable shows until profileUrl loads.
                AsyncImage(
                    model = send.profileUrl,
                    contentDescription = "profile_image",
                    modifier = Modifier
                        .background(AppTheme.colors.neutral, CircleShape)
                        .size(60.dp)
                        .clickable { onProfileClick(send) }
                        .clip(CircleShape),
                    placeholder = painterResource(id = R.drawable.ic_bottom_my),
                )

                // 메세지가 있을 경우 프로필 위에 보내기 아이콘 표시
                if (send.message != null) {
                    // Accent circle in the top-right corner of the widened box; the 22dp icon with
                    // 3dp padding sits at its bottom-start.
                    Box(
                        modifier = Modifier
                            .background(AppTheme.colors.accent, CircleShape)
                            .size(24.dp)
                            .align(Alignment.TopEnd),
                        contentAlignment = Alignment.BottomStart,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_send2),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp).padding(3.dp),
                            tint = AppTheme.colors.onAccent,
                        )
                    }
                }
            }

            // Keeps the text column starting at the same x in both cases: 63 + 9 = 72 = 60 + 12.
            Spacer(modifier = Modifier.width(if (send.message != null) 9.dp else 12.dp))

            // weight(1f) gives the text column all width left over after the image and buttons, so
            // the buttons never shrink.
            Column(modifier = Modifier.padding(end = 8.dp).weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Updated on each layout of the nickname with whether it was cut off by the
                    // single-line ellipsis.
                    val isNicknameOverflowed = remember { mutableStateOf(false) }
                    // weight with fill = false lets a long nickname shrink and ellipsize so the
                    // age and badge stay visible, yet a short one takes only its own width and the
                    // age follows right after it.
                    Row(modifier = Modifier.weight(1f, fill = false)) {
                        Text(
                            text = send.nickname,
                            color = AppTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            onTextLayout = { isNicknameOverflowed.value = it.hasVisualOverflow },
                            style = AppTheme.typography.subtitle,
                        )
                    }

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // String.format uses the default locale; an age of 27 gives ", 27".
                        Text(
                            text = String.format(", %d", send.age),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.subtitle,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        if (send.newBadge) {
                            // requiredWidthIn keeps the badge at least 16dp wide even when the row
                            // is squeezed by a long nickname.
                            NewBadge(Modifier.requiredWidthIn(min = 16.dp))
                        }
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = send.distanceStr,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                )
            }

            // enabled only picks which buttons appear; both variants report onActionClick with the
            // same send.
            if (enabled) {
                TogetherSendActions(
                    onActionClick = onActionClick,
                    send = send,
                    onSecondaryActionClick = onSecondaryActionClick,
                )
            } else {
                TogetherSendButton(
                    onActionClick = onActionClick,
                    send = send,
                )
            }
        }

        // Copied into a local so the null-or-empty check smart-casts it to String; an empty
        // message still gets the badge and 63dp box, which test only for null, but no bubble.
        val message = send.message
        if (!message.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            /** 메세지가 있을 경우 말풍선 */
            Box(
                modifier = Modifier
                    .background(
                        AppTheme.colors.bubbleBackground,
                        RoundedCornerShape(0.dp, 16.dp, 16.dp, 16.dp),
                    )
                    .fillMaxWidth()
                    .heightIn(min = 53.dp, max = 95.dp),
            ) {
                // The enclosing box holds between 53dp and 95dp, square at its top-start corner;
                // text taller than that scrolls inside the 16dp padding instead of growing the
                // card.
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = message,
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        color = AppTheme.colors.neutral,
                        style = AppTheme.typography.caption,
                    )
                }
            }
        }
    }
}
