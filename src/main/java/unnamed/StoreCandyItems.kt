/*
 * Compose building blocks for the candy store: colour parsing from server strings, a notched
 * ticket outline and its inner shadow, a countdown drawn over a banner image, a product row, and
 * an error screen with a retry button. The product row takes each colour from CandyItemColors
 * according to whether the product is recommended. The banner timer scales server positions and
 * sizes, given in image pixels, to the width actually drawn, and it gets its text colour from
 * parseColorOrDefault.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.innerShadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.store.StoreTimerData
import com.norlanor.dorvalia.data.entity.store.StoreTimerPositionData
import com.norlanor.dorvalia.data.entity.store.StoreTimerStyleData

/** The colours of a candy product row; the recommended ones apply to a recommended product. */
data class CandyItemColors(
    val normalBadgeColor: Color,
    val recommendedBadgeColor: Color,
    val normalTextColor: Color,
    val recommendedTextColor: Color,
    val normalBorderColor: Color,
    val recommendedBorderColor: Color,
    val normalBackgroundColor: Color,
    val recommendedBackgroundColor: Color,
)

/** A server colour string ("#RRGGBB" or "#AARRGGBB"); null, empty or unparsable gives [default]. */
fun parseColorOrDefault(default: Color, value: String?): Color {
    /**
     * Null or "" returns the default without calling parseColor.
     */
    if (value.isNullOrEmpty()) return default
    return try {
        // parseColor returns an ARGB int, which Compose's Color(Int) takes as it is; strings it
        // cannot read throw IllegalArgumentException, which the catch turns into the default.
        Color(android.graphics.Color.parseColor(value))
    } catch (e: IllegalArgumentException) {
        default
    }
}

val CountdownFontFamily: FontFamily = FontFamily.Default

/** A ticket: a rounded rectangle with a half-circle notch cut into the middle of each side. */
object TicketShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Both sizes are converted from dp to pixels for this density; at density 2, for example,
        // the notch radius becomes 20 px.
        val corner = with(density) { 12.dp.toPx() }
        val notch = with(density) { 10.dp.toPx() }
        val body = Path().apply { addRoundRect(RoundRect(Rect(Offset.Zero, size), CornerRadius(corner))) }
        val notches = Path().apply {
            // Each circle is centred exactly on a side edge at mid-height (for a 100 px tall
            // ticket, y = 50), so only half of it overlaps the body.
            addOval(Rect(Offset(0f, size.height / 2), notch))
            addOval(Rect(Offset(size.width, size.height / 2), notch))
        }
        // Subtracting the circles from the rounded body leaves a semicircular notch in each side.
        return Outline.Generic(Path.combine(PathOperation.Difference, body, notches))
    }
}

/** The ticket's inner shadow, drawn inside [TicketShape]. */
fun TicketInnerShadowElement(shadow: Shadow): Modifier = Modifier.innerShadow(TicketShape, shadow)

/**
 * Draws a banner's countdown over it. Position and sizes are in units of the image's width and are
 * scaled to the drawn width; x is the left edge, or the right edge / midpoint for anchor RIGHT / CENTER.
 */
fun DrawScope.drawBannerTimer(
    textMeasurer: TextMeasurer,
    timer: StoreTimerData,
    style: StoreTimerStyleData,
    position: StoreTimerPositionData,
    remainTimeSec: Int,
    imageWidth: Int,
) {
    // Maps image pixels to drawn pixels; for example, a 1080 px wide image drawn 360 px wide gives
    // a scale of 1/3.
    val scale = size.width / imageWidth
    // For 3725 s: 1 hour, 3725 % 3600 = 125, then 125 / 60 = 2 minutes, and 3725 % 60 = 5 seconds.
    val hours = remainTimeSec / 3600
    val minutes = remainTimeSec % 3600 / 60
    val seconds = remainTimeSec % 60
    // With 3725 s: HH_MM shows "01:02", HHH_MM_SS shows "001:02:05", MM_SS shows "02:05" (hours
    // dropped), TOTAL_SECONDS shows "3,725" (default-locale grouping), and any other format shows
    // "01:02:05".
    val text = when (timer.timeFormat) {
        "HH_MM" -> "%02d:%02d".format(hours, minutes)
        "HHH_MM_SS" -> "%03d:%02d:%02d".format(hours, minutes, seconds)
        "MM_SS" -> "%02d:%02d".format(minutes, seconds)
        "TOTAL_SECONDS" -> "%,d".format(remainTimeSec)
        else -> "%02d:%02d:%02d".format(hours, minutes, seconds)
    }
    // A missing, zero or negative size becomes 16. The size is multiplied by the scale and
    // converted from pixels to sp, so 48 at a scale of 1/3 draws text 16 px in size.
    val fontSize = (style.fontSize ?: 0).let { if (it <= 0) 16 else it }
    val layout = textMeasurer.measure(
        text,
        TextStyle(
            color = parseColorOrDefault(Color.White, style.textColor),
            fontSize = (fontSize * scale).toSp(),
            fontWeight = FontWeight(style.fontWeight ?: 600),
            letterSpacing = ((style.letterSpacing ?: 0) * scale).toSp()
        )
    )
    // x = 900 at a scale of 1/3 gives 300. RIGHT moves the text left by its measured width, so it
    // ends at x: with a 60 px wide text it starts at 240. CENTER moves it by half that width. Any
    // other anchor keeps x as the left edge.
    var x = position.x * scale
    when (position.anchor) {
        "RIGHT" -> x -= layout.size.width
        "CENTER" -> x -= layout.size.width / 2f
    }
    // y is always the top edge, scaled with no anchor adjustment.
    drawText(layout, topLeft = Offset(x, position.y * scale))
}

