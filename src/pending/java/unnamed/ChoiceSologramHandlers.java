/*
 * Two handlers share one Function1 and are picked by mode. Mode 0 renders a recommendation state
 * into the choice screen's binding: it shows either the completion panel or the recommended user's
 * profile and photo pager, then rebinds the next and previous buttons to that state. Any other
 * mode reacts to a selected sologram user. An opened user is shown; otherwise a debounced unlock
 * runs and the lock view appears. Owner, extra and the argument are cast to the types each mode
 * needs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norlanor.components.widgets.DotIndicator;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.presenter.choice.view.recommend.ChoiceRecommendView;
import com.norlanor.presenter.todaycard.MBTILabel;
import com.dorvalia.designsystem.component.DorvaLiaButton;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ChoiceSologramHandlers implements Function1 {
    public final int mode;
    public final Object owner;
    public final Object extra;

    public ChoiceSologramHandlers(int mode, Object owner, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                ChoiceRecommendView presenter = (ChoiceRecommendView) owner;
                ChoiceRecommendBinding binding = presenter.binding;
                Context context = (Context) extra;
                ChoiceViewModel.RecommendUiState state = (ChoiceViewModel.RecommendUiState) arg;
                int initialPosition = ChoiceRecommendView.INITIAL_POSITION;
                // A null state or null recommend returns before any view changes, so the buttons
                // keep the listeners bound for the previous state.
                if (state == null) {
                    return Unit.INSTANCE;
                }
                Choice.Recommend recommend = state.recommend;
                if (recommend == null) {
                    return Unit.INSTANCE;
                }
                Choice.Recommend.User user = recommend.getUser();
                if (user == null) {
                    // no more recommendations: show the completion layout
                    binding.completeLayout.root.setVisibility(View.VISIBLE);
                    ChoiceProfileBinding profile = binding.profileLayout;
                    ChoiceCompleteBinding complete = binding.completeLayout;
                    profile.root.setVisibility(View.GONE);
                    // The completion title, body and next-button label all come from the
                    // recommend's texts, and the analytics event below is logged on every render
                    // of this branch.
                    complete.titleText.setText(recommend.getTexts().getTitle());
                    complete.bodyText.setText(recommend.getTexts().getBody());
                    binding.nextButton.setTapMainText(recommend.getTexts().getButtonText());
                    Analytics.logEvent("choice_todaymen_complete");
                } else {
                    androidx.recyclerview.widget.ListAdapter photoAdapter = presenter.photoAdapter;
                    Iterable photos = user.getPhotos().getPhotos();
                    // The helper's result serves only as the list's initial capacity; the loop
                    // still adds one RecommendPhoto per photo item.
                    int capacity = CollectionUtils.sizeOrDefault(photos, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    for (Choice.Recommend.User.Photo.Item item : (Iterable<Choice.Recommend.User.Photo.Item>) photos) {
                        // The user index and morePhotoPoint are the same for every item; only the
                        // name, URL and opened state vary per photo.
                        int idx = user.getIdx();
                        String name = item.getName();
                        String photoUrl = item.getPhotoUrl();
                        int morePhotoPoint = user.getPhotos().getMorePhotoPoint();
                        boolean opened = item.isOpened();
                        list.add(new RecommendPhoto(idx, name, opened, photoUrl, morePhotoPoint));
                    }
                    photoAdapter.submitList(list);
                    // The old page callback is removed before the new one is registered; otherwise
                    // each render would leave one more callback on the pager, and every page
                    // change would fire all of them.
                    PhotoPageCallback previousCallback = presenter.pageCallback;
                    if (previousCallback != null) {
                        binding.profileLayout.photoPager.removePageCallback(previousCallback);
                    }
                    PhotoPageCallback pageCallback = presenter.pageCallback = new PhotoPageCallback(presenter);
                    ChoiceProfileBinding profile = binding.profileLayout;
                    profile.photoPager.addPageCallback(pageCallback);
                    DotIndicator dotIndicator = profile.dotIndicator;
                    MBTILabel mbtiLabel = profile.mbtiLabel;
                    // The dot count is the photo list's size, which gives one dot per item
                    // submitted to the adapter above.
                    dotIndicator.setCount(user.getPhotos().getPhotos().size());
                    profile.verifiedBadges.setVerified(user.getRealVerified(), user.getFbVerified(), user.getWorkVerified(),
                            user.getHasVoice());
                    TextView ageText = profile.ageText;
                    // The age is passed as the single argument for the pattern ", %s"; with age 27
                    // that pattern yields ", 27".
                    TextFormat.setFormatted(new Object[]{user.getAge()}, 1, ", %s", ageText);
                    profile.nicknameText.setText(user.getNickname());
                    profile.modifierText.setText(user.getModifier());
                    // String.format prints a null location or job as the text null.
                    profile.locationJobText.setText(String.format("%s\u30fb%s",
                            Arrays.copyOf(new Object[]{user.getLocation(), user.getJob()}, 2)));
                    mbtiLabel.setMbti(user.getMbti());
                    // An empty MBTI string hides the label.
                    mbtiLabel.setVisibility(user.getMbti().length() > 0 ? View.VISIBLE : View.GONE);
                    ChoiceCompleteBinding complete = binding.completeLayout;
                    DorvaLiaButton nextButton = binding.nextButton;
                    View prevButton = binding.prevButton;
                    complete.root.setVisibility(View.GONE);
                    binding.profileLayout.root.setVisibility(View.VISIBLE);
                    // The previous button is shown only when the recommend allows going back. The
                    // next button's visibility is not changed here, so the divider check below
                    // reads whatever visibility that button already had.
                    prevButton.setVisibility(recommend.getCanGoPrev() ? View.VISIBLE : View.GONE);
                    String nextText = context.getString(com.DorvaLia.R.string.next);
                    nextButton.setTapMainText(nextText);
                    // the divider is shown only while both buttons are visible
                    binding.buttonDivider.setVisibility(
                            nextButton.getVisibility() != View.VISIBLE || prevButton.getVisibility() != View.VISIBLE
                                    ? View.GONE : View.VISIBLE);
                }
                // Both buttons are rebound on every non-null render, including the completion
                // branch where user is null, so their listeners act on the latest state.
                binding.nextButton.setOnClickListener(new NextClickListener(state, user, presenter));
                binding.prevButton.setOnClickListener(new PrevClickListener(state, presenter));
                return Unit.INSTANCE;
            }
            default: {
                SologramEntity.User user = (SologramEntity.User) owner;
                SologramPresenter sologramPresenter = (SologramPresenter) extra;
                // An opened user is shown at once. For a locked one, the unlock action runs
                // through the shared debouncer and the lock view covers the content.
                if (user.isOpened()) {
                    sologramPresenter.showUser(user);
                } else {
                    ((Debouncer) Debouncer.instance.getValue()).run(new SologramUnlockAction(sologramPresenter, 0));
                    // The content is made INVISIBLE rather than GONE, so it keeps its layout space
                    // under the lock view.
                    sologramPresenter.contentView.setVisibility(View.INVISIBLE);
                    sologramPresenter.lockView.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
