/*
 * Bottom sheet that lets the user pick a four-letter MBTI type from eight tiles arranged as four
 * opposing pairs (E/I, N/S, T/F, J/P). onCreateView inflates the layout and looks up each required
 * child by id, passing an error message to viewBindingNullHandler when one is absent.
 * onViewCreated then preselects tiles from the sign-up view model's current mbti string and wires
 * the tiles so that choosing one clears its partner. It also enables the confirm button only once
 * every pair has a choice. The host supplies onConfirm and onDismiss as callbacks, and the view
 * model is only read here, to restore an earlier choice.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.DorvaLia.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlanor.presenter.signup.profile.SignUpProfileViewModel
import com.norlanor.presenter.signup.profile.view.MBTITypeTile
import com.dorvalia.designsystem.component.DorvaLiaButton

class MbtiSelectorSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView only after every required view is found; reading it before then, or
     * after creation failed, throws because it is lateinit.
     */
    lateinit var binding: ViewMbtiSelectorBinding
    private val viewModel: SignUpProfileViewModel by activityViewModels()

    /**
     * Called when confirm is tapped; the sheet does not dismiss itself afterwards, so the host
     * decides whether to close it.
     */
    var onConfirm: () -> Unit = {}

    var onDismiss: () -> Unit = {}

    /**
     * Runs onDismiss after the framework dismissal, so closing through the close button also
     * notifies the host.
     */
    override fun dismiss() {
        super.dismiss()
        onDismiss()
    }

    /**
     * Enables confirm only when each of the four opposing pairs has at least one tile selected;
     * e.g. E, N and T selected but neither J nor P leaves it disabled.
     */
    fun updateConfirmEnabled() {
        val b = binding
        val pairs = listOf(
            b.mbtiE to b.mbtiI,
            b.mbtiN to b.mbtiS,
            b.mbtiT to b.mbtiF,
            b.mbtiJ to b.mbtiP,
        )
        b.buttonConfirm.isEnabled = pairs.all { (a, bee) ->
            a.isSelected || bee.isSelected
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to the container; the fragment attaches the view it returns.
        val rootView = inflater.inflate(R.layout.view_mbti_selector, container, false)
        // id of the first required child that could not be found
        var missingId = R.id.button_close
        // Each lookup sets missingId before it runs, so a return@run out of this block leaves the
        // id of the first view not found; the two containers and the title are checked but not
        // kept in the binding.
        run {
            val buttonClose = ViewLookup.findChildViewById(R.id.button_close, rootView) as ImageView?
                ?: return@run
            missingId = R.id.button_confirm
            val buttonConfirm = ViewLookup.findChildViewById(R.id.button_confirm, rootView) as DorvaLiaButton?
                ?: return@run
            missingId = R.id.mbti_bottom_container
            ViewLookup.findChildViewById(R.id.mbti_bottom_container, rootView) as LinearLayout?
                ?: return@run
            missingId = R.id.mbti_e
            val mbtiE = ViewLookup.findChildViewById(R.id.mbti_e, rootView) as MBTITypeTile?
                ?: return@run
            missingId = R.id.mbti_f
            val mbtiF = ViewLookup.findChildViewById(R.id.mbti_f, rootView) as MBTITypeTile?
                ?: return@run
            missingId = R.id.mbti_i
            val mbtiI = ViewLookup.findChildViewById(R.id.mbti_i, rootView) as MBTITypeTile?
                ?: return@run
            missingId = R.id.mbti_j
            val mbtiJ = ViewLookup.findChildViewById(R.id.mbti_j, rootView) as MBTITypeTile?
                ?: return@run
            missingId = R.id.mbti_n
            val mbtiN = ViewLookup.findChildViewById(R.id.mbti_n, rootView) as MBTITypeTile?
                ?: return@run
            missingId = R.id.mbti_p
            val mbtiP = ViewLookup.findChildViewById(R.id.mbti_p, rootView) as MBTITypeTile?
                ?: return@run
            missingId = R.id.mbti_s
            val mbtiS = ViewLookup.findChildViewById(R.id.mbti_s, rootView) as MBTITypeTile?
                ?: return@run
            missingId = R.id.mbti_t
            val mbtiT = ViewLookup.findChildViewById(R.id.mbti_t, rootView) as MBTITypeTile?
                ?: return@run
            missingId = R.id.mbti_top_container
            ViewLookup.findChildViewById(R.id.mbti_top_container, rootView) as LinearLayout?
                ?: return@run
            missingId = R.id.text_title
            ViewLookup.findChildViewById(R.id.text_title, rootView) as TextView?
                ?: return@run
            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            val layout = rootView as ConstraintLayout
            binding = ViewMbtiSelectorBinding(
                layout, buttonClose, buttonConfirm,
                mbtiE, mbtiF, mbtiI, mbtiJ, mbtiN, mbtiP, mbtiS, mbtiT,
            )
            return layout
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message, and no view is returned.
        viewBindingNullHandler("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ((viewModel.uiState.value as SignUpProfileUiState).mbti.value as String?).orEmpty().forEach {
            // Each letter of the stored mbti (empty when null) marks its tile selected and other
            // characters are ignored, so "ENTJ" selects E, N, T and J.
            when (it) {
                'E' -> binding.mbtiE.isSelected = true
                'I' -> binding.mbtiI.isSelected = true
                'N' -> binding.mbtiN.isSelected = true
                'S' -> binding.mbtiS.isSelected = true
                'T' -> binding.mbtiT.isSelected = true
                'F' -> binding.mbtiF.isSelected = true
                'J' -> binding.mbtiJ.isSelected = true
                'P' -> binding.mbtiP.isSelected = true
            }
        }

        val b = binding
        // Each pair is listed in both directions so that every tile gets its own listener that
        // clears its partner.
        val pairs = listOf(
            b.mbtiE to b.mbtiI,
            b.mbtiI to b.mbtiE,
            b.mbtiN to b.mbtiS,
            b.mbtiS to b.mbtiN,
            b.mbtiT to b.mbtiF,
            b.mbtiF to b.mbtiT,
            b.mbtiJ to b.mbtiP,
            b.mbtiP to b.mbtiJ,
        )
        pairs.forEach { (self, other) ->
            self.setOnClickListener {
                // Tapping toggles the tile, so tapping a selected tile deselects it and disables
                // confirm again; the partner is cleared either way.
                self.isSelected = !self.isSelected
                other.isSelected = false
                updateConfirmEnabled()
            }
        }
        // Sets the initial enabled state to match any selection restored above.
        updateConfirmEnabled()

        binding.buttonConfirm.setOnClickListener {
            onConfirm()
        }
        binding.buttonClose.setOnClickListener {
            dismiss()
        }
        // Notifies the host when the dialog itself is dismissed, including dismissals that do not
        // pass through the overridden dismiss().
        dialog?.setOnDismissListener {
            onDismiss()
        }
    }
}
