/*
 * Click handler whose body is chosen by caseIndex. Case 0 runs a captured action only when a step
 * state is Ready. Any other index handles a tap on a playground banner: it finds the tapped post
 * and logs a select_content event. The command router then runs the post's link as an app command
 * or opens it as a URL.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.manager.CommonDorvaliaCommandManager;
import com.norlanor.dorvalia.data.entity.playground.PlayGroundPost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ClickDispatcher5 implements Function1 {
    public final Object firstCaptured;
    public final Object secondCaptured;
    public final int caseIndex;

    public ClickDispatcher5(int caseIndex, Object firstCaptured, Object secondCaptured) {
        this.caseIndex = caseIndex;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0: {
                final StepState step = (StepState) this.firstCaptured;
                final Function0 action = (Function0) this.secondCaptured;
                // Any other step state ignores the click and still returns Unit.
                if (step instanceof StepState.Ready) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                PlayGroundBannerAdapter adapter = (PlayGroundBannerAdapter) this.firstCaptured;
                RecyclerView.ViewHolder holder = (PlayGroundBannerAdapter.BannerViewHolder) this.secondCaptured;

                List<PlayGroundPost> mPlayGroundPostList = adapter.playGroundPosts;
                // The position is read at tap time, so it reflects later inserts or removals; when
                // getOrNull yields no post, the tap does nothing and nothing is logged.
                PlayGroundPost post = (PlayGroundPost) CollectionUtils.getOrNull(holder.getBindingAdapterPosition(), mPlayGroundPostList);
                if (post == null) {
                    return Unit.INSTANCE;
                }

                HashMap hashMap = new HashMap();
                String contentType = adapter.contentType;
                hashMap.put("content_type", contentType);
                hashMap.put("from", "square_banner");
                Bundle bundle = new Bundle();
                // Each map entry becomes a string extra, so both values must be Strings or null
                // for the casts to pass.
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                }
                AnalyticsLogger.logEvent("select_content", bundle);
                CommonDorvaliaCommandManager.CommandRouter commandRouter = CommonDorvaliaCommandManager.Companion;
                Uri uri = Uri.parse(post.getUrl());

                Context context = holder.itemView.getContext();
                // The event is logged before routing, so it is recorded even if the link then
                // fails to open.
                CommonDorvaliaCommandManager.CommandRouter.executeOrOpenUrl(commandRouter, uri, context);
                return Unit.INSTANCE;
            }
        }
    }
}
