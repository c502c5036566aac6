/*
 * Implements one Kotlin Function1 whose invoke runs one of four unrelated callbacks, picked by the
 * int fixed at construction. The branches filter text input down to empty or single-digit strings
 * before forwarding it, set a layer's horizontal scale and transform origin from an animated
 * value, complete an RxJava Single with an App Check token, and fill in the voice chat intro
 * screen from IntroData. In each branch the captured object is the receiver and the invoke
 * argument is the data. The intro branch reads the activity's binding field before each view
 * access, so it must run only after the activity has assigned binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.DorvaLia.R;
import com.google.firebase.appcheck.AppCheckToken;
import com.norlanor.dorvalia.data.entity.voicechat.IntroData;
import com.norlanor.dorvalia.data.entity.voicechat.IntroSummary;
import com.norlanor.dorvalia.data.entity.voicechat.IntroSummaryRecentList;
import com.norlanor.dorvalia.data.entity.voicechat.IntroTexts;
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatBlindMode;
import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity;

import io.reactivex.SingleEmitter;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One function type serves four callbacks. branch selects the body, and captured must have the
 * type that body casts it to.
 */
public final class BranchingLambda implements Function1 {

    /**
     * Set once in the constructor and switched on at every invoke, so one instance always runs the
     * same body.
     */
    public final int branch;
    /**
     * Held as Object and cast inside each branch, so a wrong pairing with branch surfaces only
     * when invoke runs, not at construction.
     */
    public final Object captured;

