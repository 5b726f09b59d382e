/*
 * Profile subclass that Gson fills from the Firstname and Name fields, with equality and hashing
 * both based on id alone.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdhocIdenity : Profile() {
    @Expose
    @SerializedName("Firstname")
    override var firstName: String = ""

    @Expose
    @SerializedName("Name")
    override var name: String = ""

    /**
     * Equal to any Profile that has the same id, whatever its concrete type.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Profile -> other.id == this.id
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
