/*
 * Color set for a product list item. The badge, text, border and background each have a plain
 * color and a recommend variant, and the data class compares all of them by value.
 */
package unnamed

data class ProductListItemColors(
    val badgeColor: ColorValue,
    val recommendBadgeColor: ColorValue,
    val textColor: ColorValue,
    val recommendTextColor: ColorValue,
    val borderColor: ColorValue,
    val recommendBorderColor: ColorValue,
    val backgroundColor: ColorValue,
    val recommendBackgroundColor: ColorValue,
)
