/*
 * Handles a callback for one of three fragments, choosing the branch by a tag fixed at
 * construction, and returns Unit. The filter branch stores the new FilterStatus on the view model,
 * recolors the filter icon, then builds FilterData from the age, the values of the selected
 * locations and the gender's server value, and launches a submission coroutine in the view model's
 * scope. The list branch stops the pull-to-refresh spinner after an error, and the voice branch
 * shows a candy-shortage message for a non-null response.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.norlanor.dorvalia.data.entity.community.CommunityEntity;
import com.DorvaLia.community.page.selfmeeting.filter.FilterStatus;
import com.DorvaLia.community.page.selfmeeting.filter.GenderType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind picks the branch and fixes the expected types: 0 needs SelfMeetingFragment with
 * FilterStatus, 1 SelfMeetingListFragment with Throwable, any other VoiceListenFragment with
 * CandyNotEnoughResponse. A mismatch throws ClassCastException.
 */
public final class FragmentActionHandler implements Function1 {
    /**
     * Set once in the constructor, so a given instance takes the same branch on every call.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentActionHandler(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object payload) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                SelfMeetingFragment selfMeetingFragment = (SelfMeetingFragment) fragment;
                FilterStatus newFilterStatus = (FilterStatus) payload;
                // Throws NullPointerException on a null payload before any state changes.
                newFilterStatus.getClass();
                // The status is stored before the icon is recolored, so the view model already
                // holds it if the binding check below throws.
                selfMeetingFragment.getSelfMeetingViewModel().filterStatus = newFilterStatus;
                int filterColor;
                // The icon takes defaultColor whenever any filter differs from its default: gender
                // not NONE, age not default, or a location selected. accentColor appears only when
                // every filter is default.
                if (newFilterStatus.gender != GenderType.NONE || !Intrinsics.areEqual(newFilterStatus.age, CommunityEntity.FilterAge.Companion.getDEFAULT())) {
                    filterColor = ColorTheme.getCurrent().defaultColor;
                } else {
                    Object selectedLocation;
                    Iterator<CommunityEntity.FilterLocation> it = newFilterStatus.locations.iterator();
                    // The scan stops at the first selected location, because only whether one
                    // exists matters. With [unselected, selected, selected] it stops at the second
                    // entry and picks defaultColor.
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (((CommunityEntity.FilterLocation) next).isSelected()) {
                                selectedLocation = next;
                                break;
                            }
                        } else {
                            selectedLocation = null;
                            break;
                        }
                    }
                    if (selectedLocation == null) {
                        filterColor = ColorTheme.getCurrent().accentColor;
                    } else {
                        filterColor = ColorTheme.getCurrent().defaultColor;
                    }
                }
                SelfMeetingBinding selfMeetingBinding = selfMeetingFragment.binding;
                // A missing binding throws through throwUninitialized instead of silently skipping
                // the color update.
                if (selfMeetingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // throwUninitializedPropertyAccessException always throws, so this throw is
                    // never reached and only ends the branch for the compiler.
                    throw null;
                }
                selfMeetingBinding.filterIcon.setColorFilter(filterColor);
                SelfMeetingViewModel selfMeetingViewModel = selfMeetingFragment.getSelfMeetingViewModel();
                CommunityEntity.FilterAge age = newFilterStatus.age;
                Iterable<CommunityEntity.FilterLocation> locations = newFilterStatus.locations;
                // Only selected locations are sent, in their original order. An empty selection
                // sends an empty list.
                ArrayList selectedLocationsList = new ArrayList();
                for (Object location : locations) {
                    if (((CommunityEntity.FilterLocation) location).isSelected()) {
                        selectedLocationsList.add(location);
                    }
                }
                // A second pass maps each selected location to its boxed getValue(). For example,
                // two selected locations with values 3 and 7 give [3, 7].
                ArrayList locationValues = new ArrayList(CollectionUtil.collectionSizeOrDefault(selectedLocationsList, 10));
                Iterator selectedIterator = selectedLocationsList.iterator();
                while (selectedIterator.hasNext()) {
                    locationValues.add(Integer.valueOf(((CommunityEntity.FilterLocation) selectedIterator.next()).getValue()));
                }
                List locationValueList = AddressUtils.toList(locationValues);
                Integer serverValue = newFilterStatus.gender.getServerValue();
                // The request combines the unchanged age, the mapped location values and the
                // gender's server value rather than the enum itself.
                CommunityEntity.FilterData filterData = new CommunityEntity.FilterData(age, locationValueList, serverValue);
                // The submission runs asynchronously and is tied to the view model's scope rather
                // than the fragment's, so invoke returns before the request finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(selfMeetingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterSubmitBlock(selfMeetingViewModel, filterData, null));
                return Unit.INSTANCE;
            case 1:
                SelfMeetingListFragment selfMeetingListFragment = (SelfMeetingListFragment) fragment;
                // The error itself is not inspected; it only stops the refresh indicator.
                Throwable error = (Throwable) payload;
                SelfMeetingListBinding selfMeetingListBinding = selfMeetingListFragment.binding;
                // The spinner is stopped and Unit returned only when the binding exists. Otherwise
                // control falls through to the uninitialized-property throw.
                if (selfMeetingListBinding != null) {
                    selfMeetingListBinding.refreshLayout.setRefreshing(false);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                VoiceListenFragment voiceListenFragment = (VoiceListenFragment) fragment;
                CandyNotEnoughResponse response = (CandyNotEnoughResponse) payload;
                // A null response is ignored, and nothing is shown.
                if (response != null) {
                    // requireContext throws IllegalStateException if the fragment is not attached,
                    // so a response arriving after detach fails here instead of being shown.
                    Context requireContext = voiceListenFragment.requireContext();
                    requireContext.getClass();
                    CandyNotEnoughExceptionExtKt.show2(response, requireContext);
                }
                // Both the shown and the ignored response end here with Unit.
                return Unit.INSTANCE;
        }
    }
}
