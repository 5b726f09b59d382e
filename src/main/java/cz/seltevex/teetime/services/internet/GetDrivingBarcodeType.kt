/*
 * Gson TypeToken that keeps the generic argument so replies parse as GeneralObjectResponse of
 * DrivingBarcode.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.model.DrivingBarcode
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse

class GetDrivingBarcodeType : TypeToken<GeneralObjectResponse<DrivingBarcode>>()
