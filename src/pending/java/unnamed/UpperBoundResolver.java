package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class UpperBoundResolver implements Function1 {
    public final kie eraser;

    public UpperBoundResolver(kie eraser) {
        this.eraser = eraser;
    }

    @Override
    public final Object invoke(Object obj) {
        kie.a data = (kie.a) obj;
        eie typeParameter = data.a;
        xe6 typeAttr = data.b;
        Set<eie> visited = typeAttr.b();
        kie eraser = this.eraser;
        // A type parameter already in the visited set yields the eraser's fallback type, which
        // stops recursion through cyclic bounds.
        if (visited != null && visited.contains(typeParameter.a())) {
            return eraser.a(typeAttr);
        }
        qdc defaultType = typeParameter.n();
        defaultType.getClass();
        LinkedHashSet parameters = new LinkedHashSet<>();
        uy6.c(defaultType, defaultType, parameters, visited);
        int expectedCapacity = ot7.a(CollectionsKt.collectionSizeOrDefault(parameters, 10));
        // Map capacity never drops below 16.
        int capacity = expectedCapacity < 16 ? 16 : expectedCapacity;
        Map map = new LinkedHashMap<>(capacity);
        for (eie parameter : (LinkedHashSet<eie>) parameters) {
            nie projection;
            // Parameters already visited get their projection from cje.k instead of being erased
            // again.
            if (visited != null && visited.contains(parameter)) {
                projection = cje.k(parameter, typeAttr);
            } else {
                bsa projectionComputer = eraser.a;
                typeParameter.getClass();
                Set<eie> visitedParameters = typeAttr.f;
                projection = projectionComputer.a(parameter, typeAttr, eraser,
                        eraser.b(parameter, xe6.a(typeAttr, null, false,
                                visitedParameters != null ? s0c.d(visitedParameters, typeParameter) : s0c.e(typeParameter),
                                null, 47)));
            }
            map.put(parameter.h(), projection);
        }
        ohe.a factory = ohe.b;
        vie substitutor = vie.e(new nhe(map));
        List<as6> upperBounds = typeParameter.getUpperBounds();
        upperBounds.getClass();
        m0c bounds = eraser.c(substitutor, upperBounds, typeAttr);
        // Exactly one bound is expected; more than one reaches the throwIllegalArgument failure and returns null.
        if (!bounds.a.isEmpty()) {
            if (bounds.a.i == 1) {
                return (as6) wy1.Z(bounds);
            }
            ThrowsKtKt.throwIllegalArgument("Should only be one computed upper bound if no need to intersect all bounds");
            return null;
        }
        // No bounds at all falls back to the eraser's default type.
        return eraser.a(typeAttr);
    }
}
