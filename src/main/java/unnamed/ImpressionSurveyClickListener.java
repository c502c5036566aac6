/*
 * Handles a click on the impression-survey item of a PlayGroundAdapter list. It logs the event and
 * looks up the clicked item by the holder's adapter position. It then parses the item's URL as a
 * Uri and passes it to CommonDorvaliaCommandManager with the parent's Context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.manager.CommonDorvaliaCommandManager;
import com.norlanor.dorvalia.data.entity.playground.PlayGroundFirstImpression;

public final class ImpressionSurveyClickListener implements View.OnClickListener {
    public final PlayGroundAdapter presenter;
    public final RecyclerView.ViewHolder positionProvider;
    public final ViewGroup parent;

    public ImpressionSurveyClickListener(PlayGroundAdapter presenter, RecyclerView.ViewHolder position, ViewGroup viewGroup) {
        this.presenter = presenter;
        this.positionProvider = position;
        this.parent = viewGroup;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        // The select-content event is logged before the position check, so a click dropped below
        // is still logged.
        PlayGroundAdapter.ViewType eventCode = PlayGroundAdapter.ViewType.IMPRESSION_SURVEY;
        PlayGroundAdapter.logSelectContent(eventCode.getViewTypeKey());

        CommonDorvaliaCommandManager.Companion commandRouter = CommonDorvaliaCommandManager.Companion;

        int position = positionProvider.getBindingAdapterPosition();
        // getBindingAdapterPosition returns NO_POSITION when the holder has no valid position, for
        // example after removal, and then nothing opens.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Object object = presenter.getGrounds().get(position);
        // The item at that position must be a PlayGroundFirstImpression, or the cast throws
        // ClassCastException.
        PlayGroundFirstImpression firstImpression = (PlayGroundFirstImpression) object;

        String stringURL = firstImpression.getUrl();
        Uri commandUri = Uri.parse(stringURL);

        ViewGroup viewParent = parent;
        Context context = viewParent.getContext();
        // Throws NullPointerException here if the parent yields no Context.
        context.getClass();

        commandRouter.executeOrOpenUrl(commandUri, context);
    }

}
