package cz.seltevex.teetime.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import org.threeten.bp.LocalDate

@Entity(tableName = "course_table")
open class Course : IBasicItem, java.io.Serializable {
    @PrimaryKey
    @Expose
    @SerializedName("IdCourse")
    override var id: Int = 0

    @Expose
    @SerializedName("Name")
    override var name: String = ""

    @Expose
    @SerializedName("IdCountry")
    var idCountry: Int = 0

    /**
     * 0 means the course lies in no region.
     */
    @Expose
    @SerializedName("IdRegion")
    var idRegion: Int = 0

    /**
     * Only online courses take reservations in the app.
     */
    @Expose
    @SerializedName("IsOnline")
    var isOnline: Boolean = false

    @Expose
    @SerializedName("Note")
    var note: String? = null

    /**
     * Raw CourseType text ("OUT", "IN", "DRIVING", "OTHER").
     */
    @Expose
    @SerializedName("LocationType")
    var locationType: String? = null

    @Expose
    @SerializedName("WebcamUrl")
    var webcamUrl: String? = null

    /**
     * Set by ReservationCoursesProvider.markCgkCourses, never read from JSON or the database.
     */
    @Ignore
    var cgkData: CgkData? = null

    /**
     * Resources downloaded per day by ResourceProvider.
     */
    @Ignore
    val resources: MutableMap<LocalDate, List<Resource>> = mutableMapOf()

    /**
     * Null for a missing or unknown location type, and for "OTHER".
     */
    val type: CourseType?
        get() = CourseType.fromTextNullable(locationType)

    override val value: String?
        get() = null

    override val image: ImageData?
        get() = null
}
