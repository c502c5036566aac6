/*
 * Zero-argument task whose kind selects one of two actions on three untyped arguments. Kind 0
 * creates a timestamped JPEG file in the app cache and exposes it through the app's FileProvider.
 * It stores the content Uri in host state and launches the activity result launcher with that Uri.
 * Any other kind passes the three arguments to o.a and returns its result.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tnkfactory.ad.off.AdEventHandler;
import com.tnkfactory.ad.off.AdEventListener;
import com.tnkfactory.ad.off.data.AdListVo;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.compose.ManagedActivityResultLauncher;

public final class CameraCaptureTask implements Function0 {
    public final int kind;

    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public CameraCaptureTask(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final Object invoke() { switch(this.kind){case 0:
                Context context = (Context) firstArg;
                ManagedActivityResultLauncher activityResultLauncherWrapper = (ManagedActivityResultLauncher) secondArg;
                HostState hostState = (HostState) thirdArg;
                // The millisecond timestamp gives each capture its own name, for example
                // cscenter_<millis>.jpg.
                File file = new File(context.getCacheDir(), LongConcat.concat("cscenter_", System.currentTimeMillis(), ".jpg"));
                // The authority must match a declared provider named <package>.fileprovider, or
                // getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                // Stored before launching, so the Uri is already in state when the launcher's
                // result comes back.
                hostState.setValue(uri);
                activityResultLauncherWrapper.launch(uri);
                return Unit.INSTANCE;
            default:
                return com.tnkfactory.ad.off.o.a((AdEventHandler) firstArg, (AdListVo) secondArg, (AdEventListener) thirdArg);
        }
    }
}
