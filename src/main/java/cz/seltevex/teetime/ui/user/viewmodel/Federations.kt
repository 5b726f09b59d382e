package cz.seltevex.teetime.ui.user.viewmodel

/**
 * Organization ids of the two federations whose members get the federation card (My CGF / My
 * SKGA). Same values as GolfOrganization's; typed Long like Profile.idFederation.
 */
const val CGF_ID: Long = 66705618
const val SKGA_ID: Long = 37038572
