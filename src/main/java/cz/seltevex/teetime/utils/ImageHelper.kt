/*
 * Reads an image from a content Uri and decodes it. It shrinks the image so neither side exceeds
 * 1024 px, keeping the aspect ratio. The result is JPEG-encoded at quality 100 and returned as
 * Base64 text. Returns null when the stream cannot be opened or the bitmap cannot be decoded.
 */
package cz.seltevex.teetime.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlin.math.max

class ImageHelper {

    companion object {
        fun getResizedImageBase64(imageUri: Uri, context: Context): String? {
            context.contentResolver.openInputStream(imageUri)?.use { inputStream ->
                val bitmap = BitmapFactory.decodeStream(inputStream) ?: return null

                // For a 3000x2000 image the ratio is 2.93, which gives 1024x682. Images whose
                // sides are all 1024 px or less keep their size.
                val ratio = max(bitmap.width / 1024f, bitmap.height / 1024f)
                val resizedBitmap = if (ratio > 1) {
                    Bitmap.createScaledBitmap(bitmap, (bitmap.width / ratio).toInt(), (bitmap.height / ratio).toInt(), true)
                } else {
                    bitmap
                }

                val byteArrayOutputStream = ByteArrayOutputStream()
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val byteArray = byteArrayOutputStream.toByteArray()

                // Base64.DEFAULT wraps the output with line breaks.
                return Base64.encodeToString(byteArray, Base64.DEFAULT)
            }
            return null
        }
    }
}
