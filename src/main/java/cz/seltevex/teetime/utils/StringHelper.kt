/*
 * Strips diacritics from text and reads string resources through the application context, either
 * in the current locale or forced to English.
 */
package cz.seltevex.teetime.utils

import android.content.res.Configuration
import cz.seltevex.teetime.TeeTimeApplication
import java.text.Normalizer
import java.util.Locale

object StringHelper {

    fun unaccent(text: CharSequence): String {
        // NFD splits each accented letter into a base letter plus combining marks, and the regex
        // then drops the marks, so "Příliš" becomes "Prilis".
        return Normalizer.normalize(text, Normalizer.Form.NFD).replace(REGEX_UNACCENT, "")
    }

    fun localized(resource: Int): String = TeeTimeApplication.applicationContext().getString(resource)

    /**
     * When english is true this returns the current-locale text. When it is false it returns the
     * English text.
     */
    fun localizedOrEnglish(resource: Int, english: Boolean): String {
        if (english) {
            return localized(resource)
        }
        return english(resource)
    }

    fun english(resource: Int): String {
        val config = TeeTimeApplication.applicationContext().resources.configuration
        // Changes a copy of the configuration, so the application's own configuration is left
        // alone.
        val engconfig = Configuration(config)
        engconfig.setLocale(Locale.ENGLISH)
        return TeeTimeApplication.applicationContext().createConfigurationContext(engconfig).resources.getString(resource)
    }

    private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()
}
