/*
 * Supplies the fragment's two tab titles, read from its resources on every invocation.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class TabTitleProvider implements Function0 {
    public final AllCardMultiFragment fragment;

    public TabTitleProvider(AllCardMultiFragment allCardMultiFragment) {
        this.fragment = allCardMultiFragment;
    }

    @Override
    public final Object invoke() {
        // The list order follows these indices, with the to-me title first and the to-you title
        // second.
        String[] titles = new String[2];
        titles[0] = this.fragment.getResources().getString(com.DorvaLia.R.string.tab_all_card_to_me);
        titles[1] = this.fragment.getResources().getString(com.DorvaLia.R.string.tab_all_card_to_you);
        return CollectionsKt.listOf(titles);
    }
}
