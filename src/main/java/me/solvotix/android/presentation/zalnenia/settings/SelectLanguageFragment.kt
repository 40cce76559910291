/*
 * Lets the user choose the app language. Binders set up the toolbar and the radio buttons; the
 * radio binder is given the language Lingver currently holds. A change listener then maps the
 * checked button to a language code. Only when that code differs from the current one does it
 * store the locale through Lingver and recreate the activity, so the screens are rebuilt in that
 * language.
 */
package me.solvotix.android.presentation.zalnenia.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.settings.clicklisteners.LanguageRadioBinder
import app.settings.clicklisteners.SelectLanguageToolbarBinder
import com.yariksoffice.lingver.Lingver
import java.util.Locale
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentSelectLanguageBinding

class SelectLanguageFragment : BaseFragment<FragmentSelectLanguageBinding>() {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelectLanguageBinding
        get() = FragmentSelectLanguageBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding(SelectLanguageToolbarBinder(this))
        withBinding(LanguageRadioBinder(Lingver.getInstance().getLanguage()))
        withBinding {
            // Attached after LanguageRadioBinder, so any check that binder makes does not reach
            // this listener.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                val language = when (checkedId) {
                    // Any id not listed, including -1 when the group's check is cleared, falls to
                    // "en".
                    R.id.radioButtonRusssian -> "ru"
                    R.id.radioButtonEspanol -> "es"
                    else -> "en"
                }
                // For example, with "es" current, checking Espanol stores nothing and does not
                // recreate the activity.
                if (language != Lingver.getInstance().getLanguage()) {
                    Lingver.getInstance().setLocale(requireContext(), Locale(language))
                    requireActivity().recreate()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
        }
        // Reports every item as handled, home or not.
        return true
    }
}
