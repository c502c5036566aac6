/*
 * Callback whose type selects one of four unrelated conversions. Type 2 wraps a DataScope in
 * LoadState.Ready, type 1 hands a Throwable to onLocalError and returns its result, and type 0
 * configures an InspectorInfo and returns Unit. Any other type applies a CircularCrop2 transform
 * to a DataNode.
 */
package unnamed;

import com.norlanor.manager.CommonDorvaliaCommandManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchLambda implements Function1 {

    @Override
    public final Object invoke(Object value) {
        switch(type){
            case 2: {
                DataScope scope = (DataScope) value;
                return new LoadState.Ready(ScopeAdapters.wrap(scope));
            }
            case 1: {
                return CommonDorvaliaCommandManager.onLocalError((Throwable) value);
            }
            case 0: {
                InspectorInfo info = (InspectorInfo) value;
                InspectorInfoHelper.configure(info, 0);
                return Unit.INSTANCE;
            }
            // Every type outside 0 to 2 lands here, so the value must then be a DataNode.
            default: {
                DataNode ims = (DataNode) value;
                DataNode start = ims.apply(new TransformOptions().transform(new CircularCrop2(8, 3), true));
                return start;
            }
        }
    }
    public SwitchLambda(int type) {
        this.type = type;
    }
    public final int type;
}
