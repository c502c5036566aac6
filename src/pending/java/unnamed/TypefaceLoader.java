package unnamed;

import android.graphics.Typeface;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import kotlin.jvm.functions.Function4;

public final class TypefaceLoader implements Function4 {
    public final AndroidParagraphIntrinsics resolver;

    public TypefaceLoader(AndroidParagraphIntrinsics mpVar) {
        this.resolver = mpVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        FontFamily family = (FontFamily) obj;
        FontWeight weight = (FontWeight) obj2;
        FontStyle style = (FontStyle) obj3;
        FontSynthesis synthesis = (FontSynthesis) obj4;
        AndroidParagraphIntrinsics owner = this.resolver;
        TypefaceResult result = owner.e.a(family, weight, style.getValue(), synthesis.getValue());
        // A result other than TypefaceResult.Immutable is pushed onto owner.j as a new node linked to the previous
        // head, and the typeface comes from that node. A TypefaceResult.Immutable result is returned without being
        // recorded.
        if (!(result instanceof TypefaceResult.Immutable)) {
            Object typeface = (owner.j = new androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList(result, owner.j)).getTypeface();
            return (Typeface) typeface;
        }
        Object typeface2 = ((TypefaceResult.Immutable) result).getValue();
        return (Typeface) typeface2;
    }
}
