/*
 * Gson-mapped record of one course's detail: each property takes the JSON key named in its
 * annotation, and @Expose keeps it when Gson is built to skip fields without that annotation.
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * uses; keys missing from the JSON then keep these defaults.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Lists of prices and photos default to empty rather than null, and both flags default to false
 * when the keys are absent.
 */
data class CourseDetail(
    @Expose
    @SerializedName("Phones")
    val phones: List<String>? = null,
    @Expose
    @SerializedName("City")
    val city: String? = null,
    @Expose
    @SerializedName("Street")
    val street: String? = null,
    @Expose
    @SerializedName("Emails")
    val emails: List<String>? = null,
    @Expose
    @SerializedName("Description")
    val desc: String? = null,
    @Expose
    @SerializedName("WWW")
    val www: String? = null,
    @Expose
    @SerializedName("Zip")
    val zip: String? = null,
    @Expose
    @SerializedName("Navigation")
    val navigation: String? = null,
    @Expose
    @SerializedName("Pricelist")
    val pricelist: List<CoursePrice> = emptyList(),
    @Expose
    @SerializedName("Photos")
    val photos: List<CoursePhoto> = emptyList(),
    @Expose
    @SerializedName("CanCalculateHcp")
    val canCalculateHcp: Boolean = false,
    @Expose
    @SerializedName("CanReserve")
    val canReserve: Boolean = false,
    @Expose
    @SerializedName("Rating")
    val rating: CourseRating? = null
) : Course()
