/*
 * Holds a golfer profile read from JSON with Gson: each annotated field takes the server key named
 * in its SerializedName. Several properties are computed from raw stored fields instead of being
 * read directly: trails from the three WayOrderStr, WayPoints and WayYearName fields, sex and
 * favoriteStatus from raw strings, and _registeredFrom from registeredFrom. The benefit flags
 * isCsobMember and isCgkMember have no JSON annotations and stay false until submitBenefitInfo
 * copies them from the nested benefitsInfo. Call it after the profile is filled from JSON.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.services.internet.Router
import cz.seltevex.teetime.ui.ImageData
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

open class Profile: IProfile{
    @SerializedName("PersonalBenefitsInfo")
    @Expose
    open var benefitsInfo: PersonalBenefitsInfo? = null
    /**
     * Returns null unless trailsOrder is set; otherwise it packs order, points and year name into
     * a new TrailsBalance on every read, for example "3", 120 and the year name.
     */
    val trails: TrailsBalance?
        get() = if (trailsOrder != null) TrailsBalance(
            trailsOrder!!,
            trailsPoints,
            trailsYearName
        ) else null

    /**
     * A missing raw _sex value falls back to Sex.unselected instead of null.
     */
    val sex: Sex
        get() = _sex?.let { Sex.fromSex(it) } ?: Sex.unselected

    /**
     * Copied into the ImageData built by image, so changing it changes what every later image read
     * carries.
     */
    var signature: Long = 0

    /**
     * A null benefitsInfo resets both flags to false instead of keeping their earlier values.
     */
    fun submitBenefitInfo(){
        isCgkMember = benefitsInfo?.isCgkMember ?: false
        isCsobMember = benefitsInfo?.isCsobMember ?: false
    }

    class PersonalBenefitsInfo{
        @SerializedName("IsCsobGolfer")
        @Expose
        var isCsobMember: Boolean = false
        @SerializedName("IsCgkMember")
        @Expose
        var isCgkMember: Boolean = false
    }


    @SerializedName("IsActivated")
    @Expose
    override var isActivated: Boolean = false

    @SerializedName("Firstname")
    @Expose
    override var firstName: String = ""
    @SerializedName("Name")
    @Expose
    override var name: String = ""
    @SerializedName("Email")
    @Expose
    override var email: String = ""
    @SerializedName("PlayMates")
    @Expose
    override var friends: List<Golfer> = emptyList()

    @SerializedName("HasBenefits")
    @Expose
    override var hasBenefits: Boolean = false
    @SerializedName("RegisteredFrom")
    @Expose
     override var registeredFrom: LocalDate? = null

    @SerializedName("Hcp")
    @Expose
    override var hcp: String? = null

    @SerializedName("MemberNumber")
    @Expose
    override var memberNumber: String? = null

    @SerializedName("TeeCoinBalance")
    @Expose
    override var teeCoinBalance: Int = 0

    override var isCsobMember: Boolean = false
    override var isCgkMember: Boolean = false
    /**
     * The JvmName is needed because the property getter already compiles to a JVM method named
     * isCgkMember(), and a second function with that name would clash.
     */
    @JvmName("isCgkMemberNow") fun isCgkMember() = isCgkMember


    @SerializedName("FavouriteStatus")
    @Expose
    var _favoriteStatus: String? = null

    @SerializedName("Sex")
    @Expose
    override var _sex: String? = null

    /**
     * The getter looks up the enum by constant name, and any unmatched string yields null because
     * the exception is caught. The setter stores the enum's value field, and a null sets the raw
     * field to null.
     */
    override var favoriteStatus: FavoriteStatus?
        get() = _favoriteStatus?.let { try {  FavoriteStatus.valueOf(it) } catch (e: Exception){ null } }
        set(value) {
            _favoriteStatus = value?.value
        }

    // Epoch seconds of the UTC start of the registration day
    var _registeredFrom: Long?
        get() = registeredFrom?.atStartOfDay()?.toEpochSecond(ZoneOffset.UTC)
        set(value) {
            // The time is read as UTC and the time of day is dropped, so 86400 becomes 1970-01-02,
            // and the getter turns that date back into 86400.
            registeredFrom = value?.let { LocalDateTime.ofEpochSecond(it, 0, ZoneOffset.UTC).toLocalDate() }
        }

    @SerializedName("Mobile")
    @Expose
    override var phone: String? = null

    @SerializedName("IdUser")
    @Expose
    override var idUser: Int = 0

    @SerializedName("IdGolfer")
    @Expose
    override var id: Int = 0

    @SerializedName("IdGolferFederation")
    @Expose
    override var idFederationGolfer: Int = 0

    @SerializedName("IdFederation")
    @Expose
    override var idFederation: Long? = null
    @SerializedName("IdHomeCountry")
    @Expose
    override var idHomeCountry: Int = 0

    @SerializedName("HomeClubName")
    @Expose
    override var clubName: String? = null

    @SerializedName("UserName")
    @Expose
    override var userName: String? = null

    /**
     * An empty firstName gives a result with a leading space.
     */
    override val fullName: String get() = "$firstName $name"

    override val fullNameReversed: String get() = "$name $firstName"

    /**
     * Takes the first character of each space-separated piece, so "Ab Cd" gives "AC". Empty pieces
     * map to "" and add nothing.
     */
    override val monogram: String get() = fullName.split(" ").mapNotNull { it.firstOrNull()?.toString() ?: "" }.joinToString("")

    /**
     * Builds a new ImageData on each read, with the golfer id in the query and the current
     * signature.
     */
    override val image: ImageData get() {
        return ImageData(url = Router.backendUrl("https://ws.golfportal.example/wsmobile/GPic.aspx?idg=$id&fullRes=false"))
            .apply { useSignature = signature }
    }
    override val value: String? get() {
        return null
    }


    ///GOLF TRAILS
    @SerializedName("WayOrderStr")
    @Expose
    open var trailsOrder: String? = null
    @SerializedName("WayPoints")
    @Expose
    open var trailsPoints: Int = 0
    @SerializedName("WayYearName")
    @Expose
    open var trailsYearName: String? = null



    /**
     * Defaults to an empty string, not null, when the key is absent.
     */
    @SerializedName("HcpRank")
    @Expose
    override var hcpRank: String? = ""

    @SerializedName("FavoriteCourses")
    @Expose
    override var favoriteCourses: List<FavoriteCourse> = emptyList()

    @SerializedName("HomeCourses")
    @Expose
    override var homeCourses: List<HomeCourse> = emptyList()

    @SerializedName("ManagerCourses")
    @Expose
    override var managerCourses: List<ManagerCourse> = emptyList()
}
