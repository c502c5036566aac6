package unnamed;

import android.graphics.Typeface;

public final class TypefaceLoader implements m05 {
    public final mp resolver;

    public TypefaceLoader(mp mpVar) {
        this.resolver = mpVar;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3, Object obj4) {
        st4 family = (st4) obj;
        vu4 weight = (vu4) obj2;
        qu4 style = (qu4) obj3;
        ru4 synthesis = (ru4) obj4;
        mp owner = this.resolver;
        lke result = owner.e.a(family, weight, style.a, synthesis.a);
        // A result other than lke.b is pushed onto owner.j as a new node linked to the previous
        // head, and the typeface comes from that node. A lke.b result is returned without being
        // recorded.
        if (!(result instanceof lke.b)) {
            Object typeface = (owner.j = new dke(result, owner.j)).c;
            return (Typeface) typeface;
        }
        Object typeface2 = ((lke.b) result).a;
        return (Typeface) typeface2;
    }
}
