/*
 * Composes the sends screen inside scaffold padding: a column with a title header, followed by
 * either an empty state with pull-to-refresh or a pull-refresh box around the sends list. While
 * the list shows, an effect keyed by the last visible index calls onLoadMore when the end is near.
 * Callbacks passed to children are cached in remembered slots and rebuilt only when the function
 * they wrap changes. The click handlers and hasMore pass straight through to the list content
 * lambda.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.norlanor.dorvalia.data.entity.together.TogetherSend;
import com.norlanor.dorvalia.data.entity.together.TogetherSendsData;

import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TogetherSendsListContent implements Function3 {
    public final Function1 onSendClick;
    public final Function1 onProfileClick;
    public final Function1 onMenuClick;
    public final TogetherFriendsUiState state;
    /**
     * Called by the launched effect when the last visible index nears the end and a nonzero lastId
     * remains.
     */
    public final Function0 onLoadMore;
    public final Function0 onRefresh;
    /**
     * Forwarded to the list content lambda; the load-more check below uses lastId, not this flag.
     */
    public final boolean hasMore;

    public TogetherSendsListContent(
                TogetherFriendsUiState state,
                Function0 onLoadMore,
                Function0 onRefresh,
                boolean hasMore,
                Function1 onSendClick,
                Function1 onProfileClick,
                Function1 onMenuClick
    ) {
        this.state = state;
        this.onLoadMore = onLoadMore;
        this.onRefresh = onRefresh;
        this.hasMore = hasMore;
        this.onSendClick = onSendClick;
        this.onProfileClick = onProfileClick;
        this.onMenuClick = onMenuClick;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        ContentPadding padding = (ContentPadding) paddingArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bits 1-2 of changed belong to padding. When both bits are 0, the field is filled with 4
        // or 2 based on composer.changed(padding).
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }

        // The mask 19 keeps bits 0, 1 and 4. The result is 18 only when padding is unchanged (2),
        // bit 4 is set and bit 0 is clear, and that is the only case that can skip.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            Modifier.Companion base = Modifier.Companion;
            // The column uses the scaffold padding as its own padding and lines children up at the
            // top and start.
            Modifier paddedModifier = ModifierExtensions.paddingValues(base, padding);
            Arrangements.Vertical top = Arrangements.top;
            AlignmentBias.Horizontal start = Alignments.Companion.start;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocals locals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ThemeProvider.materialize(paddedModifier, composer);
            LayoutNodes.Creator factory = ComposeUi.Node.factory;
            // With no applier attached, invalidApplier is called and throw null stops composing.
            if (composer.getApplier() == null) {
                ComposeUtils.invalidApplier();
                throw null;
            }

            // When inserting, a new node is created from the factory; otherwise the node in this
            // slot is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            ComposeUi.Node.MeasurePolicySetter setMeasurePolicy = ComposeUi.Node.setMeasurePolicy;
            // Properties are written in a fixed order: measure policy, locals, key hash (set, then
            // applied), then modifier.
            ComposerUpdater.set(setMeasurePolicy, composer, columnPolicy);
            ComposeUi.Node.LocalsSetter setLocals = ComposeUi.Node.setLocals;
            ComposerUpdater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            ComposeUi.Node.KeyHashSetter setKeyHash = ComposeUi.Node.setKeyHash;
            ComposerUpdater.set(setKeyHash, composer, keyHashValue);
            ComposeUi.Node.KeyHashApplier applyKeyHash = ComposeUi.Node.applyKeyHash;
            ComposerUpdater.apply(composer, applyKeyHash);
            ComposeUi.Node.ModifierSetter setModifier = ComposeUi.Node.setModifier;
            ComposerUpdater.set(setModifier, composer, columnModifier);
            TogetherFriendsUiState state = this.state;
            String title = state.title;
            TogetherSendsData sendsData = state.sendsData;
            // The header with state.title appears above both branches.
            ProfileTitle.header(0, null, composer, title);
            // getSends is read here for the empty check and the list content, and read again below
            // for the load-more size test.
            List<TogetherSend> sends = sendsData.getSends();
            boolean empty = sends.isEmpty();
            Function0 onRefresh = this.onRefresh;
            Object emptyValue = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Each branch has its own replace group key, so the empty and list branches never
            // share slots.
            if (empty) {
                composer.startReplaceGroup(-798422671);
                // The empty branch nests its own column, built with the plain base modifier.
                ColumnMeasurePolicy emptyPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                int emptyKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocals emptyLocals = composer.getCurrentCompositionLocalMap();
                Modifier emptyModifier = ThemeProvider.materialize(base, composer);
                if (composer.getApplier() == null) {
                    ComposeUtils.invalidApplier();
                    throw null;
                }

                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }

                ComposerUpdater.set(setMeasurePolicy, composer, emptyPolicy);
                ComposerUpdater.set(setLocals, composer, emptyLocals);
                ComposerHelpers.updateKeyHash(emptyKeyHash, composer, setKeyHash, composer, applyKeyHash);
                ComposerUpdater.set(setModifier, composer, emptyModifier);
                // A full-width spacer at 0.35 of the height carries the pullRefresh modifier,
                // above the empty-state content.
                Modifier spacerModifier = FillModifiers.fillHeight(FillModifiers.fillWidth(base, 1.0F), 0.35F);
                boolean refreshing = state.isRefreshing;
                PullRefreshState refreshState = PullRefresh.rememberState(composer);
                boolean refreshChanged = composer.changed(onRefresh);
                Object onPull = composer.rememberedValue();
                if (refreshChanged || onPull == emptyValue) {
                    // The empty branch wraps onRefresh with ScopeLambda code 1; the list branch
                    // uses RefreshLambda code 4.
                    onPull = new ScopeLambda(onRefresh, 1);
                    composer.updateRememberedValue(onPull);
                }

                Spacers.spacer(PullRefresh.pullRefresh(spacerModifier, refreshing, refreshState, (Function0) onPull), composer);
                NoFriendScreen.content(composer, 6);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-797770307);
                // lastIndex stays 0 when lastOrNull finds no visible item.
                int lastIndex = 0;
                PageInfo lastVisible = CollectionUtils.lastOrNull(LazyListStates.remember(0, composer, 0, 3).getLayoutInfo().getVisibleItems());
                if (lastVisible != null) {
                    lastIndex = lastVisible.getIndex();
                }

                PullRefreshState refreshState = PullRefresh.rememberState(composer);
                // Request the next page when the last visible item is within the final three
                if (lastIndex >= sendsData.getSends().size() - 3 && !state.isLoading && sendsData.getLastId() != 0) {
                    // With 20 sends, the bound is 17, so a lastIndex of 17 or more triggers a
                    // request, but only if not loading and lastId is nonzero; a lastId of 0 stops
                    // further requests.
                    composer.startReplaceGroup(-797352768);
                    // lastIndex is passed as the effect key, and the coroutine object is cached so
                    // that only a new onLoadMore replaces it.
                    Integer effectKey = lastIndex;
                    Function0 onLoadMore = this.onLoadMore;
                    boolean loadChanged = composer.changed(onLoadMore);
                    Object loadEffect = composer.rememberedValue();
                    if (loadChanged || loadEffect == emptyValue) {
                        loadEffect = new TogetherFriendsClickCoroutine(onLoadMore, null);
                        composer.updateRememberedValue(loadEffect);
                    }

                    Effects.launched((Function2) loadEffect, composer, effectKey);
                    composer.endReplaceGroup();
                } else {
                    // The empty else group keeps the group structure the same whether or not the
                    // effect runs.
                    composer.startReplaceGroup(-797225916);
                    composer.endReplaceGroup();
                }

                boolean refreshing = state.isRefreshing;
                boolean refreshChanged = composer.changed(onRefresh);
                Object onPull = composer.rememberedValue();
                if (refreshChanged || onPull == emptyValue) {
                    onPull = new RefreshLambda(onRefresh, 4);
                    composer.updateRememberedValue(onPull);
                }

                // The box gets the refreshing flag, the cached pull callback and two composable
                // lambdas: one built from state and refreshState, the other from the sends,
                // hasMore and the three click handlers.
                PullRefresh.box(refreshing, (Function0) onPull, null, refreshState, null, ComposableLambdas.create(-880426533, new SendsItemLambda(state, refreshState), composer),
                        ComposableLambdas.create(-1019211940, new SendsContentLambda(sends, this.hasMore, this.onSendClick, this.onProfileClick, this.onMenuClick), composer), composer, 1769472, 20);
                composer.endReplaceGroup();
            }

            // Closes the outer column; the empty branch already closed its nested column itself.
            composer.endNode();
        } else {
            // Skipping keeps this whole group's previous output.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
