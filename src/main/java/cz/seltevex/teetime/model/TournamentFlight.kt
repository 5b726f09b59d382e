/*
 * Holds one tournament flight: four numbered slots, each with a golfer name, handicap string and
 * id, plus start hole, time and flight number, mapped from JSON through Gson. An id of -1 marks a
 * free slot. add fills the first slot whose id is -1, and remove clears the first slot whose id
 * matches. The golfers and golfersWithEmpty lists are rebuilt from the slots on each read. golfers
 * skips slots without a name, while golfersWithEmpty pads free slots so the list keeps slot
 * positions.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

data class TournamentFlight(
    @Expose
    @SerializedName("Golfer1")
    var golfer1: String? = null,
    @Expose
    @SerializedName("Golfer2")
    var golfer2: String? = null,
    @Expose
    @SerializedName("Golfer3")
    var golfer3: String? = null,
    @Expose
    @SerializedName("Golfer4")
    var golfer4: String? = null,
    @Expose
    @SerializedName("HCP1")
    var hcp1: String? = null,
    @Expose
    @SerializedName("HCP2")
    var hcp2: String? = null,
    @Expose
    @SerializedName("HCP3")
    var hcp3: String? = null,
    @Expose
    @SerializedName("HCP4")
    var hcp4: String? = null,
    @Expose
    @SerializedName("IdGolfer1")
    var idGolfer1: Int = -1,
    @Expose
    @SerializedName("IdGolfer2")
    var idGolfer2: Int = -1,
    @Expose
    @SerializedName("IdGolfer3")
    var idGolfer3: Int = -1,
    @Expose
    @SerializedName("IdGolfer4")
    var idGolfer4: Int = -1,
    @Expose
    @SerializedName("StartHole")
    var startHole: String? = null,
    @Expose
    @SerializedName("StartTime")
    var startTime: LocalDateTime? = null,
    @Expose
    @SerializedName("FlightNumber")
    var flightNumber: String = ""
) {

    /**
     * Checks slots in order 1 to 4 and clears only the first whose id equals the golfer's id. The
     * handicap string of that slot is left as it was. If no id matches, the call changes nothing.
     */
    fun remove(golfer: Golfer) {
        if (idGolfer1 == golfer.id) {
            golfer1 = null
            idGolfer1 = -1
        } else if (idGolfer2 == golfer.id) {
            golfer2 = null
            idGolfer2 = -1
        } else if (idGolfer3 == golfer.id) {
            golfer3 = null
            idGolfer3 = -1
        } else if (idGolfer4 == golfer.id) {
            golfer4 = null
            idGolfer4 = -1
        }
    }

    /**
     * A slot counts as free by its id alone, not its name, and no handicap is set. When all four
     * ids differ from -1, the call changes nothing.
     */
    fun add(item: Golfer) {
        if (idGolfer1 == -1) {
            golfer1 = item.fullName
            idGolfer1 = item.id
        } else if (idGolfer2 == -1) {
            golfer2 = item.fullName
            idGolfer2 = item.id
        } else if (idGolfer3 == -1) {
            golfer3 = item.fullName
            idGolfer3 = item.id
        } else if (idGolfer4 == -1) {
            golfer4 = item.fullName
            idGolfer4 = item.id
        }
    }

    /**
     * Keeps only the time of day, so a start at 8:30 formats as 08:30. A null startTime makes
     * toString run on null, which gives the text "null".
     */
    fun getStartTimeFormatted() = startTime?.toLocalTime().toString()

    /**
     * Slot order is kept, and only slots whose name is neither null nor empty are included. Each
     * golfer is built from the slot's name and stored id with no handicap, so a named slot whose
     * id is -1 still appears.
     */
    val golfers: List<Golfer> get() {
        val list = mutableListOf<Golfer>()

        golfer1?.let {
            if (it.isNotEmpty()) list.add(Golfer(it, idGolfer1))
        }
        golfer2?.let {
            if (it.isNotEmpty()) list.add(Golfer(it, idGolfer2))
        }
        golfer3?.let {
            if (it.isNotEmpty()) list.add(Golfer(it, idGolfer3))
        }
        golfer4?.let {
            if (it.isNotEmpty()) list.add(Golfer(it, idGolfer4))
        }

        return list
    }

    // Always returns four entries; unoccupied slots are filled with placeholder golfers
    val golfersWithEmpty: List<Golfer> get() {
        // The elvis branch covers a null name, and the else branch covers an empty one. Either way
        // a DummyGolfer with id -1 stands in, so list index 0 is always slot 1, and so on. For
        // example, names "A", null, "", "B" give A, dummy, dummy, B.
        val list = mutableListOf<Golfer>()

        golfer1?.let {
            if (it.isNotEmpty()) list.add(Golfer(it, idGolfer1).withHcp(hcp1)) else list.add(DummyGolfer("EMPTY_SLOT", -1))
        } ?: list.add(DummyGolfer("EMPTY_SLOT", -1))
        golfer2?.let {
            if (it.isNotEmpty()) list.add(Golfer(it, idGolfer2).withHcp(hcp2)) else list.add(DummyGolfer("EMPTY_SLOT", -1))
        } ?: list.add(DummyGolfer("EMPTY_SLOT", -1))
        golfer3?.let {
            if (it.isNotEmpty()) list.add(Golfer(it, idGolfer3).withHcp(hcp3)) else list.add(DummyGolfer("EMPTY_SLOT", -1))
        } ?: list.add(DummyGolfer("EMPTY_SLOT", -1))
        golfer4?.let {
            if (it.isNotEmpty()) list.add(Golfer(it, idGolfer4).withHcp(hcp4)) else list.add(DummyGolfer("EMPTY_SLOT", -1))
        } ?: list.add(DummyGolfer("EMPTY_SLOT", -1))

        return list
    }

}
