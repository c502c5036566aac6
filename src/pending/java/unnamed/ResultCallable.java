/*
 * One class with two roles sharing the single obj1 field, and the object passed to the constructor
 * decides which applies. As a Producer, call reports whether an AudioPlayer is in the PREPARE,
 * PAUSE or FINISH state. As an activity result callback, it reads a map of Boolean results for a
 * PeopleAroundBaseFragment and launches one of two coroutines in the fragment's view model.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class ResultCallable
    implements ActivityResultCallback, Producer
{

    public ResultCallable(Object obj)
    {
        obj1 = obj;
    }

    @Override
    public Object call()
    {
        AudioPlayer audioPlayer = (AudioPlayer)obj1;
        PlayerState state = audioPlayer.state;
        boolean flag;
        // Any other player state gives false.
        if (PlayerState.PREPARE == state || PlayerState.PAUSE == state || PlayerState.FINISH == state)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        return Boolean.valueOf(flag);
    }

    @Override
    public void onActivityResult(Object obj)
    {
        PeopleAroundBaseFragment fragment = (PeopleAroundBaseFragment)obj1;
        Map map = (Map)obj;
        // getClass() makes a null result map fail at once.
        map.getClass();
        Iterable iterable = (Iterable)map.values();
        // The first true value wins. {A=false, B=true} launches the granted path, while an empty
        // map or all-false values fall through to the check-in mode fetch.
        if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty())
        {
            for (Boolean granted : (Iterable<Boolean>)iterable)
            {
                // At least one permission was granted.
                if (granted)
                {
                    PeopleAroundViewModel viewModel = fragment.getViewModel();
                    // The coroutine runs in the view model's scope, so it is cancelled when the
                    // view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionGrantedContinuation(viewModel, null, null));
                    return;
                }
            }
        }
        PeopleAroundViewModel viewModel = fragment.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchCheckInModeContinuation(viewModel, null, null));
    }

    public final Object obj1;
}
