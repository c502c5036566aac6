/*
 * Composes one page of a profile photo header for the photo at the given index of the current
 * ProfileUiState. It emits an outer box holding, in order: the image; a dimming overlay for
 * non-placeholder photos; a layer with two equal-weight tap areas wired to the pager state; and,
 * for non-placeholder photos only, a centered layout with a message and add-photo and show-photo
 * buttons. Each click handler is cached in the composer's slot table and rebuilt only when the
 * inputs it depends on change. Each of the three layout nodes is opened, configured and closed
 * with the same composer call sequence.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.content.Context;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileHeaderContent implements ComposableContent {
    public final HostState profileState;
    public final Density profile;
    public final PagerState2 viewModel;
    public final AnalyticsEventLogger navigator;
    public final Context context;
    public final ViewContext permissionHelper;
    public final ProfileViewModel2 photoRouter;

    public ProfileHeaderContent(HostState profileState, Density profile, PagerStateImpl viewModel, AnalyticsEventLogger navigator, Context context, ViewContext permissionHelper, ProfileViewModel2 photoRouter) {
        this.profileState = profileState;
        this.profile = profile;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.context = context;
        this.permissionHelper = permissionHelper;
        this.photoRouter = photoRouter;
    }

    @Override
    public final Object invoke(Object items, Object index, Object composer, Object changed) {
        ContentScope items2 = (ContentScope) items;
        // index selects the entry in photos; it must be below the list's size or get throws.
        int index2 = ((Number) index).intValue();
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // getClass throws NullPointerException if the scope is null; the scope is not used
        // otherwise.
        items2.getClass();
        ValueHolder state = this.profileState;
        PhotoItem item = ((ProfileUiState) state.getValue()).photos.get(index2);
        String id = item.id;
        String url = item.url;
        boolean isPlaceholder = item.isPlaceholder;
        SizeMode sizeMode = SizeMode.Max;
        Modifier.Companion companion = Modifier.Companion;
        Modifier attrs = IntrinsicModifiers.height(companion, sizeMode);
        MeasurePolicy it = BoxLayouts.measurePolicy(Alignment.Companion.Center, false);
        int hash = Long.hashCode(composer2.getCompositeKeyHashCode());
        CompositionValues locals = composer2.getCurrentCompositionLocalMap();
        Modifier elements = ThemeProvider.materialize(attrs, composer2);
        ThemeColor factory = ComposeUi.Companion.Constructor;
        // A node can only be emitted when the composer has an applier; without one invalidApplier
        // is called and the method does not go on.
        if (composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer2.startReusableNode();
        // On first composition the node is created with the factory. On recomposition the existing
        // node is reused, and the setters below update only values that differ.
        if (composer2.getInserting()) {
            composer2.createNode(factory);
        } else {
            composer2.useNode();
        }
        ComposeUi.Companion.MeasurePolicySetter setMeasurePolicy = ComposeUi.Companion.SetMeasurePolicy;
        // The setters run in a fixed order: measure policy, composition locals, composite key
        // hash, init action, then modifier. The two later nodes repeat this order, partly through
        // setHashAndInit.
        ComposerUpdater.set(setMeasurePolicy, composer2, it);
        ComposeUi.Companion.DensitySetter setDensity = ComposeUi.Companion.SetDensity;
        ComposerUpdater.set(setDensity, composer2, locals);
        Integer hashValue = hash;
        ComposeUi.Companion.HashSetter setHash = ComposeUi.Companion.SetHash;
        ComposerUpdater.set(setHash, composer2, hashValue);
        ComposeUi.Companion.InitAction init = ComposeUi.Companion.Init;
        ComposerUpdater.init(composer2, init);
        ComposeUi.Companion.ModifierSetter setModifier = ComposeUi.Companion.SetModifier;
        ComposerUpdater.set(setModifier, composer2, elements);
        // The image fills the width, gets the padding that paddingWithDefaults builds from 56.0,
        // and then aspectRatio 0.75.
        Modifier it2 = ModifierFactory.aspectRatio(ModifierExtensions.paddingWithDefaults(FillModifiers.fillMaxWidth(companion, 1.0F), 0.0F, 0.0F, 0.0F, 56.0F, 7), 0.75F);
        // The image handler depends on both isPlaceholder and profile. The non-short-circuit |
        // makes both changed calls run every time, which keeps the composer's tracking of each
        // input in step.
        boolean placeholderChanged = composer2.changed(isPlaceholder);
        Density profile = this.profile;
        boolean imageChanged = placeholderChanged | composer2.changed(profile);
        Object rememberedValue = composer2.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // A handler is built when the slot is empty on first composition or when an input changed;
        // otherwise the stored one is reused, so the image does not get a new lambda on each
        // recomposition.
        if (imageChanged || rememberedValue == empty) {
            rememberedValue = new ImageClickHandler(isPlaceholder, profile);
            composer2.updateRememberedValue(rememberedValue);
        }
        GlideImageContent.render(url, "ProfileImage", it2, (Function1) rememberedValue, composer2, 25008, 488);
        // Placeholders get an empty replace group and other photos get the overlay group; the
        // distinct keys let the composer tell the two branches apart when isPlaceholder flips.
        if (isPlaceholder) {
            composer2.startReplaceGroup(1841238643);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(197935369);
            // The overlay fills the box with the theme overlay color at half alpha; it is emitted
            // after the image and before the tap layer.
            BoxLayouts.box(BackgroundKt.background(FillModifiers.fillMaxSize(companion, 1.0F), ColorValue.withAlpha(MaterialTheme.colors(composer2).overlay, 0.5F), Shapes.Rectangle), composer2, 0);
            composer2.endReplaceGroup();
        }
        Modifier it3 = FillModifiers.fillMaxSize(companion, 1.0F);
        // The tap layer fills the box and holds two children of weight 1, so each takes an equal
        // share of its space.
        ColumnPolicy measurePolicy = ColumnLayouts.measurePolicy(Arrangement.Start, Alignment.Companion.Top, composer2, 0);
        int hash2 = Long.hashCode(composer2.getCompositeKeyHashCode());
        CompositionValues locals2 = composer2.getCurrentCompositionLocalMap();
        Modifier elements2 = ThemeProvider.materialize(it3, composer2);
        if (composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(factory);
        } else {
            composer2.useNode();
        }
        ComposerUpdater.set(setMeasurePolicy, composer2, measurePolicy);
        ComposerUpdater.set(setDensity, composer2, locals2);
        NodeUpdates.setHashAndInit(hash2, composer2, setHash, composer2, init);
        ComposerUpdater.set(setModifier, composer2, elements2);
        // Tap zones over the left and right halves of the photo.
        Modifier it4 = FillModifiers.fillMaxHeight(ComposeWeight.weight(companion, 1.0F), 1.0F);
        // Both tap handlers depend only on the pager state object, so a new pager state rebuilds
        // both.
        PagerState2 pagerState2 = this.viewModel;
        boolean leftChanged = composer2.changed(pagerState2);
        // Each rememberedValue call reads the next slot, so within a branch these remember steps
        // must run in the same order on every composition.
        Object rememberedValue2 = composer2.rememberedValue();
        if (leftChanged || rememberedValue2 == empty) {
            // The left area runs a RecyclerAdapterProvider made from the pager state with kind 1;
            // the right area below uses a ConnectionTask made the same way.
            rememberedValue2 = new RecyclerAdapterProvider(pagerState2, 1);
            composer2.updateRememberedValue(rememberedValue2);
        }
        BoxLayouts.box(ClickableModifiers.clickable(it4, null, null, false, null, (Function0) rememberedValue2, 28), composer2, 0);
        Modifier it5 = FillModifiers.fillMaxHeight(ComposeWeight.weight(companion, 1.0F), 1.0F);
        boolean rightChanged = composer2.changed(pagerState2);
        Object rememberedValue3 = composer2.rememberedValue();
        if (rightChanged || rememberedValue3 == empty) {
            rememberedValue3 = new ConnectionTask(pagerState2, 1);
            composer2.updateRememberedValue(rememberedValue3);
        }
        BoxLayouts.box(ClickableModifiers.clickable(it5, null, null, false, null, (Function0) rememberedValue3, 28), composer2, 0);
        // Closes the tap layer; the outer box stays open for the button layout that follows.
        composer2.endNode();
        // Uses the same branch-key scheme as the overlay: placeholders get an empty group.
        if (isPlaceholder) {
            composer2.startReplaceGroup(1844864403);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(1842386945);
            Modifier it6 = ModifierExtensions.padding(FillModifiers.fillMaxSize(companion, 1.0F), 16.0F);
            AxisAlignment.Horizontal horizontal = Alignment.Companion.CenterHorizontally;
            // The message and both buttons sit in a node that fills the box with padding 16 and
            // centered arrangement.
            RowPolicy measurePolicy2 = RowLayouts.measurePolicy(Arrangement.Center, horizontal, composer2, 54);
            int hash3 = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionValues locals3 = composer2.getCurrentCompositionLocalMap();
            Modifier elements3 = ThemeProvider.materialize(it6, composer2);
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, composer2, measurePolicy2);
            ComposerUpdater.set(setDensity, composer2, locals3);
            NodeUpdates.setHashAndInit(hash3, composer2, setHash, composer2, init);
            ComposerUpdater.set(setModifier, composer2, elements3);
            String needMorePhotoText = StringResources.get(composer2, com.DorvaLia.R.string.profile_header_need_register_more_photo);
            Constraints3 style = MaterialTheme.typography(composer2).bodyStyle;
            StyledTexts.text(needMorePhotoText, null, MaterialTheme.colors(composer2).caption, 0L, null, null, 0L, null, new TextOverflowHolder(3), 0L, 0, false, 0, 0, null, style, composer2, 0, 0, 130042);
            Modifier it7 = ModifierExtensions.paddingWithDefaults(ModifierExtensions.symmetricPadding(companion, 46.0F, 0.0F, 2), 0.0F, 12.0F, 0.0F, 0.0F, 13);
            String addPhotoText = StringResources.get(composer2, com.DorvaLia.R.string.profile_header_add_photo);
            AnalyticsEventLogger navigator = this.navigator;
            // The add-photo handler is compared by identity with changedInstance on navigator,
            // context and the permission helper, so replacing any of them, even with an equal
            // object, rebuilds it.
            boolean navigatorChanged = composer2.changedInstance(navigator);
            Context context = this.context;
            boolean addChanged = navigatorChanged | composer2.changedInstance(context);
            ViewContext permissionHelper = this.permissionHelper;
            boolean addChanged2 = addChanged | composer2.changedInstance(permissionHelper);
            Object rememberedValue4 = composer2.rememberedValue();
            if (addChanged2 || rememberedValue4 == empty) {
                rememberedValue4 = new ActionRunner(navigator, 0, context, permissionHelper);
                composer2.updateRememberedValue(rememberedValue4);
            }
            MenuItemKt.MenuItemWithLabel((Function0) rememberedValue4, it7, false, false, false, null, null, null, null, null, null, null, addPhotoText, 0.0F, false, null, null, 0.0F, 0L, 0L, 0L, 0L, composer2, 48, 0, 0, 16769020);
            // The show-photo button gets 10 where the add button got 12 in the same padding
            // position. It uses accent colors, ItemAlignment.RIGHT and the state's morePhotoCandy
            // value.
            Modifier it8 = ModifierExtensions.paddingWithDefaults(ModifierExtensions.symmetricPadding(companion, 46.0F, 0.0F, 2), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            String showPhotoText = StringResources.get(composer2, com.DorvaLia.R.string.profile_header_show_photo);
            ItemPadding paddingValues = CoroutineUtils.createDispatchedValue(MaterialTheme.colors(composer2).accent, 1.0F);
            long contentColor = ColorValue.defaultColor;
            long selectedContentColor = MaterialTheme.colors(composer2).accent;
            ItemAlignment itemAlignment = ItemAlignment.RIGHT;
            int morePhotoCandy = ((ProfileUiState) state.getValue()).morePhotoCandy;
            boolean showNavigatorChanged = composer2.changedInstance(navigator);
            ProfileViewModel2 photoRouter = this.photoRouter;
            // Unlike the add handler, this one also depends on the photo id, compared by equality,
            // so a different photo at the same index gets a handler bound to the new id.
            boolean showChanged = showNavigatorChanged | composer2.changedInstance(photoRouter) | composer2.changed(id);
            Object rememberedValue5 = composer2.rememberedValue();
            if (showChanged || rememberedValue5 == empty) {
                rememberedValue5 = new ShowPhotoRunner(navigator, photoRouter, id);
                composer2.updateRememberedValue(rememberedValue5);
            }
            MenuItemKt.MenuItemWithLabel((Function0) rememberedValue5, it8, false, false, false, null, null, null, null, paddingValues, null, null, showPhotoText, 0.0F, true, itemAlignment, morePhotoCandy, 0.0F, contentColor, selectedContentColor, 0L, 0L, composer2, 48, 14155776, 6, 13163516);
            // Closes the message layout before its replace group ends; the next endNode closes the
            // outer box.
            composer2.endNode();
            composer2.endReplaceGroup();
        }
        // Closes the outer box opened at the top; the three nodes are closed in the reverse order
        // of opening.
        composer2.endNode();
        return Unit.INSTANCE;
    }
}
