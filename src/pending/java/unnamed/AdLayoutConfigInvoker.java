package unnamed;

import com.tnkfactory.ad.TnkAdLayoutConfig;

import java.util.HashMap;
import kotlin.jvm.functions.Function2;

public final class AdLayoutConfigInvoker implements Function2 {
    public final HashMap map;

    public AdLayoutConfigInvoker(HashMap map) {
        this.map = map;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // A null o fails on unboxing. The others are cast to ok6 and passed on with map unchanged.
        int i = (Integer) o;
        ok6 next = (ok6) o1;
        ok6 other = (ok6) o2;
        return TnkAdLayoutConfig.a(this.map, i, next, other);
    }
}
