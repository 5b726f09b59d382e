/*
 * Describes a purchasable game add-on that Gson reads from JSON by the serialized names. It also
 * turns the add-on into request JSON for one golfer or for a whole game. Both JSON builders send
 * an amount of one, the product id and the current price.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class GameProduct(
  @SerializedName("IconUrl")
  @Expose
  override var iconUrl: String? = null,
  @SerializedName("IsForSale")
  @Expose
  val isForPrepayment: Boolean = false,
  @SerializedName("IsForReservation")
  @Expose
  val isForReception: Boolean = false,
  @SerializedName("Price")
  @Expose
  override var price: Double = 0.0,
  @SerializedName("Name")
  @Expose
  override var name: String,
  @SerializedName("Note")
  @Expose
  var note: String? = null,
  @SerializedName("IdProduct")
  @Expose
  var idProduct: String = "",
  @SerializedName("UpsellingProduct")
  @Expose
  var upsellingProduct: Boolean = false
) : GameAddon() {
  /**
   * Puts a plus sign in front of whatever GameAddon's value yields.
   */
  override val value: String
    get() = "+" + super.value

  /**
   * Same keys as asJsonForGame, plus the golfer id under IdGolfer.
   */
  fun asJsonForPlayer(id: Int): JSONObject {
    return JSONObject(
      mapOf(
        Pair("Amount", 1),
        Pair("IdGolfer", id),
        Pair("IdProduct", idProduct),
        Pair("Price", price)
      )
    )
  }

  fun asJsonForGame(): JSONObject {
    return JSONObject(
      mapOf(
        Pair("Amount", 1),
        Pair("IdProduct", idProduct),
        Pair("Price", price)
      )
    )
  }
}
