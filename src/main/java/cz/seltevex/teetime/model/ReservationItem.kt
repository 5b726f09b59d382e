/*
 * Holds one reservation item as Gson reads it from JSON. Each exposed field maps to its serialized
 * key, and the constructor defaults apply when a key is absent. It implements IReservationItem
 * through course name, start time, game type and item id, and is Serializable. Computed properties
 * format the services list as text and combine the dispatch flag with the start time to decide
 * deletion and detail display.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

data class ReservationItem(
        @Expose
        @SerializedName("CountGolfers")
        val countGolfers: Int = 0,

        @Expose
        @SerializedName("Course")
        override val courseName: String? = null,

        @Expose
        @SerializedName("StartTime")
        override val time: LocalDateTime? = null,

        @Expose
        @SerializedName("GameType")
        override val gameType: GameType = GameType.unselected,

        @Expose
        @SerializedName("IdReservationItem")
        override val idReservationItem: Int = 0,

        @Expose
        @SerializedName("CourseId")
        val courseId: Int? = null,

        @Expose
        @SerializedName("DeviceName")
        val deviceName: String? = null,

        @Expose
        @SerializedName("DeviceId")
        val deviceId: Int? = null,

        @Expose
        @SerializedName("DeviceIdSecond")
        val deviceIdSecond: Int? = null,

        @Expose
        @SerializedName("GolferName")
        val golferName: String? = null,

        @Expose
        @SerializedName("IdReservation")
        val idReservation: Int = 0,

        @Expose
        @SerializedName("IsPaid")
        val isPaid: Boolean = false,

        @Expose
        @SerializedName("IsDispatch")
        val isDispatch: Boolean = false,

        @Expose
        @SerializedName("Voucher")
        val voucher: String? = null,

        @Expose
        @SerializedName("ValidTo")
        val validTo: LocalDateTime? = null,

        @Expose
        @SerializedName("AllocationValidTo")
        val allocationValidTo: LocalDateTime? = null,

        @Expose
        @SerializedName("Services")
        val services: List<ReservationItemService>? = null): IReservationItem, java.io.Serializable {

    // Null when services is null; otherwise the service types are joined with a comma and space,
    // so two services give "A, B".
    val servicesString: String?
        get() = services?.asSequence()?.map { it.serviceType }?.joinToString(", ")

    // Start time compared against the current UTC time
    val isFuture: Boolean
        get() = time!!.isAfter(LocalDateTime.now(ZoneOffset.UTC))
    // JvmName avoids a JVM signature clash with the property's own isFuture() getter, so Java sees
    // this function as isFutureNow().
    @JvmName("isFutureNow") fun isFuture() = isFuture

    // isDispatch is checked first, so a dispatched item returns false without reading isFuture,
    // which throws when time is null.
    val canDelete: Boolean
        get() = !isDispatch && isFuture

    val canShowDetail: Boolean
        get() = isDispatch
}
