/*
 * Builds, on demand, the list of type arguments for the type held by a ReflectedType, turning each
 * raw argument into a TypeProjection. Star arguments become TypeProjection.STAR, and the rest keep
 * their variance with their type wrapped in a new ReflectedType. When a parent supplier is
 * present, each wrapped type gets a TypeArgumentCaller keyed by its index, and all of them share
 * one lazy resolver created for that invoke.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;
import kotlin.Lazy;

public final class TypeArgumentsResolver implements Function0 {
    public final ReflectedType typeProjection;
    /**
     * May be null; in that case the wrapped argument types get no supplier of their own.
     */
    public final Function0 parentSupplier;

    public TypeArgumentsResolver(ReflectedType typeProjection, Function0 parentSupplier) {
        this.typeProjection = typeProjection;
        this.parentSupplier = parentSupplier;
    }

    @Override
    public final Object invoke() {
        TypeProjection argument;
        List<MessageBuilder> projections = this.typeProjection.type.getArguments();

        // An empty argument list returns the shared EmptyList singleton without creating the lazy
        // resolver.
        if (!projections.isEmpty()) {
            LazyMode mode = LazyMode.PUBLICATION;
            // The lazy is created once per invoke and before the loop, so every argument's
            // TypeArgumentCaller shares it instead of building its own.
            Lazy defaultResolver = LazyFactory.create(mode, new LazyProvider(this.typeProjection, 0));
            ArrayList<TypeProjection> arguments = new ArrayList(CollectionUtil.collectionSizeOrDefault(projections, 10));
            int index = 0;

            for (MessageBuilder tpo : projections) {
                // The index only goes negative if the counter wraps past Integer.MAX_VALUE, and
                // the loop then stops with the index-overflow error.
                if (index < 0) {
                    ArrayUtils.throwIndexOverflow();
                    throw null;
                }

                if (tpo.isStarProjection()) {
                    argument = TypeProjection.STAR;
                } else {
                    // A non-star argument must carry a type, or requireNonNull throws. The index
                    // ties the wrapped type to its position, so the second argument of Map<K, V>
                    // gets index 1.
                    ReflectedType innerType = new ReflectedType(Objects.requireNonNull(tpo.getType()), this.parentSupplier == null ? null : new TypeArgumentCaller(this.typeProjection, index, defaultResolver));
                    ProjectionVariance variance = tpo.getVariance();

                    switch (variance) {
                        case OUT_VARIANCE: {
                            argument = new TypeProjection(TypeVariance.OUT, innerType);
                            break;
                        }
                        case IN_VARIANCE: {
                            argument = new TypeProjection(TypeVariance.IN, innerType);
                            break;
                        }
                        case INVARIANT: {
                            argument = new TypeProjection(TypeVariance.INVARIANT, innerType);
                            break;
                        }
                        // Any variance other than the three above ends in Assertions2.fail and a
                        // null result, not a partial list.
                        default: {
                            Assertions2.fail();
                            return null;
                        }
                    }
                }

                arguments.add(argument);
                // The index is incremented only after the add, so it always equals the position of
                // the next argument in the result.
                ++index;
            }

            return arguments;
        } else {
            return EmptyList.INSTANCE;
        }
    }
}
