/*
 * Renders text as a QR code or a Code 128 barcode into an ARGB bitmap. ZXing builds a bit matrix,
 * and each cell is copied into a pixel as black or white. If encoding fails, the error is printed
 * and the unpainted bitmap is still returned.
 */
package cz.seltevex.teetime.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

object BarcodeHelper {

    /**
     * dimen sets both width and height in pixels, and the matrix is requested at that same size,
     * so each x,y maps one to one onto a pixel.
     */
    fun generateQRCode(text: String, dimen: Int = 300): Bitmap {
        val bmp = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.ARGB_8888)
        val writer = MultiFormatWriter()
        try {
            val bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, dimen, dimen)

            for (x in 0 until dimen) {
                for (y in 0 until dimen) {
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: Exception) {
            print("generateQRCode: ${e.message}")
        }
        return bmp
    }

    fun generateEAN(text: String): Bitmap {
        val bmp = Bitmap.createBitmap(500, 200, Bitmap.Config.ARGB_8888)
        val writer = MultiFormatWriter()
        try {
            // Encodes as Code 128 at a fixed 500 by 200, the same bounds the loops below walk.
            val bitMatrix = writer.encode(text, BarcodeFormat.CODE_128, 500, 200)

            for (x in 0 until 500) {
                for (y in 0 until 200) {
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: Exception) {
            print("generateQRCode: ${e.message}")
        }
        return bmp
    }

}
