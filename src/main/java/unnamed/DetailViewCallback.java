package unnamed;

import com.DorvaLia.R;
import com.mitetix.nstation.ui.activity.DetailActivity;

/** The campaign's view report (/view): once the server knows it, the join button joins the campaign; otherwise the user is told to try again. */
public final class DetailViewCallback implements ParticipationListener {
    private final DetailActivity activity;

    public DetailViewCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, boolean isSuccess) {
        activity.runOnUiThread(() -> {
            if (isSuccess) {
                activity.tvJoin.setOnClickListener(v -> activity.cp.joinCampaign(activity.camp));
            } else {
                activity.cp.showNotice(R.string.ns_try_again);
            }
        });
    }
}
