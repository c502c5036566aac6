/*
 * Renders a photobook preview: an HTML-formatted title with photoCount, then a row of three square
 * slots filled from the first three entries of photos. A slot with a photo loads it asynchronously
 * and calls onClick when tapped. The third slot also works as a "more" link. When it has a photo,
 * a half-transparent scrim is drawn over it. When it is empty, it shows a clickable arrow instead.
 * photoCount appears only in the title and need not equal photos.size.
 */
package unnamed

import coil.compose.AsyncImage
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.DorvaLia.R

@Composable
fun ProfilePhotobookSection(
    photoCount: Int,
    photos: List<String?>,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // An empty list draws nothing, not even the title. A list holding only nulls still draws the
    // title and three empty slots.
    if (photos.isEmpty()) return
    Column(
        modifier
            .background(AppTheme.colors.background)
            .padding(horizontal = 16.dp)
    ) {
        // The resource is formatted with photoCount and then parsed as HTML, so markup in the
        // string styles the title.
        Text(
            text = AnnotatedString.fromHtml(stringResource(R.string.profile_photobook_title, photoCount)),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        Gap(height = 16.dp)
        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            (0 until 3).forEach { index ->
                // The third slot also leads to the full photobook
                val isMoreTag = index == 2
                // getOrNull covers lists shorter than three. With two photos, index 2 gets null
                // and shows the arrow. Entries past index 2 are ignored.
                val photo = photos.getOrNull(index)
                // weight(1f) with aspectRatio(1f) splits the row width, minus the two 8dp gaps,
                // into three equal squares.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            color = if (photo != null) {
                                AppTheme.colors.surface
                            } else {
                                Color.Transparent
                            }
                        )
                ) {
                    photo?.let {
                        AsyncImage(
                            model = it,
                            contentDescription = "photo_$index",
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable(onClick = onClick)
                        )
                    }
                    if (isMoreTag) {
                        if (photo != null) {
                            // Comes after the image in the Box, so the 50% scrim is drawn over the
                            // photo.
                            ConstraintLayout(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(AppTheme.colors.scrim.copy(alpha = 0.5f))
                            ) {
                            }
                        } else {
                            // Only an empty third slot shows the arrow, aligned to the end edge.
                            // Its ripple is unbounded, and a null interactionSource leaves
                            // clickable to manage its own.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_small_right),
                                contentDescription = "more_photobook",
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .clickable(
                                        interactionSource = null,
                                        indication = ripple(bounded = false),
                                        onClick = onClick
                                    ),
                                tint = AppTheme.colors.iconTint
                            )
                        }
                    }
                }
            }
        }
    }
}
