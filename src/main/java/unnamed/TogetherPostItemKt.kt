/*
 * Renders one post as a square rounded card. The post's hex colour fills the background, and an
 * optional image sits on top with a darkening gradient. Over these, a column stacks the author row
 * with caller actions, then the post text in the remaining height, then an activity line followed
 * by the caller's footer. TogetherPostItem composes PostAuthorRow, PostText and PostActivityLine,
 * while the author click and the header and footer content come from the caller.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text as StyledText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.norlanor.dorvalia.data.entity.together.TogetherPost

/**
 * Larger bold style used for posts without an image, where the text is centered in the card.
 */
val defaultTextStyle = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = TextStyles.fontFamily,
    lineHeight = 26.sp
)

@Composable
fun TogetherPostItem(
    modifier: Modifier,
    post: TogetherPost,
    onAuthorClick: () -> Unit,
    headerActions: @Composable RowScope.() -> Unit,
    footer: @Composable () -> Unit
) {
    val bgColor = post.bgColor
    // Only the exact form "#RRGGBB" is accepted; "#FFF", "#AARRGGBB" or a missing "#" throw, and
    // non-hex digits make toInt throw NumberFormatException.
    val cleanHex = if (bgColor.startsWith("#") && bgColor.length == 7) {
        bgColor.substring(1)
    } else {
        throw IllegalArgumentException("Invalid hex color format")
    }

    val colorInt = cleanHex.toInt(16)

    // Splits the packed value into channels, e.g. "#1A2B3C" gives 0x1A2B3C, so red 26, green 43,
    // blue 60, with alpha left opaque.
    Box(
        modifier = modifier
            .background(
                Color(
                    (colorInt shr 16) and 0xFF,
                    (colorInt shr 8) and 0xFF,
                    colorInt and 0xFF
                ),
                RoundedCornerShape(16.dp)
            )
            .aspectRatio(1.0f)
    ) {
        val postImageUrl = post.postImageUrl
        // A blank URL counts as no image for the gradient and the text placement, while the image
        // below is requested for any non-null URL.
        val isImageEmpty = postImageUrl == null || postImageUrl.isBlank()
        val hasImage = !isImageEmpty

        val imageUrl = post.postImageUrl
        if (imageUrl != null) {
            AsyncImage(
                imageUrl,
                null,
                Modifier.clip(RoundedCornerShape(16.dp))
            )
        }

        // Drawn after the image so it lies on top of it, and before the column so the text lies on
        // top of both.
        if (!isImageEmpty) {
            // Darkens the image towards the bottom so the text stays readable.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                AppTheme.colors.scrim.copy(alpha = 0.0f),
                                AppTheme.colors.scrim.copy(alpha = 0.8f)
                            )
                        ),
                        RoundedCornerShape(16.dp)
                    )
            )
        }

        Column(modifier = Modifier.padding(16.dp).fillMaxSize()) {
            Row {
                // Weight 1 lets the author row take the width left over after the header actions.
                PostAuthorRow(Modifier.weight(1.0f), post, onAuthorClick)
                headerActions()
            }
            // Weight 1 gives the text all height not used by the author row and the bottom column,
            // keeping the activity line and footer at the card's bottom.
            PostText(
                text = post.content,
                hasImage = hasImage,
                modifier = Modifier.fillMaxWidth().weight(1.0f)
            )
            Column(modifier = Modifier.fillMaxWidth()) {
                PostActivityLine(post)
                Spacer(Modifier.height(16.dp))
                footer()
            }
        }
    }
}

@Composable
fun PostText(
    text: String,
    hasImage: Boolean,
    modifier: Modifier
) {
    Box(modifier = modifier) {
        // With an image the text sits at the bottom start above the activity line; without one it
        // is centered. Both cases cap at four lines and end with an ellipsis.
        if (hasImage) {
            StyledText(
                text = text,
                modifier = Modifier.align(Alignment.BottomStart).padding(bottom = 16.dp),
                color = AppTheme.colors.surface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = AppTheme.typography.subtitle
            )
        } else {
            StyledText(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.colors.surface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = defaultTextStyle
            )
        }
    }
}

@Composable
fun PostActivityLine(
    post: TogetherPost,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Shown as a tinted chip using the activity value's toString.
        val text = post.activity.toString()
        StyledText(
            text = text,
            modifier = Modifier
                .background(AppTheme.colors.accent.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = AppTheme.colors.accent,
            style = AppTheme.typography.label
        )
        Spacer(Modifier.width(4.dp))
        // The elapsed-time text is prefixed with a separator character.
        StyledText(
            text = "\u30fb${post.createdAfterTime}",
            color = AppTheme.colors.surface,
            style = AppTheme.typography.caption
        )
    }
}

@Composable
fun PostAuthorRow(
    modifier: Modifier,
    post: TogetherPost,
    onAuthorClick: () -> Unit
) {
    Row(modifier = modifier) {
        val profileUrl = post.profileUrl
        // Clip comes before clickable so the click ripple stays inside the circle; the placeholder
        // colour shows behind the image wherever it draws nothing.
        val imageModifier = Modifier
            .background(AppTheme.colors.placeholder, CircleShape)
            .size(40.dp)
            .clip(CircleShape)
            .clickable(onClick = onAuthorClick)
        AsyncImage(
            model = profileUrl,
            contentDescription = "profile_image",
            modifier = imageModifier,
            contentScale = ContentScale.Inside
        )
        Spacer(Modifier.width(8.dp))
        Column {
            // Formats with the default locale, e.g. nickname "Ann" and age 27 give "Ann, 27"; %d
            // needs age to be an integer type.
            val name = String.format("%s, %d", post.nickname, post.age)
            StyledText(
                text = name,
                color = AppTheme.colors.surface,
                style = AppTheme.typography.subtitle
            )
            Spacer(Modifier.height(4.dp))
            // The distance text wins over the location; if both are null an empty string is shown.
            val location = post.distanceStr ?: post.location
            StyledText(
                text = location ?: "",
                color = AppTheme.colors.surface,
                style = AppTheme.typography.body
            )
        }
    }
}
