package unnamed;

import android.view.View;

/** The offerwall's retry button after a failed load (kind 0): the campaigns are asked for again. */
public final class RetryClickListener implements View.OnClickListener {
    public final NStationFragment fragment;
    public final int kind;

    public RetryClickListener(NStationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.requestData();
    }
}
