/*
 * On click, opens SologramMainActivity in search mode for the item's text without its first
 * character, with gender set to all.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.sologram.main.SologramMainActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final Context context;
    public final ContentLoader.Item item;

    public SearchClickListener(Context context, ContentLoader.Item item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Drops the first character, so "xabc" becomes "abc". Empty text throws
        // StringIndexOutOfBoundsException.
        String s2 = this.item.getText().substring(1);
        Context context = this.context;
        context.getClass();
        context.toString();
        ContextUtils.startActivityForResultSafely(0, context, new Intent(context, SologramMainActivity.class).putExtra(ArgumentKey.TYPE.getKey(), PageType.SEARCH_TYPE.getType()).putExtra(ArgumentKey.TAG_FOR_SEARCH.getKey(), s2).putExtra(ArgumentKey.GENDER_FOR_SEARCHING.getKey(), "all"));
    }
}
