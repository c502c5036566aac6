/*
 * Returns a result picked by kind from the one captured value: 0 sets a mutable value to false, 1
 * builds a LOVE_KIN post pager, 2 reads a lazy item index, 3 builds a case-insensitive regex, and
 * any other kind passes the value on as a Function1.
 */
package unnamed;

import com.tnkfactory.ad.TnkOfferwall;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * {@link Function0} that returns a value chosen by {@code kind} from the captured object.
 */
public final class SwitchInvoker implements Function0 {
    public final int kind;
    public final Object value;

    /**
     * The value comes first and the kind second, and the value must have the type its kind casts
     * to, or invoke throws ClassCastException.
     */
    public SwitchInvoker(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:  {
                ((MutableValue) value).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1:  return new PostKeyPager(CommunityCategory.LOVE_KIN, ((CommunityRepositoryImpl) value).dataSource, new CommunityRepositoryImpl.LoveKinStreamLambda(4, null));
            case 2:  return ((ContextualFlowItem) value).itemProvider.lazyItemIndex;
            case 3:  {
                String query = (String) ((QueryHolder) value).queryState.getValue();
                // A null query yields null instead of a pattern.
                return query != null ? new PatternRegex(query, RegexFlag.IGNORE_CASE) : null;
            }
            default: return TnkOfferwall.t((Function1) value);
        }
    }
}
