/*
 * Invite states; each entry's value matches the SerializedName string Gson reads and writes, so
 * both must change together.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
enum class InviteStatus(val value: String) {
	@SerializedName("NEW")
	created("NEW"),

	@SerializedName("WAITING")
	waiting("WAITING"),

	@SerializedName("ACCEPTED")
	accepted("ACCEPTED"),

	@SerializedName("CREDITED")
	credited("CREDITED");
}
