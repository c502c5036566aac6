/*
 * Builds the view binding for the development-mode screen. It inflates the layout without
 * attaching it, then looks up each required child by ID in a fixed order. If every view is found,
 * it returns a DevelopmentModeBinding with the root and the seven kept views. The first lookup
 * that fails stops the chain, the failure is reported with that view's resource name, and null is
 * returned. The title views are only checked for presence and are not stored.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlanor.presenter.developer.DevelopmentModeActivity;
import kotlin.jvm.functions.Function0;

public final class DevelopmentModeBinder implements Function0 {
    public final DevelopmentModeActivity activity;

    public DevelopmentModeBinder(DevelopmentModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        DevelopmentModeActivity developmentModeActivity = this.activity;
        int i = DevelopmentModeActivity.DEFAULT_FLAG;
        // A null parent with attachToRoot false returns the inflated root itself, which the
        // success path later casts to ConstraintLayout.
        View inflate = developmentModeActivity.getLayoutInflater().inflate(com.DorvaLia.R.layout.activity_development_mode, null, false);
        // i2 is set to each ID just before that ID is looked up, so a failed lookup leaves it
        // naming the absent view; e.g. an absent fcm_token leaves i2 at R.id.fcm_token.
        int i2 = com.DorvaLia.R.id.ad_id;
        TextView textView = (TextView) ViewBinder.findChildViewById(com.DorvaLia.R.id.ad_id, inflate);
        if (textView != null) {
            i2 = com.DorvaLia.R.id.ad_id_title;
            if (((TextView) ViewBinder.findChildViewById(com.DorvaLia.R.id.ad_id_title, inflate)) != null) {
                i2 = com.DorvaLia.R.id.btn_python_server;
                TextView textView2 = (TextView) ViewBinder.findChildViewById(com.DorvaLia.R.id.btn_python_server, inflate);
                if (textView2 != null) {
                    i2 = com.DorvaLia.R.id.fcm_token;
                    TextView textView3 = (TextView) ViewBinder.findChildViewById(com.DorvaLia.R.id.fcm_token, inflate);
                    if (textView3 != null) {
                        i2 = com.DorvaLia.R.id.fcm_token_title;
                        if (((TextView) ViewBinder.findChildViewById(com.DorvaLia.R.id.fcm_token_title, inflate)) != null) {
                            i2 = com.DorvaLia.R.id.idx;
                            TextView textView4 = (TextView) ViewBinder.findChildViewById(com.DorvaLia.R.id.idx, inflate);
                            if (textView4 != null) {
                                i2 = com.DorvaLia.R.id.idx_title;
                                if (((TextView) ViewBinder.findChildViewById(com.DorvaLia.R.id.idx_title, inflate)) != null) {
                                    i2 = com.DorvaLia.R.id.server_change;
                                    TextView textView5 = (TextView) ViewBinder.findChildViewById(com.DorvaLia.R.id.server_change, inflate);
                                    if (textView5 != null) {
                                        i2 = com.DorvaLia.R.id.text_hash;
                                        TextView textView6 = (TextView) ViewBinder.findChildViewById(com.DorvaLia.R.id.text_hash, inflate);
                                        if (textView6 != null) {
                                            i2 = com.DorvaLia.R.id.text_hash_title;
                                            if (((TextView) ViewBinder.findChildViewById(com.DorvaLia.R.id.text_hash_title, inflate)) != null) {
                                                i2 = com.DorvaLia.R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) ViewBinder.findChildViewById(com.DorvaLia.R.id.toolbar, inflate);
                                                if (toolbar != null) {
                                                    // Passes the root and then the kept views in the
                                                    // order they were looked up.
                                                    DevelopmentModeBinding result = new DevelopmentModeBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, textView5, textView6, toolbar);
                                                    return result;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its full resource name for the message, and the caller gets null instead of a binding.
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }
}
