/*
 * Shows one user's mini profile in a dialog. The init block inflates the layout, resolves each
 * required child into a MiniProfileBinding, throwing if one is missing, and sizes the window.
 * onCreate applies the button flags and starts an Rx load of the mini profile, sending errors to
 * StateCallback and results to ProfileLoadHandler. bind fills the views from an InnerData, and
 * onStop disposes the load.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.DorvaLia.R

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class SologramMiniProfileDialog(
    @JvmField val context: Context,
    @JvmField val userId: Int,
    isPhotoBook: Boolean,
    private val source: String,
    private val showPhotoBookButton: Boolean,
    @JvmField val showCloseButton: Boolean,
    private val subjectId: Int? = null,
    @JvmField val onClose: (() -> Unit)? = null
) : Dialog(context) {
    private val imageLoader by ContextLazy.createLazy(getContext())
    /**
     * Built lazily through ProfileViewModelFactory and first read in onCreate, where it is cast to
     * SologramRepository.
     */
    private val profileViewModel by lazy(ProfileViewModelFactory(getContext(), 0))
    val eventLogger by lazyToaster(getContext())
    /**
     * Fixed at construction from isPhotoBook, which is read nowhere else.
     */
    @JvmField val profileType = if (isPhotoBook) "photobook" else "sologram"
    private val onBookClick = DialogClickListener2(this, 2)
    /**
     * Set on photoBookButton in onCreate.
     */
    private val onCloseClick = DialogClickListener2(this, 2)
    /**
     * Assigned once in init; a required view missing from the layout throws there, so every
     * binding view is present afterwards.
     */
    @JvmField val binding: MiniProfileBinding
    private var loadDisposable: Disposable? = null

    init {
        
        // It has to be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated with a null parent, so the root's own layout attributes are ignored and the
        // window layout set below applies instead.
        val rootView = layoutInflater.inflate(R.layout.view_sologram_mini_profile, null, false) as ConstraintLayout

         // The root ConstraintLayout fills the first two slots; the rest are child lookups by ID.
         binding = MiniProfileBinding(
           rootView,
           rootView,
           rootView.findViewById(R.id.view_sologram_mini_profile_age) ?: rootView.missingView(R.id.view_sologram_mini_profile_age),
           rootView.findViewById(R.id.view_sologram_mini_profile_button) ?: rootView.missingView(R.id.view_sologram_mini_profile_button),
           rootView.findViewById(R.id.view_sologram_mini_profile_close) ?: rootView.missingView(R.id.view_sologram_mini_profile_close),
           rootView.findViewById(R.id.view_sologram_mini_profile_image) ?: rootView.missingView(R.id.view_sologram_mini_profile_image),
           rootView.findViewById(R.id.view_sologram_mini_profile_nickname) ?: rootView.missingView(R.id.view_sologram_mini_profile_nickname),
           rootView.findViewById(R.id.view_sologram_mini_profile_user_info) ?: rootView.missingView(R.id.view_sologram_mini_profile_user_info),
           rootView.findViewById(R.id.view_sologram_photo_book_button) ?: rootView.missingView(R.id.view_sologram_photo_book_button)
       )

       setContentView(rootView)
        // Transparent background, full width, wrapped height and 16 dp of padding on both sides of
        // the decor view.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        window?.decorView?.setPadding(DimensionUtils.dpToPx(16), 0, DimensionUtils.dpToPx(16), 0)
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false)
    }

    // Fails for a required child view that the inflated layout lacks.
    private fun View.missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Input for bind; a null nickname or simpleProfile leaves the current text of that view in
     * place.
     */
    data class InnerData(
        val nickname: String?,
        val age: Int,
        val thumbnail: String,
        val simpleProfile: String?,
        val openCandy: Int,
        val isOpened: Boolean,
        val isDifferentGender: Boolean
    )

    fun bind(data: InnerData) {
        val (nickname: String?, age, thumbnailUrl: String, simpleProfile: String?, candyCount: Int, isOpened: Boolean, isDifferentGender: Boolean) = data

        ImageLoader.load(context, thumbnailUrl, binding.profileImage, null)

        if (nickname != null) {
            binding.nicknameView.setText(nickname)
        }

        // Age 24 is shown as ", 24".
        binding.ageView.text = ", $age"

        if (simpleProfile != null) {
            binding.userInfoView.setText(simpleProfile)
        }

        // With candyCount 3 the button gets the candy icon and suffix "3"; at 0 or below only the
        // icon is cleared, so a suffix from an earlier bind stays.
        if (candyCount > 0) {
            binding.button.tapEndIconDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_candy)
            binding.button.tapSuffixText = candyCount.toString()
        } else {
            binding.button.tapEndIconDrawable = null as Drawable?
        }
        // Each bind installs new listeners, replacing those from an earlier call.
        binding.button.setOnClickListener(ProfileOpenClickListener(this))
        binding.closeButton.setOnClickListener(DialogClickListener2(this, 2))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // These flags are applied once, when the dialog is created.
        if (showPhotoBookButton) {
            binding.button.setVisibility(View.VISIBLE)
        } else {
            binding.button.setVisibility(View.GONE)
        }
        if (showCloseButton) {
            binding.closeButton.setVisibility(View.VISIBLE)
        } else {
            binding.closeButton.setVisibility(View.GONE)
        }
        // Fails with a cast error if the lazy value is not a SologramRepository.
        val repository = profileViewModel as SologramRepository
        // loadMiniProfile is wrapped by RxSchedulers.applyIoMainSingle before subscribing;
        // subscribeBy takes the error handler first, then the success handler.
        val disposable = RxSchedulers.applyIoMainSingle(
            repository.loadMiniProfile(userId, source, subjectId)
        ).subscribeBy(StateCallback(this, 3) as (Throwable) -> Unit, ProfileLoadHandler(this, 0) as (Any) -> Unit)

        // Kept in a field so the load subscription can be disposed when the dialog stops.
        DisposableTextUtils.addToNewComposite(disposable)
        loadDisposable = disposable
        // photoBookButton gets onCloseClick, set again on every onCreate.
        binding.photoBookButton.setOnClickListener(onCloseClick)
    }

    /**
     * Disposing before super.onStop keeps a pending result from reaching the handlers; nulling the
     * field makes a repeated onStop do nothing.
     */
    override fun onStop() {
        loadDisposable?.dispose()
        loadDisposable = null
        super.onStop()
    }
}
