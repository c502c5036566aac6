package unnamed;

import android.view.View;
import com.tnkfactory.ad.basic.PlacementFeedViewLayout;

/** SwitchClickListener3's case 0: TNK's placement feed layout, whose SDK core no registry serves; nothing built creates it. */
final class SwitchClickListener3Parts {
    static void onClick(Object obj, View v) {
        PlacementFeedViewLayout.a((PlacementFeedViewLayout) obj, v);
    }
}
