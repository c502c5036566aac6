package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.DorvaLia.R;
import com.mitetix.nstation.ui.activity.BenefitsReceivedActivity;

public final class ClickRouter implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ClickRouter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Kind fixes the target type: 0 is a LoginHomeActivity, 1 is an NStationFragment, and
        // others are a RequestActivity. A mismatched target fails the cast.
        switch (this.kind) {
            case 0: {
                // login home's sheet closer: nothing in the app creates it; ClickRouterParts.java keeps it.
                break;
            }
            case 1: {
                NStationFragment fragment = (NStationFragment) this.target;
                Intent intent = new Intent(fragment.getContext(), BenefitsReceivedActivity.class);
                fragment.startActivity(intent);
                break;
            }

            default:
                // Any other kind, RequestActivity's attach button, waits in ClickRouterParts.java with
                // RequestActivity (not built).
                break;
        }
    }
}
