/*
 * Holds the parameter keys and action values used in deep links, grouped in nested companion
 * objects so callers write DeeplinkConstants.Params.ACTION.
 */
package cz.seltevex.teetime.utils

class DeeplinkConstants {


    class Params {
        companion object {
            val ACTION = "action"
            val ID_COURSE = "idCourse"
            val DATE = "date"
            val IS_CGK = "isCgk"
        }
    }

    class Actions {
        companion object {
            val RESERVATION = "reservation"
            val MOBILE_LINK = "mobile-link"
        }
    }
}
