/*
 * Rx Consumer shared by two callbacks, chosen by the int passed to the constructor. Kind 0 starts
 * a Sologram upload from the upload screen, and any other kind passes the item to a
 * CallbackFunction. The upload path needs a picture, an image path and the shared uploadAllowed
 * flag. It then sends the tags, the text and the image path, observes the result on the main
 * thread, and keeps the subscription in the activity's disposables.
 */
package unnamed;

import com.DorvaLia.R;
import com.norlanor.presenter.sologram.upload.SologramUploadActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.List;

import org.json.JSONArray;
import kotlin.jvm.internal.Intrinsics;

public final class UploadActionConsumer implements Consumer {
    public final int kind;
    public final Object payload;

    public UploadActionConsumer(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                SologramUploadActivity activity = (SologramUploadActivity) obj2;
                // Without a picture the user sees the lack-of-picture message and nothing is sent.
                if (activity.picture == null) {
                    String string = activity.getResources().getString(R.string.sologram_upload_lack_of_picture);
                    DialogHelper.SingletonHolder.dialogHelper.showMessage(activity, string);
                } else {
                    String imagePath = activity.imagePath;
                    // A missing image path or an unset uploadAllowed flag ends the click silently,
                    // with no message.
                    if (imagePath != null && SologramUploadActivity.uploadAllowed.get()) {
                        SologramService sologramService = activity.sologramService;
                        if (sologramService == null) {
                            // An unset service throws Kotlin's
                            // UninitializedPropertyAccessException naming the property, so the
                            // following throw null is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("sologramService");
                            throw null;
                        }
                        SologramUploadBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        List<String> childContents = binding.tagContainer.getChildContents();
                        // The tag texts from the container become a JSON array, for example
                        // ["cat","sun"].
                        JSONArray jSONArray = new JSONArray(childContents);
                        SologramUploadBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // observeOn comes before the error fallback and the consumers, so both run
                        // on the main thread and may touch views.
                        Single single = sologramService.uploadSologram(jSONArray, binding2.contentInput.getText().toString(), imagePath, "normal")
                                .observeOn(AndroidSchedulers.mainThread());
                        ErrorFallbackLambda errorFallback = new ErrorFallbackLambda(2);
                        // An upstream error switches to the Single that ResumeFunction builds from
                        // the fallback lambda before it reaches the consumers.
                        Single onErrorResumeNext = single.onErrorResumeNext(new ResumeFunction(1, errorFallback));
                        ViewActionHandler viewActionHandler = new ViewActionHandler(activity, 1);
                        ActionConsumer actionConsumer = new ActionConsumer(1, viewActionHandler);
                        ErrorLogLambda errorLog = new ErrorLogLambda(1);
                        Disposable subscribe = onErrorResumeNext.subscribe(actionConsumer, new ErrorConsumer(errorLog));
                        subscribe.getClass();
                        // Adding the subscription to the activity's disposables lets it be
                        // disposed together with them rather than outlive the screen.
                        DisposableKt.addTo(subscribe, activity.disposables);
                    }
                }
                break;
            default:
                ((CallbackFunction) obj2).invoke(obj);
                break;
        }
    }
}
