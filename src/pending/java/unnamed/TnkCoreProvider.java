package unnamed;

import com.tnkfactory.ad.rwd.TnkCore;
import kotlin.jvm.functions.Function0;

public final class TnkCoreProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Calls TnkCore.a() on every invoke; nothing is cached here.
        return TnkCore.a();
    }
}
