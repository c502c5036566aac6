package unnamed;

import com.norlanor.dorvalia.data.entity.myprofile.ChipItem;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Renders the chip at a given index of chipListContent. A click reports that chip through
 * onChipClicked.
 */
public final class ChipListContent implements ComposableContent {

    public final List chipListContent;
    public final Function1 onChipClicked;

    public ChipListContent( List items, Function1 onClicked) {
        chipListContent = items;
        onChipClicked = onClicked;
    }

    @Override
    public final Object invoke( Object o1, Object o2, Object o3, Object o4) {
        int index = (Integer) o2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o3;
        int param = (Integer) o4;
        // Bits 0x30 hold the change state of index. When they are unset, 32 or 16 is filled in
        // from composer.changed(index).
        if ((param & 0x30) == 0) {
            param |= composer.changed(index) ? 32 : 16;
        }

        if (composer.shouldExecute((param & 0x91) != 144, param & 1)) {
            // A null item renders nothing and returns at once.
            ChipItem chipItem = (ChipItem) ListUtils.getOrNull(index, chipListContent);
            if (chipItem == null) {
                return Unit.INSTANCE;
            } else {
                String text = TextFormatter.format(chipItem.getContent());
                boolean selected = chipItem.isSelected();
                Function1 onClicked = onChipClicked;
                // A single | is used so that both composer checks run, not just the first.
                boolean changed = composer.changed(onClicked) | composer.changedInstance(chipItem);
                // Reuse the remembered click action unless its inputs changed.
                Object clickAction = composer.rememberedValue();
                // A new ChipClickAction is made and stored only when the callback or the chip
                // changed, or when nothing is stored yet.
                if (changed || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    clickAction = new ChipClickAction(0, onClicked, chipItem);
                    composer.updateRememberedValue(clickAction);
                }

                ChipKt.Chip(text, (Function0) clickAction, null, false, selected, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
