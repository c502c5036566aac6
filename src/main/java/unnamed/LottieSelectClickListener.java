package unnamed;

import android.view.View;

import com.norlanor.components.chat.ChatLottieSelectView;
import com.norlanor.dorvalia.data.entity.chat.ChatMetadataCandidates;
import kotlin.jvm.functions.Function1;

public final class LottieSelectClickListener implements View.OnClickListener {
    public final ChatMetadataCandidates candidates;
    public final ChatLottieSelectView selectView;

    public LottieSelectClickListener(final ChatLottieSelectView selectView, final ChatMetadataCandidates candidates) {
        this.selectView = selectView;
        this.candidates = candidates;
    }

    @Override
    public final void onClick(final View view) {
        final ChatLottieSelectView selectView = this.selectView;
        // The select view hides itself before notifying. The callback is optional, so
        // with none set a click only hides the view.
        selectView.setVisibility(View.GONE);
        final Function1 onSelected = selectView.onSelected;
        if (onSelected != null) {
            onSelected.invoke(this.candidates);
        }
    }
}
