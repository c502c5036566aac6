/*
 * Computes the erased upper bound of a type parameter, given as a DataToEraseUpperBound, by
 * calling back into the eraser held here. It collects type parameters reached from the parameter's
 * default type into an insertion-ordered set and maps each one's type constructor to a projection.
 * It then builds a substitutor from that map and has the eraser apply it to the declared upper
 * bounds, returning the single bound that results. The visited set in the erasure attributes is
 * passed down through the nested calls, so a parameter that is reached again is not erased a
 * second time.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class UpperBoundResolver implements Function1 {
    /**
     * Shared eraser whose getErasedUpperBound is called for nested parameters, so erasure can
     * re-enter this function through it.
     */
    public final kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser eraser;

    public UpperBoundResolver(kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser.DataToEraseUpperBound data = (kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser.DataToEraseUpperBound) obj;
        kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor typeParameter = data.getTypeParameter();
        kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes typeAttr = data.getTypeAttr();
        Set<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor> visited = typeAttr.getVisitedTypeParameters();
        kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser eraser = this.eraser;
        // A type parameter already in the visited set yields the eraser's fallback type, which
        // stops recursion through cyclic bounds.
        if (visited != null && visited.contains(typeParameter.getOriginal())) {
            return eraser.a(typeAttr);
        }
        kotlin.reflect.jvm.internal.impl.types.SimpleType defaultType = typeParameter.getDefaultType();
        defaultType.getClass();
        // Filled by uy6.c below; the set's iteration order decides the insertion order of the map.
        LinkedHashSet parameters = new LinkedHashSet<>();
        uy6.c(defaultType, defaultType, parameters, visited);
        // The set is a collection, so its size is used; mapCapacity scales that size for the load
        // factor, so 3 parameters give 5 (raised to 16) and 12 give 17.
        int expectedCapacity = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(parameters, 10));
        // Map capacity never drops below 16.
        int capacity = expectedCapacity < 16 ? 16 : expectedCapacity;
        Map map = new LinkedHashMap<>(capacity);
        for (kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor parameter : (LinkedHashSet<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor>) parameters) {
            kotlin.reflect.jvm.internal.impl.types.TypeProjection projection;
            // Parameters already visited get their projection from makeStarProjection instead of being erased
            // again.
            if (visited != null && visited.contains(parameter)) {
                projection = kotlin.reflect.jvm.internal.impl.types.TypeUtils.makeStarProjection(parameter, typeAttr);
            } else {
                kotlin.reflect.jvm.internal.impl.types.ErasureProjectionComputer projectionComputer = eraser.a;
                typeParameter.getClass();
                Set<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor> visitedParameters = typeAttr.getVisitedTypeParameters();
                // The nested attributes add the outer typeParameter, not parameter, so erasing
                // parameter's bound treats the outer parameter as visited.
                projection = projectionComputer.computeProjection(parameter, typeAttr, eraser,
                        eraser.getErasedUpperBound(parameter, typeAttr.withNewVisitedTypeParameter(typeParameter)));
            }
            map.put(parameter.getTypeConstructor(), projection);
        }
        kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution.Companion factory = kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution.Companion;
        // Applying this substitutor replaces each collected type constructor with its computed
        // projection in the upper bounds.
        kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor substitutor = kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor.create(factory.createByConstructorsMap(map, false));
        List<kotlin.reflect.jvm.internal.impl.types.KotlinType> upperBounds = typeParameter.getUpperBounds();
        upperBounds.getClass();
        Set bounds = eraser.c(substitutor, upperBounds, typeAttr);
        // Exactly one bound is expected; more than one reaches the throwIllegalArgument failure and returns null.
        if (!bounds.isEmpty()) {
            if (bounds.size() == 1) {
                // The size check above guarantees that single finds exactly one element.
                return (kotlin.reflect.jvm.internal.impl.types.KotlinType) CollectionsKt.single(bounds);
            }
            ThrowsKt.throwIllegalArgument("Should only be one computed upper bound if no need to intersect all bounds");
            return null;
        }
        // No bounds at all falls back to the eraser's default type.
        return eraser.a(typeAttr);
    }
}
