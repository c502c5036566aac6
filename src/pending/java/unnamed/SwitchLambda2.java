/*
 * Function1 whose behaviour is chosen by switchKey: key 0 labels an InspectorScope with "month"
 * and returns Unit, while any other key builds an item from an ItemValue's value through
 * ItemFactory.FACTORY.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 按 switchKey 分派的 lambda 实现类
 */
public final class SwitchLambda2 implements Function1 {

    public final int switchKey;

    public SwitchLambda2(int switchKey) {
        this.switchKey = switchKey;
    }

    @Override
    public Object invoke(Object obj) {
        switch (switchKey) {
            case 0: {
                InspectorScope scope = (InspectorScope) obj;
                ScopeLabels.setLabel(scope, "month");
                return Unit.INSTANCE;
            }
            // Every key other than 0, including negatives, takes this branch; a non-ItemValue
            // argument throws ClassCastException.
            default: {
                ItemValue state = (ItemValue) obj;
                ItemSettings settings = ItemFactory.DEFAULT_SETTINGS;
                return ItemFactory.FACTORY.create(state.value);
            }
        }
    }
}
