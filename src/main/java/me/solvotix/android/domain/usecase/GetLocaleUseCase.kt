/*
 * Returns the locale currently held by the Lingver singleton.
 */
package me.solvotix.android.domain.usecase

import com.yariksoffice.lingver.Lingver
import java.util.Locale

class GetLocaleUseCase {

    fun execute(): Locale = Lingver.getInstance().getLocale()
}
