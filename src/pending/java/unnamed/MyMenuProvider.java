/*
 * Function0 that returns the result of TnkAdMyMenu.a() each time it is invoked.
 */
package unnamed;

import com.tnkfactory.ad.basic.TnkAdMyMenu;
import kotlin.jvm.functions.Function0;

public final class MyMenuProvider implements Function0 {

    @Override
    public final Object invoke() {
        return TnkAdMyMenu.a();
    }
}
