/*
 * Runs one of two behaviors, chosen by kind. Kind 0 forwards a location settings response to a
 * single emitter. Any other kind routes voice message metadata into the view model's live data.
 * Every path returns Unit.
 */
package unnamed;

import com.google.android.gms.location.LocationSettingsResponse;
import com.norlanor.dorvalia.data.entity.voice.PopUpPages;
import com.norlanor.dorvalia.data.entity.voice.VoiceMsgMetaData;

import io.reactivex.SingleEmitter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LocationSettingsHandler implements Function1 {
    public final int kind;
    public final Object target;

    public LocationSettingsHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0 -> {
                SingleEmitter emitter = (SingleEmitter) target;
                LocationSettingsResponse response = (LocationSettingsResponse) p0;
                // A disposed emitter is skipped so nothing is delivered after the subscriber has
                // gone away.
                if (!emitter.isDisposed()) emitter.onSuccess(response);
            }
            default -> {
                VoiceMessageViewModel viewModel = (VoiceMessageViewModel) target;
                VoiceMsgMetaData metaData = (VoiceMsgMetaData) p0;
                // Codes 200 through 299 count as success. For example, 204 posts the intro page if
                // present, the candy use, the metadata and the ad, while 404 posts only the
                // message.
                if (metaData.getCode() >= 200 && metaData.getCode() < 300) {
                    PopUpPages popUp = metaData.getIntroPage();
                    if (popUp != null) viewModel.popUpLiveData.postValue(popUp);
                    viewModel.candyLiveData.postValue(metaData.getUseCandy());
                    viewModel.metaDataLiveData.postValue(metaData);
                    viewModel.adLiveData.postValue(metaData.getThirdPartyAd());
                } else viewModel.messageLiveData.postValue(metaData.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
