/*
 * Routes a view click by kind. Kind 0 does nothing, and kind 1 opens BenefitsReceivedActivity from
 * an NStationFragment. Any other kind opens a JPEG/PNG image picker on a RequestActivity, or shows
 * a toast when the attachment limit is reached.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.DorvaLia.R;
import com.mitetix.nstation.ui.activity.BenefitsReceivedActivity;
import com.mitetix.nstation.ui.activity.RequestActivity;

public final class ClickRouter implements View.OnClickListener {

    /**
     * Selects the onClick branch, and with it the runtime type that target must have, because each
     * branch casts target.
     */
    public final int kind;

    public final Object target;

    public ClickRouter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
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

            // Every kind other than 0 and 1 lands here, so target must be a RequestActivity or the
            // cast throws ClassCastException.
            default: {
                RequestActivity activity = (RequestActivity) this.target;
                // The picker opens only while fewer than getMAX_COUNT items are attached; for
                // example, with a maximum of 5 and 5 items, the toast is shown instead.
                if (!(activity.getItems().size() >= activity.getMAX_COUNT())) {

                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    String[] extraValues = new String[]{"image/jpeg", "image/png"};
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, extraValues);
                    activity.getAttachLauncher().launch(intent);

                } else {
                    Toast.makeText(activity, R.string.ns_max_image_5, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
