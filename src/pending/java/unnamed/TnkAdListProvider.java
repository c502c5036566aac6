/*
 * Supplier that returns the result of TnkAdListModel.a() each time it is invoked.
 */
package unnamed;

import com.tnkfactory.ad.TnkAdListModel;
import kotlin.jvm.functions.Function0;

public final class TnkAdListProvider implements Function0 {
    @Override
    public final Object invoke() {
        return TnkAdListModel.a();
    }
}
