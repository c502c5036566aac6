/*
 * A text style whose fields start at an "unset" marker: -1 for most ints, null for references,
 * Float.MAX_VALUE for textScale, and a separate flag for font weight and style. mergeFrom fills
 * only unset fields from another style, so values already set here win over the other's.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle2 {

    /**
     * Font weight and style get their own flags because every int is a valid value for them,
     * leaving no marker for "unset".
     */
    public boolean hasFontWeight;
    public boolean hasFontStyleFlag;

    /**
     * A color equal to -1 counts as unset and is overwritten by a merge.
     */
    public int color = -1;
    public int fontSize = -1;
    public int lineHeight = -1;
    public int indent = -1;
    public int textIndentFlag = -1;
    public int maxLines = -1;
    public int ellipsis = -1;
    public int decorationFlag = -1;
    /**
     * Float.MAX_VALUE marks textScale as unset.
     */
    public float textScale = 3.4028235E38f;
    public int fontWeight;
    public int fontStyleFlag;
    public float letterSpacing;
    public String fontFamily;
    public String fontFeatureSettings;
    public String localeList;
    public String background;
    public Layout.Alignment textAlign;
    public Layout.Alignment textDirectionAlign;
    public TextShadow shadow;

    /**
     * A null argument changes nothing. For example, with color -1 here and 5 in other, color
     * becomes 5; with 3 here it stays 3. A field still unset on both sides stays unset.
     */
    public final void mergeFrom(TextStyle2 other) {
        if (other != null) {
            if (!hasFontWeight && other.hasFontWeight) {
                fontWeight = other.fontWeight;
                hasFontWeight = true;
            }
            if (lineHeight == -1) {
                lineHeight = other.lineHeight;
            }
            if (indent == -1) {
                indent = other.indent;
            }
            // fontFamily and the two alignments are copied only when the other's value is
            // non-null.
            if (fontFamily == null && other.fontFamily != null) {
                fontFamily = other.fontFamily;
            }
            if (color == -1) {
                color = other.color;
            }
            if (fontSize == -1) {
                fontSize = other.fontSize;
            }
            if (ellipsis == -1) {
                ellipsis = other.ellipsis;
            }
            if (textAlign == null && other.textAlign != null) {
                textAlign = other.textAlign;
            }
            if (textDirectionAlign == null && other.textDirectionAlign != null) {
                textDirectionAlign = other.textDirectionAlign;
            }
            if (decorationFlag == -1) {
                decorationFlag = other.decorationFlag;
            }
            // letterSpacing has no marker of its own and is copied only together with
            // textIndentFlag, when that is unset here.
            if (textIndentFlag == -1) {
                textIndentFlag = other.textIndentFlag;
                letterSpacing = other.letterSpacing;
            }
            if (shadow == null) {
                shadow = other.shadow;
            }
            // The exact comparison works because the marker is assigned exactly and is never the
            // result of arithmetic.
            if (textScale == 3.4028235E38f) {
                textScale = other.textScale;
            }
            if (localeList == null) {
                localeList = other.localeList;
            }
            if (fontFeatureSettings == null) {
                fontFeatureSettings = other.fontFeatureSettings;
            }
            if (background == null) {
                background = other.background;
            }
            if (!hasFontStyleFlag && other.hasFontStyleFlag) {
                fontStyleFlag = other.fontStyleFlag;
                hasFontStyleFlag = true;
            }

            // Copying only a set maxLines leaves the result the same as an unconditional copy,
            // since an unset value on both sides stays -1.
            if (maxLines == -1 && other.maxLines != -1) {
                maxLines = other.maxLines;
            }
        }
    }
}
