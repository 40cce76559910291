/*
 * Nickname input rules, each building an InputFilter that receives the caller's action; every call
 * to getFilter on a constant returns a new filter.
 */
package me.solvotix.android.presentation.onboarding.startguide.model

import android.text.InputFilter
import me.solvotix.android.base.ui.util.CharactersInputFilter
import me.solvotix.android.base.ui.util.LengthInputFilter
import me.solvotix.android.domain.model.NicknameRules

enum class NicknameInputRule {
    LENGTH {
        override fun getFilter(action: () -> Unit): InputFilter {
            // Passes 10 as the limit to LengthInputFilter.
            return LengthInputFilter(10, action)
        }
    },
    CHAR {
        override fun getFilter(action: () -> Unit): InputFilter {
            return CharactersInputFilter(NicknameRules.NICKNAME_ALLOWED_CHARS, action)
        }
    };

    abstract fun getFilter(action: () -> Unit): InputFilter
}
