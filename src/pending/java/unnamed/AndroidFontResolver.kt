package unnamed

import android.graphics.Typeface
import androidx.compose.runtime.Composer
import java.util.ArrayList

class AndroidFontResolver : PlatformTypefaces {
    /**
     * Picks a suffix from weight/100. For example, 300 gives 3, so "-light" is joined. 0–199 gives
     * thin, 500 medium, and 800–1099 black. 400 and 600–799 keep the plain label.
     */
    override fun createTypeface(x: SelectableOption, s: FontWeight, i: Int): Typeface {
        var fontName = x.label
        when ((s.weight / 100).toInt()) {
            in 0..1 -> fontName = TextJoiner.join(fontName, "-thin")
            in 2..3 -> fontName = TextJoiner.join(fontName, "-light")
            4 -> {
            }
            5 -> fontName = TextJoiner.join(fontName, "-medium")
            in 6..7 -> {
            }
            in 8..10 -> fontName = TextJoiner.join(fontName, "-black")
            else -> {}
        }

        // Use the weight-suffixed font only if it resolves to a real typeface, otherwise fall back to the family name.
        var anyFont: Typeface? = null
        if (fontName.isNotEmpty()) {
            val anyFontName = createTypeface(fontName, s, i)
            // A suffixed name that only yields the default typeface for this style is treated as
            // missing, and the plain label is used.
            if (anyFontName != Typeface.create(
                    Typeface.DEFAULT,
                    getAndroidTypefaceStyle(i, s)
                )
                && anyFontName != createTypeface(null, s, i)
            ) {
                anyFont = anyFontName
            }
        }
        return anyFont ?: createTypeface(x.label, s, i)
    }

    override fun createDefaultTypeface(i: Int, s: FontWeight): Typeface {
        return createTypeface(null, s, i)
    }

    companion object {
        /**
         * Remembers a state that starts false, plus an effect built from source and that state,
         * both kept across recompositions.
         */
        fun rememberFlagState(
            source: EventSource,
            composer: Composer,
            changed: Int
        ): MutableValueState {
            var value = composer.rememberedValue()
            val empty = Composer.Empty
            if (value === empty) {
                value = androidx.compose.runtime.mutableStateOf(false)
                composer.updateRememberedValue(value)
            }
            val state = value as MutableValueState
            // Recreate the effect when the source changed
            val invalid = ((changed and 0xe) xor 6) > 4 && composer.changed(source) || (changed and 6) == 4
            var effect = composer.rememberedValue()
            if (invalid || effect === empty) {
                effect = FlagCollectorCoroutine(source, state, null)
                composer.updateRememberedValue(effect)
            }
            EffectLauncher.launch(effect as Function2<Any?, Any?, Any?>, composer, source)
            return state
        }

        /**
         * Creates a typeface for the given font name, weight and style.
         *
         * @param font the font name, or `null` or empty for the default typeface.
         * @param s the font weight.
         * @param i the font style.
         * @return the typeface for the given parameters.
         */
        fun createTypeface(font: String?, s: FontWeight, i: Int): Typeface {
            // Style 0, normal weight and no name return Typeface.DEFAULT directly.
            if (i == 0 && s == FontWeight.NORMAL && font.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val androidStyle = getAndroidTypefaceStyle(i, s)
            if (font != null && font.isNotEmpty()) {
                return Typeface.create(font, androidStyle)
            }
            return Typeface.defaultFromStyle(androidStyle)
        }

        fun resolveFonts(
            w: FontFamily,
            qw: FontMatcher
        ): ArrayList<Any?> {
            val finalFonts = ArrayList<Any?>()
            appendFonts(w, qw, finalFonts)
            return finalFonts
        }

        fun hasNoFonts(
            w: FontFamily,
            qw: FontMatcher
        ): Boolean {
            // FontListFontFamily answers itself without building a list first.
            if (w is FontListFontFamily) {
                return w.hasNoFonts(qw)
            }
            return resolveFonts(w, qw).isEmpty()
        }

        fun appendFonts(
            w: FontFamily,
            qw: FontMatcher,
            finalFonts: ArrayList<Any?>
        ) {
            if (w is FontListFontFamily) {
                w.appendFonts(qw, finalFonts)
            } else {
                finalFonts.addAll(w.getFonts(qw))
            }
        }

        /**
         * True means b4f1 should replace b4f2. Regular beats Bold in either order. Any other style
         * or weight difference favours b4f1. Only equal style and weight compare scores, where a
         * lower b4f1 score wins. For example, 5 against 3 picks b4f1.
         */
        fun isBetterMatch(
            b4f1: FontCandidate,
            b4f2: FontCandidate?,
            dc: MatchContext
        ): Boolean {
            if (b4f2 == null) {
                // First match, anything is better than nothing
                return true
            } else if (b4f2 is FontCandidate.Bold && b4f1 is FontCandidate.Regular) {
                // Regular is preferred over Bold
                return true
            } else if (b4f1 is FontCandidate.Bold && b4f2 is FontCandidate.Regular) {
                // Regular is preferred over Bold
                return false
            } else if (b4f1.style != b4f2.style) {
                return true
            } else if (b4f1.weight != b4f2.weight) {
                return true
            } else {
                // Calculate the new candidate's score to see if it's a better match
                val f2Score = b4f2.score(dc)
                val f1Score = b4f1.score(dc)
                return f2Score > f1Score
            }
        }
    }
}
