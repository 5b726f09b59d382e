/*
 * Course kinds that Gson maps from the JSON strings OUT, IN, DRIVING and OTHER; each constant also
 * keeps that string in value.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

enum class CourseType(val value: String) {
    @SerializedName("OUT")
    outer("OUT"),

    @SerializedName("IN")
    indoor("IN"),

    @SerializedName("DRIVING")
    driving("DRIVING"),

    @SerializedName("OTHER")
    other("OTHER");

    companion object {

        /**
         * Any string that is not matched, including "OTHER" itself, falls to other.
         */
        fun fromText(string: String): CourseType {
            return when (string) {
                "OUT" -> outer
                "IN" -> indoor
                "DRIVING" -> driving
                else -> other
            }
        }

        /**
         * Unlike fromText, this returns null for null, for unknown strings and for "OTHER".
         */
        fun fromTextNullable(string: String?): CourseType? {
            return when (string) {
                "OUT" -> outer
                "IN" -> indoor
                "DRIVING" -> driving
                else -> null
            }
        }
    }


}
