package cz.seltevex.teetime.services.bus

/**
 * Posted after the user's profile picture was changed.
 */
class UpdateProfilePicture : AppEvent()
