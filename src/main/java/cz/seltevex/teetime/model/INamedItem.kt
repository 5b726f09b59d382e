package cz.seltevex.teetime.model

/**
 * Anything a form list can show by its name alone.
 */
interface INamedItem {
    val name: String?
}
