/*
 * Applies a pair of search responses to ProfileSearchViewModel's live values. The first element is
 * the profile response: a failure sets the error or loading state, and success updates visibility,
 * total count, keywords and the empty message. When both the profile data and the second element's
 * photo-book data exist, it builds a list of profile rows, an optional "more" row and one
 * photo-book row. It publishes that list to queryResults or results. searchInput is cleared at the
 * end in every case.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileSearchStateUpdater implements Function1 {
    public final ProfileSearchViewModel viewModel;
    public final String query;
    public final String title;

    public ProfileSearchStateUpdater(ProfileSearchViewModel profileSearchViewModel, String query, String title) {
        this.viewModel = profileSearchViewModel;
        this.query = query;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj) {
        ValuePair results = (ValuePair) obj;
        BaseModelV2 response = (ProfileSearch.ContentParent) results.first;
        ProfileSearchViewModel viewModel = this.viewModel;
        String query = this.query;
        boolean resultVisible = false;
        // A null or invalid response goes to the final else branch, which calls
        // finishLoading(false) and clears both loading flags.
        if (response != null && !ResponseStatus.isInvalid(response)) {
            // A failed response with a non-blank message shows that message as the error; without
            // one it calls finishLoading(false). Both loading flags are cleared either way.
            if (!ResponseStatus.isSuccess(response)) {
                String message = response.getMessage();
                if (message != null && !StringUtil.isBlank(message)) {
                    ((MutableLiveValue) viewModel.errorMessage.getValue()).setValue(message);
                } else {
                    viewModel.finishLoading(false);
                }
                ((MutableLiveValue) viewModel.loading.getValue()).setValue(Boolean.FALSE);
                ((MutableLiveValue) viewModel.loadingMore.getValue()).setValue(Boolean.FALSE);
            } else {
                ProfileSearch.Content data = (ProfileSearch.Content) response.getData();
                if (data != null) {
                    MutableLiveValue visibleValue = (MutableLiveValue) viewModel.resultVisible.getValue();
                    // Results stay hidden whenever searchWord is empty. Otherwise they show if a
                    // query was given, any profiles came back, or the more value is non-blank. For
                    // example, an empty searchWord gives false even when profiles exist.
                    if (!viewModel.searchWord.isEmpty()) {
                        boolean hasQuery = query != null;
                        Collection profiles = data.getProfiles();
                        boolean noProfiles = profiles == null || profiles.isEmpty();
                        String moreValue = data.getMoreValue();
                        boolean noMore = moreValue == null || StringUtil.isBlank(moreValue);
                        if (hasQuery || !noProfiles || !noMore) {
                            resultVisible = true;
                        }
                    }
                    visibleValue.setValue(resultVisible);
                    MutableLiveValue totalCountValue = (MutableLiveValue) viewModel.totalCount.getValue();
                    String totalCount = data.getTotalCount();
                    // A missing total count is published as "0" rather than null.
                    totalCountValue.setValue(totalCount == null ? "0" : totalCount);
                    List<String> keywords = data.getKeywords();
                    // Keywords are replaced only when present, so earlier keywords survive a
                    // response that has none.
                    if (keywords != null) {
                        ((MutableLiveValue) viewModel.keywords.getValue()).setValue(keywords);
                    }
                    ((MutableLiveValue) viewModel.emptyMessage.getValue()).setValue(data.getEmptyMessage());
                }
            }
        } else {
            viewModel.finishLoading(false);
            ((MutableLiveValue) viewModel.loading.getValue()).setValue(Boolean.FALSE);
            ((MutableLiveValue) viewModel.loadingMore.getValue()).setValue(Boolean.FALSE);
        }
        // results.first may be null here, so its data is read only when present. results.second is
        // dereferenced directly and must not be null.
        ProfileSearch.Content profileData = results.first != null ? ((ProfileSearch.ContentParent) results.first).getData() : null;
        ProfileSearch.Content photoBookData = ((ProfileSearch.ContentParent) results.second).getData();
        // Nothing is published unless both responses carry data, though searchInput is still
        // cleared below.
        if (profileData != null && photoBookData != null) {
            ArrayList<SearchResultItem> items = new ArrayList<>();
            Iterable profiles = profileData.getProfiles();
            String title = this.title;
            if (profiles != null) {
                ArrayList<SearchResultItem> profileItems = new ArrayList<>(CollectionUtil.sizeOrDefault(profiles, 10));
                for (ProfileSearch.ProfileContent content : (Iterable<ProfileSearch.ProfileContent>) profiles) {
                    profileItems.add(new SearchResultItem(title, content));
                }
                items.addAll(profileItems);
            }
            String moreEnabled = profileData.component3();
            String moreValue = profileData.component4();
            int moreCount = profileData.component5();
            // The more row needs both strings present and an enabled value other than "no".
            if (moreValue != null && moreEnabled != null && !moreEnabled.equals("no")) {
                items.add(new SearchResultItem(title, new ProfileSearch.ProfileMore(moreEnabled, moreValue, moreCount)));
            }
            List<ProfileSearch.ProfilePhotoBook> photoBooks = photoBookData.getPhotoBooks();
            // All photo books go into one row. Its flag is true when the photo-book moreEnabled
            // equals "no", and a missing count becomes "0".
            if (photoBooks != null && !photoBooks.isEmpty()) {
                String totalCount = photoBookData.getTotalCount();
                items.add(new SearchResultItem(title,
                        new ProfileSearch.ProfilePhotoBookParent(photoBooks,
                                EqualityUtil.areEqual(photoBookData.getMoreEnabled(), "no"),
                                totalCount != null ? totalCount : "0")));
            }
            // A non-blank query routes the list to queryResults; a null or blank one routes it to
            // results.
            if (query != null && !StringUtil.isBlank(query)) {
                ((MutableLiveValue) viewModel.queryResults.getValue()).setValue(items);
            } else {
                ((MutableLiveValue) viewModel.results.getValue()).setValue(items);
            }
        }
        ((MutableLiveValue) viewModel.searchInput.getValue()).setValue("");
        return Unit.INSTANCE;
    }
}
