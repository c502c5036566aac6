/*
 * Recomputes the result on every call: an array argument's elements, or a lone value wrapped as a
 * one-element list, go through TargetMapper.mapTargets, and a non-null result becomes the map's
 * sole value.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * Maps an annotation argument to a one-entry map under QueryFlowOptions.targetKey, or to
 * MeasureResultBuilder.EMPTY when nothing maps.
 */
public final class PermissionMapSupplier implements Function0
{

    public final AnnotationWithValueArguments activityState;

    public PermissionMapSupplier(AnnotationWithValueArguments galleryPermissionState)
    {
        activityState = galleryPermissionState;
    }

    @Override
    public final Object invoke()
    {
        AnnotationArgument obj = activityState.argument;
        Map map = null;
        ConstantValue obj1;
        if (obj instanceof ArrayAnnotationArgument)
        {
            Map<String, EnumSet<TargetKind>> targetNames = TargetMapper.targetNames;
            obj1 = TargetMapper.mapTargets(((ArrayAnnotationArgument)obj).getElements());
        } else
        if (obj instanceof ValueAnnotationArgument)
        {
            Map<String, EnumSet<TargetKind>> targetNames = TargetMapper.targetNames;
            // Wrapping the value keeps the input to mapTargets a list in both branches.
            obj1 = TargetMapper.mapTargets(ArrayUtils.singletonList(obj));
        } else
        {
            obj1 = null;
        }
        // A null result from mapTargets also leads to the empty result.
        if (obj1 != null)
        {
            // Collections.singletonMap returns an immutable map, so callers cannot add entries to
            // it.
            map = Collections.singletonMap(QueryFlowOptions.targetKey, obj1);
            map.getClass();
        }
        if (map == null)
        {
            return MeasureResultBuilder.EMPTY;
        }
        return map;
    }
}
