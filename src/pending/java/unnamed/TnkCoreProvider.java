package unnamed;

import com.tnkfactory.ad.rwd.TnkCore;

public final class TnkCoreProvider implements Supplier2 {
    @Override
    public final Object invoke() {
        // Calls TnkCore.a() on every invoke; nothing is cached here.
        return TnkCore.a();
    }
}
