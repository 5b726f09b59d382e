/*
 * Holds the three noun forms that PluralLocalizer chooses between by count.
 */
package cz.seltevex.teetime.utils

data class WordDefinition(val single: String, val some: String, val multiple: String)
