/*
 * Serves three callback roles, and each role casts the wrapped object to the type it needs, so an
 * instance must wrap an object of the matching type for the callback it is used as.
 * onResultChecked may show a retry toast, call reports whether an audio player is in one of four
 * states, and onActivityResult handles a permission result map from a fragment.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.DorvaLia.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import androidx.activity.result.ActivityResultLauncher;

public final class MultiCallbackAdapter implements ActivityResultCallback, Producer, ParticipationListener {

    public final Object wrapped;

    public MultiCallbackAdapter(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onResultChecked(Object value, boolean isReady) {
        NStationManager nStationManager = (NStationManager) this.wrapped;
        Object val = value;

        nStationManager.getClass();
        val.getClass();
        // Only a not-ready result shows the long retry toast. Any exception raised while building
        // or showing the toast is swallowed, so this callback does not throw from that block.
        if (!isReady) {
            try {
                val.toString();
                Toast toast = Toast.makeText(nStationManager.context, R.string.ns_try_again, Toast.LENGTH_LONG);
                toast.show();
            } catch (Exception t) {
                // failures while showing the retry message are ignored
            }
        }

    }

    @Override
    public Object call() {
        AudioPlayer audioPlayer = (AudioPlayer) this.wrapped;
        AudioState prepare = AudioState.PREPARE;
        AudioState currentState = audioPlayer.state;
        // True for PREPARE, START, PAUSE and FINISH; every other state gives false.
        return prepare == currentState || AudioState.START == currentState || AudioState.PAUSE == currentState || AudioState.FINISH == currentState;
    }

    @Override
    public void onActivityResult(Object result) {
        PeopleAroundBaseFragment f = (PeopleAroundBaseFragment) this.wrapped;

        Map map = (Map) result;
        map.getClass();
        boolean anyGranted;
        Iterable values = (Iterable) map.values();
        // An empty map counts as nothing granted. Otherwise the loop stops at the first true
        // value, so {false, true} gives true and {false, false} gives false.
        if (values instanceof Collection && ((Collection) values).isEmpty()) {
            anyGranted = false;
        } else {
            Iterator iterator = values.iterator();

            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    boolean granted = ((Boolean) element).booleanValue();
                    if (!granted) {
                        continue;
                    }

                    anyGranted = true;
                    break;
                }

                anyGranted = false;
                break;
            }
        }

        // A single grant is enough to launch the loading coroutine in the view model's scope with
        // default start.
        if (anyGranted) {
            PeopleAroundViewModel viewModel = f.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPeopleAroundBlock(viewModel, null, null));
        } else {
            // When no rationale should be shown for coarse location, opens this app's details
            // settings screen through checkInLauncher. When a rationale should be shown, nothing
            // happens here.
            if (!PermissionCompat.shouldShowRationale(f.requireActivity(), "android.permission.ACCESS_COARSE_LOCATION")) {
                ActivityResultLauncher launcher = f.checkInLauncher;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = f.requireContext();
                String packageName = context.getPackageName();
                launcher.launch(intent.setData(Uri.fromParts("package", packageName, null)));
            }

        }
    }

}
