/*
 * Draws a centred placeholder for when there are no friends yet: an image, then a title line and a
 * body line of Korean text, separated by spacers.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.DorvaLia.R

@Composable
fun NoFriendPlaceholder() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_general_unverifieduser),
            contentDescription = "empty image"
        )
        // Padding on an empty Spacer gives it height, 20.dp above and 20.dp below, so the gap is
        // 40.dp.
        Spacer(modifier = Modifier.padding(vertical = 20.dp))
        Text(text = "아직 같이할 친구가 없어요", style = AppTheme.typography.title)
        // Padding of 4.dp on each side leaves an 8.dp gap between title and body.
        Spacer(modifier = Modifier.padding(vertical = 4.dp))
        Text(text = "내가 먼저 용기 내어 ‘같이 할래요’ 누르러 가볼까요?", style = AppTheme.typography.body)
    }
}
