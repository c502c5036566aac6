/*
 * Lists locales as checkable option buttons, with the one equal to selectedLocale checked. A click
 * stores the clicked locale as the new selection, rebinds every row and then notifies the
 * listener. Language names are shown in the app's current locale when useAppLocale is true, and in
 * English otherwise.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class LocaleSelectAdapter(
    val locales: List<Locale>,
    var selectedLocale: Locale,
    val useAppLocale: Boolean,
    val listener: LocaleSelectListener
) : RecyclerView.Adapter<LocaleSelectAdapter.LocaleViewHolder>() {

    class LocaleViewHolder(val binding: ItemLocaleSelectBinding, val isUseAppLocale: Boolean) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder, on the first bind that needs the app locale.
         */
        private val localeProvider by lazy {
            LocaleSource(binding.root.context)
        }

        fun bind(locale: Locale, selectedLocale: Locale, onClick: (Locale) -> Unit) {
            // The name gets a trailing space. For example, French rendered in English becomes
            // "French ".
            binding.buttonOption.text = "${locale.getDisplayLanguage(if (isUseAppLocale) localeProvider.currentLocale() else Locale.ENGLISH)} "
            binding.buttonOption.isChecked = locale == selectedLocale
            binding.buttonOption.setOnClickListener {
                onClick(locale)
            }
        }
    }

    override fun getItemCount(): Int = locales.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder  {
        val binding = ItemLocaleSelectBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return LocaleViewHolder(binding, isUseAppLocale = useAppLocale)
    }

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        val locale = locales[position]
        holder.bind(locale, selectedLocale) { clicked ->
            selectedLocale = clicked
            // A full refresh is needed because the row that was checked before may be anywhere in
            // the list and must be unchecked.
            notifyDataSetChanged()
            listener.onLocaleSelected(clicked)
        }
    }

}
