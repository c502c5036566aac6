/*
 * Three suppliers, chosen by type. One reads a required layout element from a host state, one
 * inflates and binds the duplicate-user warning dialog, and one computes the widest paragraph
 * width in a metrics group. Each branch casts target to the class it expects. The first two report
 * a missing value or view and then return null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.designsystem.component.DorvaLiaButton;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class SwitchedSupplier implements Function0 {
    public final int type;
    public final Object target;

    public SwitchedSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        Object result = null;
        switch (i) {
            case 0: {
                // Returns the state's element when it is present. A null value is logged,
                // ValueChecks.fail is called, and null is returned if that call returns.
                LayoutElement element = (LayoutElement) ((HostState) obj).getValue();
                if (element != null) {
                    return element;
                }
                ErrorLogger.log("Required value was null.");
                ValueChecks.fail();
                return result;
            }
            case 1: {
                // Inflates with no parent and attachToRoot false, so the root is a detached view
                // that ends up in the binding.
                View inflate = LayoutInflater.from((Context) obj).inflate(com.DorvaLia.R.layout.dialog_duplicate_user_warning, null, false);
                // missingId always holds the ID being looked up, so a failed lookup reports
                // exactly that view. For example, if recycler is absent, the message names the
                // recycler resource.
                int missingId = com.DorvaLia.R.id.button_close;
                DorvaLiaButton dorvaLiaButton = (DorvaLiaButton) ViewBinder.findView(com.DorvaLia.R.id.button_close, inflate);
                if (dorvaLiaButton != null) {
                    missingId = com.DorvaLia.R.id.image_cancel;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBinder.findView(com.DorvaLia.R.id.image_cancel, inflate);
                    if (appCompatImageView != null) {
                        missingId = com.DorvaLia.R.id.recycler;
                        RecyclerView recyclerView = (RecyclerView) ViewBinder.findView(com.DorvaLia.R.id.recycler, inflate);
                        if (recyclerView != null) {
                            missingId = com.DorvaLia.R.id.text_caption;
                            TextView textView = (TextView) ViewBinder.findView(com.DorvaLia.R.id.text_caption, inflate);
                            if (textView != null) {
                                missingId = com.DorvaLia.R.id.text_help;
                                TextView textView2 = (TextView) ViewBinder.findView(com.DorvaLia.R.id.text_help, inflate);
                                if (textView2 != null) {
                                    missingId = com.DorvaLia.R.id.text_title;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBinder.findView(com.DorvaLia.R.id.text_title, inflate);
                                    if (appCompatTextView != null) {
                                        // Reached only when every lookup above succeeded. The
                                        // inflated root is cast to ConstraintLayout.
                                        return new DialogBinding((ConstraintLayout) inflate, dorvaLiaButton, appCompatImageView, recyclerView, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric ID into its resource name for the report, and
                // null is returned afterwards.
                ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                return result;
            }
            default: {
                // Scans the list once to find the paragraph with the greatest maxWidth, starting
                // from the first element.
                ArrayList<ParagraphMetricsInfo> arrayList = ((ParagraphMetricsGroup) obj).paragraphs;
                if (!arrayList.isEmpty()) {
                    Object widest = arrayList.get(0);
                    float maxWidth = ((ParagraphMetricsInfo) widest).intrinsics.metrics.getMaxWidth();
                    int lastIndex = arrayList.size() - 1;
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            Object candidate = arrayList.get(index);
                            float width = ((ParagraphMetricsInfo) candidate).intrinsics.metrics.getMaxWidth();
                            // Float.compare below 0 means the candidate is strictly wider, so on a
                            // tie the earlier paragraph stays. For widths 10, 30, 30, 20, the
                            // second paragraph wins with 30.
                            if (Float.compare(maxWidth, width) < 0) {
                                widest = candidate;
                                maxWidth = width;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    // result stays null when the list is empty.
                    result = widest;
                }
                ParagraphMetricsInfo paragraphInfo = (ParagraphMetricsInfo) result;
                // An empty group yields 0.0f rather than null.
                return Float.valueOf(paragraphInfo != null ? paragraphInfo.intrinsics.metrics.getMaxWidth() : 0.0f);
            }
        }
    }
}
