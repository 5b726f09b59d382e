/*
 * Prints a count followed by a noun form: 1 takes single, 2 to 4 take some, and 0 or 5 and above
 * take multiple.
 */
package cz.seltevex.teetime.utils

class PluralLocalizer {

    companion object {
        fun resolve(input: Int, def: WordDefinition): String {
            return if (input == 0) {
                input.toString() + " " + def.multiple
            } else if (input == 1) {
                input.toString() + " " + def.single
            } else if (input < 5) {
                input.toString() + " " + def.some
            } else {
                input.toString() + " " + def.multiple
            }
        }
    }
}
