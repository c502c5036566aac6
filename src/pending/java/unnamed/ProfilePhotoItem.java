/*
 * Renders one page of a profile photo pager in Compose. The photo fills a centered box, locked
 * photos get a half-transparent scrim, a vertical gradient fades the lower area into the
 * background, and a row of two equal tap areas sits on top, bound to the pager listener. For a
 * locked photo, a centered column is also laid over it with a message, an add-photo button and a
 * show-photo button carrying the photo count. Each callback is cached in a remembered slot and
 * rebuilt only when its inputs change. Each node opened with startReusableNode is closed by
 * endNode in reverse order.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfilePhotoItem implements ComposableContent {
    /**
     * Supplies the photo list indexed by page and the photo count shown on the show button.
     */
    public final LetterUiState state;
    public final ProfileHeaderViewModel viewModel;
    public final PagerState2 listener;
    public final Context context;
    public final ViewContext photoPicker;
    /**
     * Three-argument callback that ShowPhotoLambda wraps together with the state and the current
     * photo id.
     */
    public final Function3 onShowPhoto;

    public ProfilePhotoItem(
                LetterUiState state,
                ProfileHeaderViewModel viewModel,
                PagerState2Impl listener,
                Context context,
                ViewContext photoPicker,
                Function3 onShowPhoto
    ) {
        this.state = state;
        this.viewModel = viewModel;
        this.listener = listener;
        this.context = context;
        this.photoPicker = photoPicker;
        this.onShowPhoto = onShowPhoto;
    }

    @Override
    public final Object compose(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        // The page index selects the photo, so an index outside state.photos throws from get.
        int index = (Integer) pageArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        LetterUiState state = this.state;
        PhotoData photo = state.photos.get(index);
        String photoId = photo.photoId;
        String imageUrl = photo.imageUrl;
        boolean unlocked = photo.unlocked;

        // The key hash, locals and materialized modifier are captured before the node starts; the
        // row and column below follow the same order.
        BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.Companion.center, false);
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocals locals = composer.getCurrentCompositionLocalMap();
        Modifier.Companion base = Modifier.Companion;
        Modifier boxModifier = ThemeProvider.materialize(base, composer);
        LayoutNodes.Creator factory = ComposeUi.Node.factory;
        // With no applier attached, invalidApplier is called and throw null stops composing this
        // item.
        if (composer.getApplier() == null) {
            ComposeUtils.invalidApplier();
            throw null;
        }

        // When inserting, a new node is created from the factory; otherwise the node already in
        // this slot is reused.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }

        ComposeUi.Node.MeasurePolicySetter setMeasurePolicy = ComposeUi.Node.setMeasurePolicy;
        // Properties are written in a fixed order: measure policy, locals, key hash (set, then
        // applied), then modifier.
        ComposerUpdater.set(setMeasurePolicy, composer, boxPolicy);
        ComposeUi.Node.LocalsSetter setLocals = ComposeUi.Node.setLocals;
        ComposerUpdater.set(setLocals, composer, locals);
        Integer keyHashValue = keyHash;
        ComposeUi.Node.KeyHashSetter setKeyHash = ComposeUi.Node.setKeyHash;
        ComposerUpdater.set(setKeyHash, composer, keyHashValue);
        ComposeUi.Node.KeyHashApplier applyKeyHash = ComposeUi.Node.applyKeyHash;
        ComposerUpdater.apply(composer, applyKeyHash);
        ComposeUi.Node.ModifierSetter setModifier = ComposeUi.Node.setModifier;
        ComposerUpdater.set(setModifier, composer, boxModifier);

        Modifier imageModifier = FillModifiers.fillSize(base, 1.0F);
        // Using | rather than || keeps every changed call running, so the composer reads the same
        // slots on every pass.
        boolean unlockedChanged = composer.changed(unlocked);
        ProfileHeaderViewModel viewModel = this.viewModel;
        boolean imageInvalid = unlockedChanged | composer.changed(viewModel);
        Object onImageState = composer.rememberedValue();
        Object emptyValue = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Rebuilt when an input changed, or on first composition when the slot still holds the
        // empty marker.
        if (imageInvalid || onImageState == emptyValue) {
            onImageState = new RoundedModifierLambda(unlocked, viewModel);
            composer.updateRememberedValue(onImageState);
        }

        GlideImageContent.render(imageUrl, "ProfileImage", imageModifier, (Function1) onImageState, composer, 25008, 488);
        // Each branch opens a replace group with its own key, and the empty else group keeps the
        // group structure balanced, so locked and unlocked slots never mix.
        if (!unlocked) {
            composer.startReplaceGroup(770365214);
            // Locked photos get a full-size box in the background color at alpha 0.5, drawn over
            // the image.
            BoxLayout.box(Backgrounds.background(FillModifiers.fillSize(base, 1.0F), Color2.copyAlpha(AppTheme.colors(composer).background, 0.5F), Shapes2.rectangle), composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1888288018);
            composer.endReplaceGroup();
        }

        // Fades from transparent into the background color over the lower part of the photo
        Modifier gradientModifier = FillModifiers.fillSize(base, 1.0F);
        ValuePair[] stops = new ValuePair[2];
        // The fade starts at 0.2861 of the height. On a page 1000 px tall, the top 286 px stay
        // clear and the remaining 714 px blend into the opaque background.
        Float startStop = 0.2861F;
        // The start color is the background with alpha 0, so the fade keeps the background's hue.
        long startColor = Color2.copyAlpha(AppTheme.colors(composer).background, 0.0F);
        Color2 startValue = new Color2(startColor);
        stops[0] = new ValuePair<>(startStop, startValue);
        Float endStop = 1.0F;
        long endColor = AppTheme.colors(composer).background;
        Color2 endValue = new Color2(endColor);
        stops[1] = new ValuePair<>(endStop, endValue);
        BoxLayout.box(Backgrounds.gradientBackground(gradientModifier, GradientFactory.Companion.vertical(stops), null, 6), composer, 0);

        // The row fills the page and holds two boxes, each with weight 1, so each takes half the
        // width.
        Modifier rowModifier = FillModifiers.fillSize(base, 1.0F);
        RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.Companion.top, composer, 0);
        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocals rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ThemeProvider.materialize(rowModifier, composer);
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

        ComposerUpdater.set(setMeasurePolicy, composer, rowPolicy);
        ComposerUpdater.set(setLocals, composer, rowLocals);
        ComposerHelpers.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
        ComposerUpdater.set(setModifier, composer, rowMaterialized);

        // Left and right halves of the photo are tap areas for paging
        Modifier leftModifier = FillModifiers.fillHeight(ComposeWeight.weight(base, 1.0F), 1.0F);
        PagerState2 pager = this.listener;
        boolean leftInvalid = composer.changed(pager);
        Object onLeftClick = composer.rememberedValue();
        if (leftInvalid || onLeftClick == emptyValue) {
            // The left side builds the listener with code 2; the right side uses EffectHelper with
            // code 1.
            onLeftClick = new StateChangeListener(pager, 2);
            composer.updateRememberedValue(onLeftClick);
        }

        BoxLayout.box(Clickables.clickable(leftModifier, null, null, false, null, (Function0) onLeftClick, 28), composer, 0);
        Modifier rightModifier = FillModifiers.fillHeight(ComposeWeight.weight(base, 1.0F), 1.0F);
        // Each rememberedValue call reads the next slot, so the left and right lambdas are cached
        // separately even though both depend only on pager.
        boolean rightInvalid = composer.changed(pager);
        Object onRightClick = composer.rememberedValue();
        if (rightInvalid || onRightClick == emptyValue) {
            onRightClick = new EffectHelper(pager, 1);
            composer.updateRememberedValue(onRightClick);
        }

        BoxLayout.box(Clickables.clickable(rightModifier, null, null, false, null, (Function0) onRightClick, 28), composer, 0);
        // Closes the row node; the outer box stays open until the final endNode.
        composer.endNode();
        // The locked overlay column is a later child of the outer box than the row, so it is drawn
        // above the tap areas.
        if (!unlocked) {
            composer.startReplaceGroup(-1886710242);
            // The column fills the page with 16 dp padding and centers its children on both axes.
            Modifier columnModifier = ModifierExtensions.padding(FillModifiers.fillSize(base, 1.0F), 16.0F);
            AlignmentBias.Horizontal centerHorizontally = Alignments.Companion.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.center, centerHorizontally, composer, 54);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocals columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ThemeProvider.materialize(columnModifier, composer);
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

            ComposerUpdater.set(setMeasurePolicy, composer, columnPolicy);
            ComposerUpdater.set(setLocals, composer, columnLocals);
            ComposerHelpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            ComposerUpdater.set(setModifier, composer, columnMaterialized);
            // The message text is centered and styled with the theme's header typography and its
            // textOnDim color.
            String message = StringResources.string(composer, com.DorvaLia.R.string.profile_header_need_register_more_photo);
            TextRangeValue messageStyle = AppTheme.typography(composer).header;
            StyledText.text(message, null, AppTheme.colors(composer).textOnDim, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0,
                    130042);
            // Both buttons get the same 46 dp symmetric padding and differ only in the extra side
            // padding: 12 here and 10 for the show button.
            Modifier addModifier = ModifierExtensions.paddingSides(ModifierExtensions.paddingSymmetric(base, 46.0F, 0.0F, 2), 0.0F, 12.0F, 0.0F, 0.0F, 13);
            String addLabel = StringResources.string(composer, com.DorvaLia.R.string.profile_header_add_photo);
            Context context = this.context;
            boolean contextChanged = composer.changedInstance(context);
            ViewContext picker = this.photoPicker;
            // The add action compares context and picker by instance, so either one changing
            // rebuilds it.
            boolean addInvalid = contextChanged | composer.changedInstance(picker);
            Object onAddClick = composer.rememberedValue();
            if (addInvalid || onAddClick == emptyValue) {
                onAddClick = new unnamed.ActivityResultLauncher(2, context, picker);
                composer.updateRememberedValue(onAddClick);
            }

            MenuItemKt.button((Function0) onAddClick, addModifier, false, false, false, null, null, null, null, null, null, null, addLabel, 0.0F, false, null,
                    null, 0.0F, 0L, 0L, 0L, 0L, composer, 48, 0, 0, 16769020);
            Modifier showModifier = ModifierExtensions.paddingSides(ModifierExtensions.paddingSymmetric(base, 46.0F, 0.0F, 2), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            String showLabel = StringResources.string(composer, com.DorvaLia.R.string.profile_header_show_photo);
            // The show button gets a 1 dp accent border, is passed NONE and the accent color, and
            // shows the photo count with RIGHT alignment.
            BorderLine border = BorderLines.create(AppTheme.colors(composer).accent, 1.0F);
            long noColor = Color2.NONE;
            long accent = AppTheme.colors(composer).accent;
            ItemAlignment alignment = ItemAlignment.RIGHT;
            int photoCount = state.photoCount;
            Function3 onShowPhoto = this.onShowPhoto;
            // The click lambda captures onShowPhoto, state and photoId, so a change in any of them
            // replaces it.
            boolean showInvalid = composer.changed(onShowPhoto) | composer.changedInstance(state) | composer.changed(photoId);
            Object onShowClick = composer.rememberedValue();
            if (showInvalid || onShowClick == emptyValue) {
                onShowClick = new ShowPhotoLambda(onShowPhoto, state, photoId);
                composer.updateRememberedValue(onShowClick);
            }

            MenuItemKt.button((Function0) onShowClick, showModifier, false, false, false, null, null, null, null, border, null, null, showLabel, 0.0F, true, alignment, photoCount,
                    0.0F, noColor, accent, 0L, 0L, composer, 48, 14155776, 6, 13163516);
            // Closes the column node before its replace group, the reverse of the order they were
            // opened in.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1884542226);
            composer.endReplaceGroup();
        }

        // Closes the outer box; the three startReusableNode calls in this method are matched by
        // three endNode calls.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
