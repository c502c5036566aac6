package unnamed;

import com.tnkfactory.ad.TnkAdLayoutConfig;

import java.util.HashMap;
import kotlin.jvm.functions.Function3;

public final class AdLayoutConfigInvoker implements Function3 {
    public final HashMap map;

    public AdLayoutConfigInvoker(HashMap map) {
        this.map = map;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // A null o fails on unboxing. The others are cast to KClass and passed on with map unchanged.
        int i = (Integer) o;
        kotlin.reflect.KClass next = (kotlin.reflect.KClass) o1;
        kotlin.reflect.KClass other = (kotlin.reflect.KClass) o2;
        return TnkAdLayoutConfig.a(this.map, i, next, other);
    }
}
