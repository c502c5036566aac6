/*
 * Shows a dialog that lists the supported locales and applies the chosen one only when the user
 * confirms. Tapping a row just stores that locale in currentLocale. The confirm button then
 * compares it with the provider's current locale. If they differ, it calls the listener first and
 * then applyLocale. The binding is inflated in init, before the lazy dialog can first be read.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.presenter.loginhome.LoginHomeActivity
import java.util.Locale

class LocaleSelectDialog(
    val context: Context,
    showErrorMessage: Boolean,
) {

    /**
     * Passes false, so the adapter receives useAppLocale = false.
     */
    constructor(activity: LoginHomeActivity) : this(activity, false)

    val localeProvider by lazy { LocaleSource(context) }
    val binding: ViewLocaleSelectBinding

    val dialog: AlertDialog by lazy {
        AlertDialog.Builder(context).apply {
            setView(binding.root)
        }.create()
    }

    /**
     * This is set before the init block runs, so confirming before any row is tapped skips the
     * listener and applyLocale.
     */
    var currentLocale: Locale = localeProvider.currentLocale()
    var listener: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewLocaleSelectBinding.inflate(inflater)
        appendLocales(context, showErrorMessage)

        binding.buttonConfirm.setOnClickListener {
            if (currentLocale != localeProvider.currentLocale()) {
                listener?.invoke()
                localeProvider.applyLocale(currentLocale)
            }

            // Dismisses in every case, whether or not the locale changed.
            dialog.dismiss()
        }
    }

    private fun appendLocales(context: Context, showErrorMessage: Boolean) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        var locales = LocaleSource.supported.locales
        localeProvider.currentLocale().let { currentLocale ->
            if (locales.contains(currentLocale)) {
                // Moves the current locale to the front, so [en, ko, ja] with current ko becomes
                // [ko, en, ja]. If the current locale is unsupported, the order stays as it is.
                locales = listOf(currentLocale) + locales.filterNot { it == currentLocale }
            }
        }
        binding.recyclerView.adapter = LocaleSelectAdapter(
            locales = locales,
            selectedLocale = localeProvider.currentLocale(),
            useAppLocale = showErrorMessage,
        ) { locale ->
            currentLocale = locale
        }
    }

    fun showDialog() {
        dialog.show()
    }

    fun setOnLocaleSelectedListener(listener: () -> Unit) {
        this.listener = listener
    }

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, v: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, v, parent, state)
            // The first row gets no top offset and every later row gets 24 dp, so spacing appears
            // only between rows.
            if (parent.getChildAdapterPosition(v) == 0) {
                return
            }

            outRect.top = DimensionUtils.dpToPx(24, v.context).toInt()
        }
    }
}
