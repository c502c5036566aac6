/*
 * A Compose section that stacks an optional image box, an optional title pill and a summary
 * caption. The column is centered horizontally and inset 24dp from the start. The image box
 * appears only when switchChecked is non-null, which is then passed to RemoteImage as the image.
 * The title pill needs a non-empty title and showSwitch set to false. The summary always shows,
 * even when empty.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

@Composable
internal fun showSection(title: String, summary: String, modifier: Modifier = Modifier,
    switchChecked: Any?, showSwitch: Boolean, shouldDisableSwitch: Boolean) {
    Column(
        modifier = modifier.fillMaxWidth().padding(start = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (switchChecked != null) {
            // The background is drawn with the rounded shape before clip, and clip then keeps the
            // cropped image inside the same 14dp corners.
            Box(
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .height(200.dp)
                    .fillMaxWidth()
                    .background(AppTheme.colors.imageBackground, RoundedCornerShape(14.dp))
                    .clip(RoundedCornerShape(14.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // Crop fills the full width and the 200dp height, cutting off any overflow.
                RemoteImage(switchChecked, null, Modifier.fillMaxWidth(), null, ContentScale.Crop)
                // VisualProgress is drawn over the image, centered by the box.
                if (shouldDisableSwitch) {
                    VisualProgress(null, AppTheme.colors.accent, AppTheme.colors.onAccent, 0, 0F)
                }
            }
        }
        if (title.isNotEmpty() && !showSwitch) {
          // The first padding leaves a 4dp gap below the pill; the second sits inside the accent
          // background.
          Text(
              title,
              modifier = Modifier
                  .padding(bottom = 4.dp)
                  .background(AppTheme.colors.accent, RoundedCornerShape(14.dp))
                  .padding(horizontal = 16.dp, vertical = 12.dp),
              color = AppTheme.colors.onAccent,
              style = AppTheme.typography.label,
          )
        }
        Text(summary, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
    }
}