/** One candy product row: labels, title, bonus and price, in the recommended or normal colours. */
@Composable
fun ProductItemPlaceholder(
    product: CandyProduct,
    onClick: () -> Unit,
    modifier: Modifier,
    colors: CandyItemColors,
) {
    // This one flag picks every colour pair the row uses below.
    val recommended = product.isRecommended
    val shape = RoundedCornerShape(12.dp)
    // clip comes before background and clickable, so the fill and the touch ripple stay inside the
    // rounded corners. padding comes after clickable, so the padded area also takes taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(if (recommended) colors.recommendedBackgroundColor else colors.normalBackgroundColor)
            .border(1.dp, if (recommended) colors.recommendedBorderColor else colors.normalBorderColor, shape)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        val badgeColor = if (recommended) colors.recommendedBadgeColor else colors.normalBadgeColor
        // Badges appear in the order recommendation, event, boost; null labels are dropped, and
        // with none left no badge row is drawn.
        val labels = listOfNotNull(product.recommendationLabel, product.eventLabel, product.boostLabel)
        if (labels.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                labels.forEach { label ->
                    Text(
                        text = label,
                        modifier = Modifier
                            .background(badgeColor, RoundedCornerShape(4.dp))
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = AppTheme.colors.white,
                        style = AppTheme.typography.badge
                    )
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the title column all remaining width, which pushes the price column
            // to the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = product.productTitle,
                    color = if (recommended) colors.recommendedTextColor else colors.normalTextColor,
                    style = AppTheme.typography.subtitle
                )
                product.productBonus?.let {
                    Text(text = it, color = badgeColor, style = AppTheme.typography.caption)
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                // The row shows if either the discount or the original price is present; the
                // original price is struck through as the old price.
                if (product.productDiscount != null || product.productOriginalPrice != null) {
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        product.productDiscount?.let {
                            Text(text = it, color = AppTheme.colors.textEmphasis, style = AppTheme.typography.caption)
                        }
                        product.productOriginalPrice?.let {
                            Text(
                                text = it,
                                color = AppTheme.colors.textTertiary,
                                style = AppTheme.typography.caption,
                                textDecoration = TextDecoration.LineThrough
                            )
                        }
                    }
                }
                // The discounted price is always shown, with or without the row above.
                Text(
                    text = product.productDiscountedPrice,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.subtitle
                )
            }
        }
    }
}

/** The store's failure: the server's message, or the connection message, with a retry button. */
@Composable
fun StoreErrorContent(errorState: ErrorState, onRetryClick: () -> Unit) {
    // ifEmpty turns an empty server message into null, so it falls back to the connection message
    // just as any non-ApiError state does.
    val message = (errorState as? ErrorState.ApiError)?.message?.ifEmpty { null }
        ?: stringResource(R.string.server_disconnect_please_retry)
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(text = message, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            // clip is applied before background and clickable, so the retry button's fill and
            // touch area follow its 8dp rounded corners.
            Text(
                text = stringResource(R.string.store_error_retry),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppTheme.colors.primary)
                    .clickable(onClick = onRetryClick)
                    .padding(horizontal = 24.dp, vertical = 10.dp),
                color = AppTheme.colors.white,
                style = AppTheme.typography.subtitle
            )
        }
    }
}
