/*
 * Draws a full-screen tutorial layer: a translucent surface-coloured backdrop, a row with the like
 * and message-like images at the bottom, an arrow and a tooltip text for each, and a close icon in
 * the top end corner. Every element is placed with ConstraintLayout references in a chain from the
 * buttons to the arrows to the tooltips, so moving the button row moves everything that points at
 * it. The backdrop covers only the area the caller's modifier gives it, and both the backdrop and
 * the close icon call the same onClose.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.DorvaLia.R

// Dimmed overlay pointing at the like and message-like buttons; a tap anywhere closes it.
@Composable
fun InterestTutorial(
    onClose: () -> Unit,
    modifier: Modifier
) {
    // Background and clickable come before systemBarsPadding, so the tint and the tap area cover
    // the bars while the children stay inside them; the null indication means a tap on the
    // backdrop shows no ripple.
    ConstraintLayout(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.surface.copy(alpha = 0.8f),
                shape = RectangleShape
            )
            .clickable(interactionSource = null, indication = null, onClick = onClose)
            .systemBarsPadding()
    ) {
        // Six references, each attached by exactly one constrainAs below; a reference used in a
        // link but never attached would leave that link with no position.
        val (buttons, likeArrow, messageArrow, likeTooltip, messageTooltip, close) = createRefs()

        // The row anchors both arrows: with wrap-content width its start and end are the outer
        // edges of the two images, and its 36 dp bottom padding sits inside the constrained box,
        // so the images end 36 dp above the parent bottom.
        Row(
            modifier = Modifier
                .constrainAs(buttons) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                    width = Dimension.wrapContent
                }
                .padding(bottom = 36.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally)
        ) {
            // The like image is first, so its left side lines up with buttons.start, where the
            // first arrow is linked.
            Image(
                painter = painterResource(id = R.drawable.ic_send_like),
                contentDescription = "Send Like",
                modifier = Modifier.clip(CircleShape)
            )
            // The message-like image is last, so its right side is buttons.end, the anchor of the
            // second arrow.
            Image(
                painter = painterResource(id = R.drawable.ic_send_message_like),
                contentDescription = "Send Message Like",
                modifier = Modifier.clip(CircleShape)
            )
        }

        Image(
            painter = painterResource(id = R.drawable.interest_tutorial_arrow1),
            contentDescription = "Interest Like Arrow",
            modifier = Modifier.constrainAs(likeArrow) {
                bottom.linkTo(buttons.top)
                // A margin of -1.5 dp on the start link nudges the arrow slightly past the row's
                // start edge.
                start.linkTo(buttons.start, margin = (-1.5).dp)
            }
        )

        Image(
            painter = painterResource(id = R.drawable.interest_tutorial_arrow3),
            contentDescription = "Interest Message Like Arrow",
            modifier = Modifier
                .constrainAs(messageArrow) {
                    start.linkTo(buttons.end, margin = 1.dp)
                    // The 36 dp bottom padding is inside the constrained box, so the drawn arrow
                    // ends about 56.73 + 36 = 92.73 dp above the row's bottom.
                    bottom.linkTo(buttons.bottom, margin = 56.73.dp)
                }
                .padding(bottom = 36.dp)
        )

        // The text uses the background colour while the backdrop uses surface; its width is capped
        // at 280 dp, so long translations wrap.
        Text(
            text = stringResource(R.string.interest_tutorial_interest_button_tooltip),
            modifier = Modifier
                .constrainAs(likeTooltip) {
                    bottom.linkTo(likeArrow.top, margin = 8.dp)
                    // A bias of 0.4 gives 40% of the free horizontal space around the arrow to the
                    // start side, shifting the text slightly toward the start.
                    centerHorizontallyTo(likeArrow, bias = 0.4f)
                }
                .widthIn(max = 280.dp),
            color = MaterialTheme.colorScheme.background,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )

        Text(
            text = stringResource(R.string.interest_tutorial_message_interest_button_tooltip),
            modifier = Modifier
                .constrainAs(messageTooltip) {
                    bottom.linkTo(messageArrow.top, margin = 8.dp)
                    // A bias of 0.9 pushes this tooltip almost fully toward the end side of its
                    // arrow.
                    centerHorizontallyTo(messageArrow, bias = 0.9f)
                }
                .widthIn(max = 280.dp),
            color = MaterialTheme.colorScheme.background,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )

        // Padding comes before clickable, so only the icon itself is the close tap area; a tap on
        // its 16 dp padding still closes the overlay through the backdrop's handler.
        Image(
            painter = painterResource(id = R.drawable.ic_cancel),
            contentDescription = "Close",
            modifier = Modifier
                .constrainAs(close) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .padding(16.dp)
                .clickable(onClick = onClose)
        )
    }
}
