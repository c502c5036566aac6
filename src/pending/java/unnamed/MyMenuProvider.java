package unnamed;

import com.tnkfactory.ad.basic.TnkAdMyMenu;

public final class MyMenuProvider implements Function0 {

    @Override
    public final Object invoke() {
        return TnkAdMyMenu.a();
    }
}
