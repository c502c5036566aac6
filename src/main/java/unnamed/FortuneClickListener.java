/*
 * Handles a tap on a fortune item in the playground list. It logs a select-content event keyed by
 * the FORTUNE view type and finds the tapped item through the holder's binding-adapter position.
 * It then parses the item's URL and passes it, with the parent's context, to the command manager's
 * executeOrOpenUrl.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.manager.CommonDorvaliaCommandManager;
import com.norlanor.dorvalia.data.entity.playground.PlayGroundFortune;

public final class FortuneClickListener implements View.OnClickListener {
    public final PlayGroundAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final ViewGroup parent;

    public FortuneClickListener(PlayGroundAdapter playGroundAdapter, RecyclerView.ViewHolder itemViewHolder, ViewGroup viewGroup) {
        this.adapter = playGroundAdapter;
        this.holder = itemViewHolder;
        this.parent = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        PlayGroundAdapter.ViewType fortune = PlayGroundAdapter.ViewType.FORTUNE;
        String viewTypeKey = fortune.getViewTypeKey();
        PlayGroundAdapter.logSelectContent(viewTypeKey);
        CommonDorvaliaCommandManager.Companion commandRouter = CommonDorvaliaCommandManager.Companion;
        // NO_POSITION is returned when the holder is not bound to an adapter item, and the click
        // is then dropped; the log call above has already run by then.
        int position = this.holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The cast below expects a PlayGroundFortune at this position; any other item type throws
        // ClassCastException.
        Object ground = this.adapter.getGrounds().get(position);
        ground.getClass();
        Uri uri = Uri.parse(((PlayGroundFortune) ground).getUrl());
        Context context = this.parent.getContext();
        context.getClass();
        commandRouter.executeOrOpenUrl(uri, context);
    }
}
