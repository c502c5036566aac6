/*
 * Kotlin callback that replaces the view model's tab state with the tab list from a response,
 * using an empty list when the data or its list is null.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.home.HomeTabs;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HomeTabsUpdater implements Function1 {
    public final TabHomeViewModel viewModel;

    public HomeTabsUpdater(TabHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseModelV2 response = (BaseModelV2) obj;
        MutableStateFlow state = viewModel.tabsState;
        // Compare-and-set retry loop: if another writer changed the state between the read and the
        // swap, the loop rereads and tries again until the swap succeeds.
        while (true) {
            Object value = state.getValue();
            List tabList = (List) value;
            HomeTabs data = (HomeTabs) response.getData();
            List tabs;
            if (data == null || (tabs = data.getHomeTabs()) == null) {
                tabs = EmptyList.INSTANCE;
            }
            if (state.compareAndSet(value, tabs)) {
                return Unit.INSTANCE;
            }
        }
    }
}
