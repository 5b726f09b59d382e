package cz.seltevex.teetime.services.bus

/**
 * Asks the current activity to show message as an info toast.
 */
class ToastRequestInfo(val message: String) : AppEvent()
