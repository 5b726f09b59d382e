/*
 * Represents a golfer that Gson parses from JSON, with name and id also settable through the
 * constructor. Favorite status is kept as a raw string and converted to the FavoriteStatus enum on
 * read, so a string that is not an enum name reads back as null. Display helpers build full names,
 * a monogram and a remote photo image from the id.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.services.internet.Router
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

import java.io.Serializable

import org.threeten.bp.LocalDate

open class Golfer(name: String, id: Int) : IGolfer, Serializable {
  @SerializedName("IdGolfer")
  @Expose
  override var id: Int = 0
  @SerializedName("Firstname")
  @Expose
  override var firstName: String = ""
  @SerializedName("ClubName")
  @Expose
  override var clubName: String? = null
  @SerializedName("Name")
  @Expose
  override var name: String = ""
  @SerializedName("Sex")
  @Expose
  override var _sex: String? = null
  @SerializedName("RegisteredFrom")
  @Expose
  override var registeredFrom: LocalDate? = null
  @SerializedName("Hcp")
  @Expose
  override var hcp: String? = null
  @SerializedName("HcpRank")
  @Expose
  override var hcpRank: String? = null
  @SerializedName("MemberNumber")
  @Expose
  override var memberNumber: String? = null

  @SerializedName("FavouriteStatus")
  @Expose
  var _favoriteStatus: String? = null

  /**
   * Runs after the property initializers above, so the constructor arguments replace the empty
   * defaults.
   */
  init {
    this.name = name
    this.id = id
  }

  /**
   * Changes this instance itself and returns it so calls can be chained.
   */
  fun withHcp(hcp: String?): Golfer {
    this.hcp = hcp
    return this
  }

  /**
   * valueOf throws on a name not in the enum, and that case is caught and becomes null. The setter
   * stores the enum's value string, or null.
   */
  override var favoriteStatus: FavoriteStatus?
    get() = _favoriteStatus?.let {
      try {
        FavoriteStatus.valueOf(it)
      } catch(e: Exception) {
        null
      }
    }
    set(v) = run { _favoriteStatus = v?.value }

  override val fullName: String
    get() = "$name $firstName"

  override val fullNameReversed: String
    get() = "$firstName $name"

  override val value: String?
    get() = null

  override val image: ImageData?
    get() = NonTintedImageData(null, Router.backendUrl("https://ws.golfservice.example/wsmobile/GPic.aspx?idg=$id&fullRes=false"), true)

  /**
   * Takes the first character of each space-separated part of fullName, so name "Ab" with
   * firstName "Cd" gives "AC". With an empty firstName the trailing empty part adds nothing,
   * giving "A".
   */
  override val monogram: String
    get() = fullName.split(" ").map { it.firstOrNull() ?: "" }.joinToString("")
}
