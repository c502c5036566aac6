/*
 * Turns saved values back into live ones through restore functions held in SaverRegistry entries.
 * For type 0 each slot is read at a fixed index, 0 to 4 and 6 to 13, and turned back into its
 * Compose text type. The results go in the same order to the SpanStyle constructor, and index 5 is
 * never read. A null in the color, font size, letter spacing or background slot throws
 * NullPointerException. In the other optional slots, null or Boolean.FALSE leaves that property
 * null.
 */
package unnamed;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.unit.TextUnit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 rebuilds a SpanStyle from a saved list read at fixed indices. Any other type subtracts 10 from
 * a Long.
 */
public final class ModelMapper implements Function1 {
    public final int type;

    public ModelMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                // A null list throws NullPointerException before any slot is read.
                obj.getClass();
                List list = (List) obj;
                Object colorItem = list.get(0);
                ColorValue colorValue;
                // Color slot rules: null fails the check below, Boolean.FALSE maps to
                // ColorValue.g, and an Integer is converted through ColorConnector.b.
                if (colorItem != null) {
                    if (Intrinsics.areEqual(colorItem, Boolean.FALSE)) {
                        colorValue = new ColorValue(ColorValue.g);
                    } else {
                        colorValue = new ColorValue(ColorConnector.b((Integer) colorItem));
                    }
                } else {
                    colorValue = null;
                }
                colorValue.getClass();
                long color = colorValue.a;
                Object fontSizeItem = list.get(1);
                // One restore function serves both TextUnit slots, font size at index 1 and letter
                // spacing at index 7.
                Function1<Object, Object> unitRestorer = SaverRegistry.v.b;
                TextUnit fontSize;
                // Unlike the optional slots, Boolean.FALSE is not filtered here and is handed to
                // the restorer.
                if (fontSizeItem != null) {
                    fontSize = (TextUnit) unitRestorer.invoke(fontSizeItem);
                } else {
                    fontSize = null;
                }
                fontSize.getClass();
                long fontSizeValue = fontSize.a;
                Object fontWeightItem = list.get(2);
                SaverPair fontWeightSaver = SaverRegistry.m;
                // Optional slots share one rule: null or Boolean.FALSE give null, and anything
                // else goes through the matching saver's b function.
                FontWeight fontWeight = Intrinsics.areEqual(fontWeightItem, Boolean.FALSE) || fontWeightItem == null ? null : (FontWeight) fontWeightSaver.b.invoke(fontWeightItem);
                Object fontStyleItem = list.get(3);
                SaverPair fontStyleSaver = SaverRegistry.t;
                FontStyle fontStyle = Intrinsics.areEqual(fontStyleItem, Boolean.FALSE) || fontStyleItem == null ? null : (FontStyle) fontStyleSaver.b.invoke(fontStyleItem);
                Object fontSynthesisItem = list.get(4);
                SaverPair fontSynthesisSaver = SaverRegistry.u;
                FontSynthesis fontSynthesis = Intrinsics.areEqual(fontSynthesisItem, Boolean.FALSE) || fontSynthesisItem == null ? null : (FontSynthesis) fontSynthesisSaver.b.invoke(fontSynthesisItem);
                // Index 5 is skipped, and the constructor argument after font synthesis is passed
                // as null.
                Object featureSettingsItem = list.get(6);
                // Feature settings are stored as a plain string and need no saver.
                String featureSettings = featureSettingsItem != null ? (String) featureSettingsItem : null;
                Object letterSpacingItem = list.get(7);
                TextUnit letterSpacing;
                if (letterSpacingItem != null) {
                    letterSpacing = (TextUnit) unitRestorer.invoke(letterSpacingItem);
                } else {
                    letterSpacing = null;
                }
                letterSpacing.getClass();
                long letterSpacingValue = letterSpacing.a;
                Object baselineShiftItem = list.get(8);
                SaverPair baselineShiftSaver = SaverRegistry.n;
                BaselineShift baselineShift = Intrinsics.areEqual(baselineShiftItem, Boolean.FALSE) || baselineShiftItem == null ? null : (BaselineShift) baselineShiftSaver.b.invoke(baselineShiftItem);
                Object transformItem = list.get(9);
                SaverPair transformSaver = SaverRegistry.k;
                TextGeometricTransform transform;
                if (Intrinsics.areEqual(transformItem, Boolean.FALSE) || transformItem == null) {
                    transform = null;
                } else {
                    transform = (TextGeometricTransform) transformSaver.b.invoke(transformItem);
                }
                Object localeListItem = list.get(10);
                SaverPair localeListSaver = SaverRegistry.y;
                LocaleList localeList = Intrinsics.areEqual(localeListItem, Boolean.FALSE) || localeListItem == null ? null : (LocaleList) localeListSaver.b.invoke(localeListItem);
                // The background slot follows the same rules as the color slot at index 0.
                Object backgroundItem = list.get(11);
                ColorValue backgroundValue;
                if (backgroundItem != null) {
                    if (Intrinsics.areEqual(backgroundItem, Boolean.FALSE)) {
                        backgroundValue = new ColorValue(ColorValue.g);
                    } else {
                        backgroundValue = new ColorValue(ColorConnector.b((Integer) backgroundItem));
                    }
                } else {
                    backgroundValue = null;
                }
                backgroundValue.getClass();
                long background = backgroundValue.a;
                Object decorationItem = list.get(12);
                SaverPair decorationSaver = SaverRegistry.j;
                TextDecoration decoration = Intrinsics.areEqual(decorationItem, Boolean.FALSE) || decorationItem == null ? null : (TextDecoration) decorationSaver.b.invoke(decorationItem);
                Object shadowItem = list.get(13);
                SaverPair shadowSaver = SaverRegistry.o;
                Shadow shadow = Intrinsics.areEqual(shadowItem, Boolean.FALSE) || shadowItem == null ? null : (Shadow) shadowSaver.b.invoke(shadowItem);
                // Only the list-derived values vary; the three null arguments and the int constant
                // are fixed.
                return new SpanStyle(color, fontSizeValue, fontWeight, fontStyle, fontSynthesis, null, featureSettings, letterSpacingValue, baselineShift, transform, localeList, background, decoration, shadow, null, null, 49184, null);
            }
            default: {
                Long number = (Long) obj;
                // A null input throws NullPointerException first, and for example 25 gives 15.
                number.getClass();
                return number - 10L;
            }
        }
    }
}
