package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.DorvaLia.R
import kotlinx.coroutines.coroutineScope

/** The together tab's screen-view events. */
object TogetherScreenLogger {
    fun logPosts() = AnalyticsTracker.logScreenName("together_main")

    fun logEmptyPosts() = AnalyticsTracker.logScreenName("together_main_empty")

    /** The location prompt is shown: the together_permission_required event. */
    suspend fun logLocationPrompt() = coroutineScope { TogetherPermissionCoroutine().invoke(this) }
}

/** The screen's main full-width action. */
@Composable
fun PrimaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(52.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.accent, contentColor = AppTheme.colors.onAccent)
    ) {
        Text(text = text, style = AppTheme.typography.button)
    }
}

/** The list header: the user's place; a tap opens the distance filter. */
@Composable
fun TogetherHeaderTitle(modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    Row(modifier = modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = "\u25be", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
    }
}

/** Opens the together inbox (the sends received and one's own posts); a dot marks something new. */
@Composable
fun InboxButton(modifier: Modifier = Modifier, hasBadge: Boolean = false, onClick: () -> Unit) {
    Box(modifier = modifier) {
        IconButton(onClick = onClick, modifier = Modifier.size(32.dp)) {
            Icon(painter = painterResource(id = R.drawable.ic_together_inbox), contentDescription = "inbox", tint = AppTheme.colors.iconTint)
        }
        if (hasBadge) {
            Box(modifier = Modifier.align(Alignment.TopEnd).size(6.dp).background(AppTheme.colors.accent, CircleShape))
        }
    }
}

/** Opens the post writing screen. */
@Composable
fun TogetherWriteButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = modifier.padding(bottom = 24.dp).size(56.dp).background(AppTheme.colors.accent, CircleShape)
    ) {
        Icon(painter = painterResource(id = R.drawable.ic_together_write), contentDescription = "write", tint = AppTheme.colors.onAccent)
    }
}

/** The post's menu. */
@Composable
fun PostMenuButton(onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.size(24.dp)) {
        Icon(painter = painterResource(id = R.drawable.ic_together_more), contentDescription = "more", tint = AppTheme.colors.surface)
    }
}

/** A post not answered yet: sends "let's do it together" to its writer. */
@Composable
fun TogetherSendButton(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(44.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.accent, contentColor = AppTheme.colors.onAccent)
    ) {
        Icon(painter = painterResource(id = R.drawable.ic_together_send), contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = "\uac19\uc774 \ud560\ub798\uc694", style = AppTheme.typography.button)
    }
}

/** A post the user already answered. */
@Composable
fun TogetherSentBadge() {
    Box(
        modifier = Modifier.fillMaxWidth().height(44.dp).background(AppTheme.colors.dim, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "\uac19\uc774 \ud560\ub798\uc694\ub97c \ubcf4\ub0c8\uc5b4\uc694", color = AppTheme.colors.surface, style = AppTheme.typography.button)
    }
}

/** The list could not be loaded for want of a connection; [message] replaces the default text. */
@Composable
fun NetworkErrorContent(onRetry: () -> Unit, modifier: Modifier = Modifier, message: String? = null) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(id = R.drawable.img_choice_empty), contentDescription = null, modifier = Modifier.size(88.dp))
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = message ?: "\uc778\ud130\ub137 \uc5f0\uacb0\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.",
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        PrimaryButton(onClick = onRetry, modifier = Modifier.padding(horizontal = 16.dp), text = "\ub2e4\uc2dc \uc2dc\ub3c4")
    }
}

/** What the together request card's buttons show: accept's label, the decline icon, and the accept icon of the one-button card. */
object TogetherSendButtonContents {
    val actionLabel: @Composable RowScope.() -> Unit = { Text(text = "\uc218\ub77d", color = AppTheme.colors.onAccent) }
    val secondaryActionIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_cancel), contentDescription = "decline", tint = AppTheme.colors.iconTint) }
    val actionIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_send2), contentDescription = "accept", tint = AppTheme.colors.iconTint) }
}

/** The "N" mark of a request not seen yet. */
@Composable
fun NewBadge(modifier: Modifier = Modifier) {
    Box(modifier = modifier.size(16.dp).background(AppTheme.colors.accent, CircleShape), contentAlignment = Alignment.Center) {
        Text(text = "N", color = AppTheme.colors.onAccent, style = AppTheme.typography.caption)
    }
}
