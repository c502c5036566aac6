/*
 * One Function1 class whose behavior is chosen by kind. Kind 0 takes a Context and returns the
 * activities that handle PROCESS_TEXT for plain text. It keeps all of this app's own activities,
 * and those of other apps only if they are exported and need either no permission or one this app
 * holds. Any other kind takes an IterableProvider and returns its iterator.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ProcessTextFunctions
        implements Function1 {
    public final int kind;

    public ProcessTextFunctions(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Context context = (Context) obj;
                List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(
                        new Intent().setAction("android.intent.action.PROCESS_TEXT")
                                .setType("text/plain"), 0);
                // Sized to the query result, since at most that many entries are kept.
                ArrayList arrayList = new ArrayList<>(
                        queryIntentActivities.size());
                int size = queryIntentActivities.size();
                for (int i = 0; i < size; i++) {
                    ResolveInfo resolveInfo = queryIntentActivities.get(i);
                    // Other apps' activities must be exported and allowed by their permission
                    if (!context.getPackageName().equals(
                            resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String str = activityInfo.permission;
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission
                        // is held; any other result drops the activity.
                        if (str != null && context.checkSelfPermission(str)
                                != 0) {
                            continue;
                        }
                    }
                    arrayList.add(resolveInfo);
                }
                return arrayList;
            }
            default: {
                IterableProvider provider = (IterableProvider) obj;
                provider.getClass();
                return provider.iterator();
            }
        }
    }
}