    /**
     * The captured object comes first and the branch number second. Swapping them at a call site
     * would not compile, because the second parameter is an int.
     */
    public BranchingLambda(Object captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    /**
     * The argument's expected type also depends on branch: a String for 0, a LayerScope for 1, an
     * AppCheckToken for 2, and IntroData otherwise.
     */
    @Override
    public final Object invoke(Object object) {
        Object captured = this.captured;
        // branch 0 expects a Function1, 1 an AnimationUtil, 2 a SingleEmitter, and any
        // other value a VoiceChatIntroActivity. A mismatch fails at the cast.
        switch (branch) {
            case 0: {
                Function1 function1 = (Function1) captured;
                // A null input passes this cast but throws at the first length() call below.
                String input = (String) object;

                // Any non-digit character drops the input. Empty input passes this check.
                if (input.length() != 0) {
                    // Character.isDigit also accepts digits from non-Latin scripts, so those
                    // characters pass this check as well.
                    for (int j = 0; j < input.length(); j++) {
                        if (!Character.isDigit(input.charAt(j))) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Forwards only empty or single-digit input, e.g. "7" passes while "12" and "a" do
                // not.
                if (input.length() <= 1) {
                    // The String is passed on unchanged; nothing is trimmed or parsed.
                    function1.invoke(input);
                }
                // Unit is returned whether or not the input was forwarded, so the caller cannot
                // tell a dropped input from a forwarded one.
                return Unit.INSTANCE;
            }
            case 1: {
                AnimationUtil lol = (AnimationUtil) captured;
                // getValue returns a boxed object, so it is read as a Number and unboxed to float
                // before use.
                LayerScope kappa = (LayerScope) object;

                // The current animated value is passed to both extent calculations.
                float Kappa = ((Number) lol.getValue()).floatValue();
                float LUL = LayerTransforms.targetExtent(kappa, Kappa);
                float elecErm = LayerTransforms.sourceExtent(kappa, Kappa);

                // Writes the target extent divided by the source extent. A zero source writes 1
                // instead of an infinite or NaN result.
                kappa.setScaleX((elecErm == 0.0F ? 1.0F : LUL / elecErm));
                // Only scaleX is written; scaleY is left as it was. Example: a target extent of
                // 150 and a source extent of 100 set scaleX to 1.5.
                kappa.setTransformOrigin(LayerTransforms.transformOrigin);
                return Unit.INSTANCE;
            }
            case 2: {
                SingleEmitter lol = (SingleEmitter) captured;

                // The cast requires an AppCheckToken; any other argument throws before the emitter
                // is touched.
                AppCheckToken lul = (AppCheckToken) object;
                String token = lul.getToken();
                // Completes the Single with the token paired with null.
                lol.onSuccess(new Pair2<>(token, null));

                // An exception from the cast or getToken propagates out of invoke; this branch
                // does not pass it to the emitter as an error.
                return Unit.INSTANCE;
            }
            default: {
                VoiceChatIntroActivity lol = (VoiceChatIntroActivity) captured;
                IntroData introData = (IntroData) object;

                // When chat is unavailable, shows the reason in a dialog that cannot be cancelled,
                // so only the confirm button dismisses it. The rest of the screen is still filled
                // in.
                if (!introData.getVoiceChatAvailability().getAvailable()) {
                    // The reason string goes straight to setMessage without any check for null or
                    // empty.
                    String reason = introData.getVoiceChatAvailability().getReason();
                    new AlertDialog.Builder(lol).setCancelable(false).setMessage(reason).setPositiveButton(R.string.confirm, new ActivityClickAction(lol, 1)).show();
                }

                // Only null hides the tooltip. Any non-null string, even "", shows the container
                // and text, so "" shows an empty tooltip.
                String tooltip = introData.getHistorySummary().getTooltip();
                // binding is read again before every use, and each use requires it to be set.
                VoiceChatIntroBinding binding = lol.binding;
                if (tooltip != null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it never runs; it only marks the path as ending. The same pattern
                    // guards every binding read below.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tooltipContainer.setVisibility(View.VISIBLE);
                    binding = lol.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tooltipText.setVisibility(View.VISIBLE);
                    binding = lol.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tooltipText.setText(tooltip);
                } else {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tooltipContainer.setVisibility(View.GONE);
                    binding = lol.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tooltipText.setVisibility(View.GONE);
                }

                // All three thumbnails are hidden first, so a shorter list than last time leaves
                // no stale image.
                binding = lol.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.recentThumbnail1.setVisibility(View.GONE);
                binding = lol.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.recentThumbnail2.setVisibility(View.GONE);
                binding = lol.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.recentThumbnail3.setVisibility(View.GONE);

                // Show up to three recent thumbnails in order.
                Iterator<IntroSummaryRecentList> iterator = introData.getHistorySummary().getRecentList().iterator();
                // i1 counts items. Items after the third are iterated but not shown.
                int i1 = 0;
                // An empty recent list skips the loop entirely, leaving all three thumbnails
                // hidden by the reset above.
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = i1 + 1;
                    // Guards against the index wrapping negative after Integer.MAX_VALUE items.
                    if (i1 < 0) {
                        CollectionChecks.throwIndexOverflow();
                        throw null;
                    }
                    IntroSummaryRecentList summaryRecentList = (IntroSummaryRecentList) next;
                    // Example: a two-item list shows thumbnails 1 and 2, while thumbnail 3 stays
                    // hidden from the reset.
                    if (i1 == 0) {
                        binding = lol.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView = binding.recentThumbnail1;
                        boolean blur = summaryRecentList.getBlur();
                        // Each thumbnail gets its own VoiceChatFilter, built from that item's blur
                        // flag, so blur is decided per item and not for the whole list.
                        ViewCompatWriter.loadImageWithDefaults(imageView, summaryRecentList.getThumbnail(), new VoiceChatFilter(blur), 2);
                        // The view is made visible right after the load call is issued.
                        imageView.setVisibility(View.VISIBLE);
                    } else if (i1 == 1) {
                        binding = lol.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView = binding.recentThumbnail2;
                        boolean blur = summaryRecentList.getBlur();
                        ViewCompatWriter.loadImageWithDefaults(imageView, summaryRecentList.getThumbnail(), new VoiceChatFilter(blur), 2);
                        imageView.setVisibility(View.VISIBLE);
                    } else if (i1 == 2) {
                        binding = lol.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView = binding.recentThumbnail3;
                        boolean blur = summaryRecentList.getBlur();
                        ViewCompatWriter.loadImageWithDefaults(imageView, summaryRecentList.getThumbnail(), new VoiceChatFilter(blur), 2);
                        imageView.setVisibility(View.VISIBLE);
                    }
                    // i1 advances only after the item is handled, so the checks above see
                    // zero-based positions.
                    i1 = nextIndex;
                }

                IntroTexts texts = introData.getTexts();
                // The same history summary also supplied the tooltip and the recent list above;
                // here it provides the title and the badge.
                IntroSummary summary = introData.getHistorySummary();
                binding = lol.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Titles and button labels are copied from the texts object as given; no fallback
                // applies when a value is missing.
                binding.titleText.setText(texts.getTitle());
                binding = lol.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.descriptionText.setText(texts.getDescription());
                binding = lol.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.startButton.setText(texts.getStartButton());
                binding = lol.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.manualButton.setText(texts.getManualButton());
                binding = lol.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.historyTitleText.setText(summary.getTitle());
                binding = lol.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The badge shows only for exactly "new". null or any other value hides it.
                binding.newBadge.setVisibility(Intrinsics.areEqual(summary.getBadge(), "new") ? View.VISIBLE : View.GONE);

                // getBlindMode must return a non-null object, since isEnabled is called on it
                // directly.
                VoiceChatBlindMode blindMode = introData.getBlindMode();
                // isEnabled may be null. Only TRUE shows the blind-mode controls, with the
                // checkbox starting unchecked. null or false hides the checkbox, label and guide.
                if (blindMode.isEnabled() != null && Intrinsics.areEqual(blindMode.isEnabled(), Boolean.TRUE)) {
                    binding = lol.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // This branch changes no visibility, so the checkbox, label and guide keep
                    // whatever visibility the layout or an earlier call gave them.
                    binding.blindModeCheckBox.setChecked(false);
                    binding = lol.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The label text comes from blindMode, not from the texts object used for the
                    // other labels.
                    TextViewHelpers.bindText(binding.blindModeLabel, blindMode.getCheckLabelText(), 8);
                } else {
                    binding = lol.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The checkbox, label and guide are all hidden together, so none of them is
                    // left visible on its own.
                    binding.blindModeCheckBox.setVisibility(View.GONE);
                    binding = lol.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.blindModeLabel.setVisibility(View.GONE);
                    binding = lol.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.blindModeGuide.setVisibility(View.GONE);
                }

                // Every view update above happens on each call, so a repeated invoke with new
                // IntroData fully refreshes the screen, apart from the blind-mode visibility noted
                // above.
                return Unit.INSTANCE;
            }
        }
    }
}
