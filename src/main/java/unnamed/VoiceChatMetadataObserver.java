/*
 * Reacts to each VoiceChatMetadata value for the voice chat activity by setting up its fast
 * matching fragment. If the fragment's context is not alive, the value is ignored. Otherwise it
 * sets the fragment to fast or normal matching mode from the activity's isFastMatching flag. When
 * metadata is present it fills the profile image and the waiting and quick-button texts. It then
 * sets click listeners on the cancel button, the quick button and the root view, and requests
 * RECORD_AUDIO. Each use of fragment.binding reads the field again and null-checks it.
 */
package unnamed;

import android.Manifest;

import com.norlanor.dorvalia.data.entity.voicechat.ServiceTexts;
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatMetadata;
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatProfile;
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceChatMetadataObserver implements Function1 {
    public final VoiceChatActivity activity;

    public VoiceChatMetadataObserver(VoiceChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast accepts null. A null value skips the image and text updates but still reaches
        // the listener wiring and the permission request.
        VoiceChatMetadata voiceChatMetadata = (VoiceChatMetadata) obj;
        // Every step below depends on this check; when the context is not alive, only Unit is
        // returned and no view is touched.
        if (ActivityUtils.isContextAlive(this.activity.getFastMatchingFragment().getContext())) {
            FastMatchingFragment fastMatchingFragment = this.activity.getFastMatchingFragment();
            // The mode is applied on every emission before any text, so a change to isFastMatching
            // between emissions takes effect.
            if (this.activity.isFastMatching) {
                fastMatchingFragment.applyFastMatchingMode();
            } else {
                fastMatchingFragment.applyNormalMatchingMode();
            }
            if (voiceChatMetadata != null) {
                VoiceChatProfile myProfile = voiceChatMetadata.getMyProfile();
                FastMatchingBinding f = fastMatchingFragment.binding;
                if (f != null) {
                    // Loads the profile thumbnail into profileImage through loadImageWithDefaults,
                    // applying a new ProfileImageTransform.
                    PlayGroundRowHelpersKt.loadImageWithDefaults(f.profileImage, myProfile.getThumbNail(), new ProfileImageTransform());
                    // Texts are optional: when getTexts returns null, all six labels keep their
                    // earlier values and only the image changes.
                    ServiceTexts texts = voiceChatMetadata.getTexts();
                    if (texts != null) {
                        // Each label write reads fragment.binding again and checks it. A null at
                        // any step throws for "binding" and leaves the later labels as they were.
                        FastMatchingBinding f2 = fastMatchingFragment.binding;
                        if (f2 != null) {
                            f2.waitingMessageText.setText(texts.getWaitingMessage());
                            FastMatchingBinding f3 = fastMatchingFragment.binding;
                            if (f3 != null) {
                                f3.quickWaitingMessageText.setText(texts.getQuickWaitingMessage());
                                FastMatchingBinding f4 = fastMatchingFragment.binding;
                                if (f4 != null) {
                                    f4.snackbarMessageText.setText(texts.getQuickButtonSnackbarMsg());
                                    FastMatchingBinding f5 = fastMatchingFragment.binding;
                                    if (f5 != null) {
                                        f5.etaPlaceholderText.setText(texts.getWaitingEtaPlaceHolder());
                                        FastMatchingBinding f6 = fastMatchingFragment.binding;
                                        if (f6 != null) {
                                            f6.cancelQuickButton.setText(texts.getCancelQuickButtonText());
                                            FastMatchingBinding f7 = fastMatchingFragment.binding;
                                            if (f7 != null) {
                                                f7.quickButtonText.setText(texts.getQuickButtonText());
                                            } else {
                                                // throwUninitializedPropertyAccessException always
                                                // throws, so the throw null after it is never
                                                // reached.
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    // Reached when metadata is present but the binding is null, before any image
                    // or text is set.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Listener wiring runs whether or not the metadata was null, so a null emission still
            // needs a set binding.
            FastMatchingBinding f8 = fastMatchingFragment.binding;
            if (f8 != null) {
                // setOnClickListener replaces any earlier listener, so repeated emissions leave
                // one listener per view, each built on the current fragment.
                f8.cancelQuickButton.setOnClickListener(new ClickListenerAdapter(fastMatchingFragment, 1));
                FastMatchingBinding f9 = fastMatchingFragment.binding;
                if (f9 != null) {
                    f9.quickButton.setOnClickListener(new ClickDispatcher7(fastMatchingFragment, 1));
                    FastMatchingBinding f10 = fastMatchingFragment.binding;
                    if (f10 != null) {
                        f10.root.setOnClickListener(new ClickDispatcher8(fastMatchingFragment, 1));
                        FastMatchingBinding f11 = fastMatchingFragment.binding;
                        if (f11 != null) {
                            // After the last listener, RECORD_AUDIO is requested with code 1001
                            // and a callback bound to the activity. This happens on every emission
                            // that reaches here.
                            // The profile image's listener (ThumbnailClickListener kind 1) is a class nothing in the
                            // tree holds, and its action is unknown: f11.profileImage.setOnClickListener(new ThumbnailClickListener(fastMatchingFragment, 1));
                            this.activity.permissionHelperLazy.getValue().request(1001, new DateSelectAction(this.activity, 2), Manifest.permission.RECORD_AUDIO);
                        } else {
                            // A null binding at this last check throws before the permission
                            // request, even though all three listeners are already set.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Unit is returned both after a full update and when the context check fails.
        return Unit.INSTANCE;
    }
}
