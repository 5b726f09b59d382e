/*
 * Holds one golfer's live result on one hole as parsed from JSON. It derives display strings and a
 * result category from score, par and personal par. A score of 0 means no score yet; scoreText
 * shows it as empty and shows -1 as "--".
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GolferLiveHoleScore(
  @SerializedName("IdGolfer")
  @Expose
  var idGolfer: Int = 0,
  @SerializedName("HoleNumber")
  @Expose
  var holeNumber: Int = 0,
  @SerializedName("IdHole")
  @Expose
  var idHole: Int = 0,
  @SerializedName("Par")
  @Expose
  var par: Int = 0,
  @SerializedName("PersonalPar")
  @Expose
  var personalPar: Int = 0,
  @SerializedName("Score")
  @Expose
  var score: Int = 0,
  @SerializedName("StableFord")
  @Expose
  var stableford: Int = 0,
  @SerializedName("SkinsCurrentBet")
  @Expose
  var skinsCurrentBet: Int = 0,
  @SerializedName("SkinsMultiplication")
  @Expose
  var skinsMultiplation: Int = 0,
  @SerializedName("SkinsWon")
  @Expose
  var skinsWon: Boolean = false
) {
  /**
   * Stays a blank space until score is positive. Otherwise it shows personalPar minus par with its
   * sign: personalPar 5 on par 4 gives "+1", and equal values give "+0".
   */
  val hcpShotsFormatted: String
    get() =
      if (score <= 0) " " else
        (personalPar - par).let { result ->
          if (result < 0) "$result" else "+$result"
        }

  val scoreText: String
    get() =
      when (score) {
        -1 -> "--"
        0 -> ""
        else -> "$score"
      }

  /**
   * Returns none for a score of 0; otherwise it classifies by strokes relative to par. A score of
   * 1 counts as hole in one on par 3, 4 or 5 (-2, -3, -4), while score 2 on par 5 (-3) is an
   * eagle.
   */
  val resultType: ResultType
    get() =
      score.let { score ->
        par.let { par ->
          (score - par).let { result ->
            if (score == 0) ResultType.none
            else when (result) {
              -4 -> ResultType.holeinone
              -3 -> if (par == 4) ResultType.holeinone else ResultType.eagle
              -2 -> if (par == 3) ResultType.holeinone else ResultType.eagle
              -1 -> ResultType.birdie
              0 -> ResultType.par
              1 -> ResultType.bogey
              2 -> ResultType.doubleBogey
              3 -> ResultType.tripleBogey
              else -> ResultType.other
            }
          }
        }
      }
}
