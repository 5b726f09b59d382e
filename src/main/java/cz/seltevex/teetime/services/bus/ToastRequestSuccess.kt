package cz.seltevex.teetime.services.bus

/**
 * Asks the current activity to show message as a success toast.
 */
class ToastRequestSuccess(val message: String) : AppEvent()
