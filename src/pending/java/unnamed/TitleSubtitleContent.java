/*
 * Compose content that draws a title line, then a message inside a rounded, colored badge, then an
 * optional subtitle badge in the secondary badge colors. All colors and text styles come from
 * AppTheme at composition time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class TitleSubtitleContent implements Function3 {
    public final String title;
    public final String message;
    public final String subtitle;

    public TitleSubtitleContent(String title, String message, String subtitle) {
        this.title = title;
        this.message = message;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When shouldExecute declines, the whole body is skipped and the previous output stays.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            long titleColor = AppTheme.colors(composer).titleText;
            AppTextStyle textStyle = AppTheme.typography(composer).titleStyle;
            TextComponents.StyledText(this.title, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
            // The message badge is clipped to 8.0f rounded corners, filled with badgeBackground
            // and then padded by 8.0f and 2.0f, so the color sits behind the padding.
            ThumbShapeHolder shape = ShapeFactory.roundedCorners(8.0f);
            ModifierChain.Companion companion = ModifierChain.Companion.INSTANCE;
            ModifierChain clippedModifier = TransferFunctions.clip(companion, shape);
            long badgeColor = AppTheme.colors(composer).badgeBackground;
            TimedJobStarter timedJobStarter = BasicShapes.RECTANGLE;
            ModifierChain backgroundModifier = Backgrounds.background(clippedModifier, badgeColor, timedJobStarter);
            ModifierChain modifierPaddingSymmetricImpl = ModifierExtensions.paddingSymmetricImpl(backgroundModifier, 8.0f, 2.0f);
            long messageColor = AppTheme.colors(composer).badgeText;
            AppTextStyle textStyle2 = AppTheme.typography(composer).captionStyle;
            TextComponents.StyledText(this.message, modifierPaddingSymmetricImpl, messageColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 131064);
            String str = this.subtitle;
            // Each branch opens its own replace group with a distinct key, so switching between a
            // present and an absent subtitle replaces that part of the tree instead of reusing it.
            if (str != null) {
                composer.startReplaceGroup(1819410973);
                // The subtitle badge repeats the message badge's shape and padding with the
                // secondary colors.
                ModifierChain subtitleBackground = Backgrounds.background(TransferFunctions.clip(companion, ShapeFactory.roundedCorners(8.0f)), AppTheme.colors(composer).secondaryBadgeBackground, timedJobStarter);
                TextComponents.StyledText(str, ModifierExtensions.paddingSymmetricImpl(subtitleBackground, 8.0f, 2.0f), AppTheme.colors(composer).secondaryBadgeText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography(composer).captionStyle, composer, 0, 0, 131064);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps the group structure the same shape in both branches.
                composer.startReplaceGroup(1819853033);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
