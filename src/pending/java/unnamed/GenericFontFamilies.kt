/*
 * Base type for font families. Its companion holds one shared FontLoader and four preset
 * SelectableOption values, each pairing a generic family name with a label. The nested resolver
 * maps family, weight, style and synthesis to an ObservableValue.
 */
package unnamed

abstract class GenericFontFamilies {

    interface TypefaceResolver {
        fun resolve(fontFamily: GenericFontFamilies?, fontWeight: FontWeight?, fontStyle: Int,
            fontSynthesis: Int
        ): ObservableValue;
    }

    companion object {
        public val defaultLoader: FontLoader = FontLoader()

        public val sansSerif: SelectableOption = SelectableOption("sans-serif", "FontFamily.SansSerif");

        public val serif: SelectableOption = SelectableOption("serif", "FontFamily.Serif");

        public val monospace: SelectableOption = SelectableOption("monospace", "FontFamily.Monospace");

        public val cursive: SelectableOption = SelectableOption("cursive", "FontFamily.Cursive");
    }

}
