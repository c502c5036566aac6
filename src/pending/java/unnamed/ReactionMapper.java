/*
 * kind chooses one of three mappings. Kind 0 takes a response's reaction list, or
 * EmptyItems.INSTANCE when the data or the list is null. Kind 1 applies ImageDefaults.defaults()
 * to a FlowBuilder. Any other kind splits a packed long into two floats.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ReactionMapper implements Function1 {
    public final int kind;

    public ReactionMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BaseModelV2 baseModelV2 = (BaseModelV2) obj;
                // getClass fails fast with a NullPointerException on a null response.
                baseModelV2.getClass();
                SologramEntity.ReactionList reactionList = (SologramEntity.ReactionList) baseModelV2.getData();
                if (reactionList != null) {
                    List reactions = reactionList.getReactions();
                    if (reactions != null) {
                        return reactions;
                    }
                }
                return EmptyItems.INSTANCE;
            case 1:
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                flowBuilder.getClass();
                FlowBuilder b = flowBuilder.with(ImageDefaults.defaults());
                b.getClass();
                return b;
            default:
                PackedFloats packedFloats = (PackedFloats) obj;
                // The high 32 bits give the first float and the low 32 bits the second. For
                // example, 0x3F80000040000000 gives 1.0f and 2.0f.
                return new FloatPair(Float.intBitsToFloat((int) (packedFloats.packed >> 32)), Float.intBitsToFloat((int) (packedFloats.packed & 4294967295L)));
        }
    }
}
