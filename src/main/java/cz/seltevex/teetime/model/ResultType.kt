/*
 * Lists score result categories, each paired with its wire string, which Gson matches through
 * @SerializedName. Colours are returned as Android colour resource ids for drawing a result cell.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R

enum class ResultType(val value: String) {
    @SerializedName("HOLEINONE")
    holeinone("HOLEINONE"),
    /**
     * The constant is spelled albatross but maps to "ALBATROS". Gson matches on the annotation, so
     * that string must stay as it is.
     */
    @SerializedName("ALBATROS")
    albatross("ALBATROS"),
    @SerializedName("EAGLE")
    eagle("EAGLE"),
    @SerializedName("BIRDIE")
    birdie("BIRDIE"),
    @SerializedName("PAR")
    par("PAR"),
    @SerializedName("BOGEY")
    bogey("BOGEY"),
    @SerializedName("DBOGEY")
    doubleBogey("DBOGEY"),
    @SerializedName("TBOGEY")
    tripleBogey("TBOGEY"),
    @SerializedName("OTHER")
    other("OTHER"),
    @SerializedName("NONE")
    none("NONE");

    /**
     * The else branch is reached only by none, which gets almostWhite.
     */
    val backgroundColor: Int get() =
            when (this) {
                holeinone -> R.color.hole_in_one
                albatross -> R.color.albatros
                eagle -> R.color.eagle
                birdie -> R.color.birdie
                par -> R.color.par
                bogey -> R.color.bogey
                doubleBogey -> R.color.d_bogey
                tripleBogey -> R.color.t_bogey
                other -> R.color.other
                else-> R.color.almostWhite
            }


    /**
     * Only other gets white text and every other result gets black.
     */
    val foregroundColor: Int get() =
            when (this) {
                other-> R.color.colorWhite
                else -> R.color.colorBlack
            }
}
