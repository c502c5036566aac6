/*
 * Flattens a TextStyleSpec into a 14-element list for state saving. Each property is converted by
 * its matching StateSavers saver within the given SaveScope. The results sit at fixed positions,
 * so the order of the slots is the format of the list.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class RowValuesBuilder implements Function2
{

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Object[] values = new Object[14];
        SaveScope scope = (SaveScope)obj;
        TextStyleSpec style = (TextStyleSpec)obj1;
        // Colors come as raw long values and are wrapped in ColorValue so that the shared
        // colorSaver can handle them. The background at slot 11 reuses the same saver.
        long l = style.foreground.colorValue();
        ColorValue color = new ColorValue(l);
        StateSaver colorSaver = StateSavers.colorSaver;
        Object obj2 = StateSavers.save(color, colorSaver, scope);
        long fontSize = style.fontSize;
        // Font size and letter spacing both go through textUnitSaver and land at slots 1 and 7.
        TextUnitValue fontSizeUnit = new TextUnitValue(fontSize);
        StateSaver textUnitSaver = StateSavers.textUnitSaver;
        Object obj3 = StateSavers.save(fontSizeUnit, textUnitSaver, scope);
        FontWeightValue fontWeight = style.fontWeight;
        FontWeightValue defaultWeight = FontWeightValue.DEFAULT;
        Object obj4 = StateSavers.save(fontWeight, StateSavers.fontWeightSaver, scope);
        Object obj5 = StateSavers.save(style.fontStyle, StateSavers.fontStyleSaver, scope);
        Object obj6 = StateSavers.save(style.fontSynthesis, StateSavers.fontSynthesisSaver, scope);
        // Slot 5 always holds the constant -1 rather than a saved property.
        Integer integer = -1;
        // The font feature settings are stored as the raw string without a saver, so a null
        // setting stays null at slot 6.
        String featureSettings = style.fontFeatureSettings;
        long letterSpacing = style.letterSpacing;
        Object obj7 = StateSavers.save(new TextUnitValue(letterSpacing), textUnitSaver, scope);
        Object obj8 = StateSavers.save(style.baselineShift, StateSavers.baselineShiftSaver, scope);
        Object obj9 = StateSavers.save(style.geometricTransform, StateSavers.geometricTransformSaver, scope);
        LocaleListValue localeList = style.localeList;
        LocaleListValue defaultLocales = LocaleListValue.DEFAULT;
        Object obj10 = StateSavers.save(localeList, StateSavers.localeListSaver, scope);
        long background = style.background;
        Object obj11 = StateSavers.save(new ColorValue(background), colorSaver, scope);
        Object obj12 = StateSavers.save(style.decoration, StateSavers.decorationSaver, scope);
        ShadowValue shadow = style.shadow;
        ShadowValue defaultShadow = ShadowValue.DEFAULT;
        Object obj13 = StateSavers.save(shadow, StateSavers.shadowSaver, scope);
        // Slot order: color, font size, weight, style, synthesis, the -1 constant, feature
        // settings, letter spacing, baseline shift, geometric transform, locales, background,
        // decoration, shadow.
        values[0] = obj2;
        values[1] = obj3;
        values[2] = obj4;
        values[3] = obj5;
        values[4] = obj6;
        values[5] = integer;
        values[6] = featureSettings;
        values[7] = obj7;
        values[8] = obj8;
        values[9] = obj9;
        values[10] = obj10;
        values[11] = obj11;
        values[12] = obj12;
        values[13] = obj13;
        return ArrayUtils.asList(values);
    }
}
