/*
 * Checks the radio button that matches locale: "ru" checks Russian, "es" checks Spanish, and any
 * other value, including an unknown code, checks English.
 */
package app.settings.clicklisteners

import me.solvotix.android.databinding.FragmentSelectLanguageBinding

class LanguageRadioBinder(
    val locale: String
) : (FragmentSelectLanguageBinding) -> Unit {

    override fun invoke(binding: FragmentSelectLanguageBinding) = with(binding) {
        when (locale) {
            "ru" -> radioButtonRusssian.isChecked = true
            "es" -> radioButtonEspanol.isChecked = true
            else -> radioButtonEnglish.isChecked = true
        }
    }
}
