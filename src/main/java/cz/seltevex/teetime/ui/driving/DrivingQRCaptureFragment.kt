/*
 * Shows a back-camera preview and scans each analysis frame with ML Kit until a barcode value is
 * read. Once the camera provider is ready, bindPreview binds the preview and analysis use cases to
 * this fragment. The analyzer reports the value through ScanningResultListener, which stops
 * analysis and opens the confirmation dialog in submitQrCode. Confirming calls
 * viewModel.withdrawBalls and then showConfirmation, while closing or cancelling the dialog calls
 * bindPreview again so scanning resumes. An orientation listener keeps the analysis rotation
 * current, and onDestroy disables it and shuts down the analysis thread.
 */
package cz.seltevex.teetime.ui.driving

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.media.Image
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.common.InputImage

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentDrivingQrBinding

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DrivingQRCaptureFragment : BasicFragment() {
    private lateinit var viewModel: DrivingQRCaptureViewModel
    private lateinit var binding: FragmentDrivingQrBinding
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Nullable so that each bindPreview call can disable the listener from the previous binding
     * before creating a new one.
     */
    private var orientationListener: OrientationEventListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel: DrivingQRCaptureViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding = FragmentDrivingQrBinding.inflate(inflater, container, false)
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraExecutor = Executors.newSingleThreadExecutor()
        // The listener runs on the main thread once the future has completed, so get() returns the
        // provider without blocking.
        cameraProviderFuture.addListener(Runnable { bindPreview(cameraProviderFuture.get()) }, ContextCompat.getMainExecutor(requireContext()))
        return binding.root
    }

    /**
     * Runs when the provider first becomes ready and again after the dialog is dismissed;
     * unbindAll clears the previous use cases so a rebind doesn't add to them.
     */
    private fun bindPreview(cameraProvider : ProcessCameraProvider?) {
        // The provider future can complete after the fragment is detached, and requireContext
        // below would then throw.
        if (!isAdded) {
            return
        }

        cameraProvider?.unbindAll()

        val preview : Preview = Preview.Builder().build()
        val cameraSelector : CameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer still holds one, so
        // scanning always works on the newest frame.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(binding.cameraPreview.width, binding.cameraPreview.height))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // Keeps the analysis rotation in line with how the device is held
        orientationListener?.disable()
        val orientationEventListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                // Maps device tilt in degrees to a Surface rotation; for example, 100 falls in
                // 45..134 and gives ROTATION_270, while 350 or the unknown value -1 falls to
                // ROTATION_0.
                val rotation: Int = when (orientation) {
                    in 45..134 -> Surface.ROTATION_270
                    in 135..224 -> Surface.ROTATION_180
                    in 225..314 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                imageAnalysis.targetRotation = rotation
            }
        }
        orientationEventListener.enable()
        orientationListener = orientationEventListener

        // The callback is posted to the UI thread. clearAnalyzer runs before unbindAll so that no
        // further frames reach the analyzer once a value has been accepted.
        val barcodeAnalyzer = MLKitBarcodeAnalyzer(object : ScanningResultListener {
            override fun onScanned(result: String) {
                requireActivity().runOnUiThread(Runnable {
                    imageAnalysis.clearAnalyzer()
                    cameraProvider?.unbindAll()
                    submitQrCode(result)
                })
            }
        })
        imageAnalysis.setAnalyzer(cameraExecutor, barcodeAnalyzer)
        preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
        // Binding to the fragment lifecycle makes CameraX start and stop the camera along with the
        // fragment.
        cameraProvider?.bindToLifecycle(this, cameraSelector, imageAnalysis, preview)
    }

    interface ScanningResultListener {
        fun onScanned(result: String)
    }

    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        // Shuts down the single thread that runs the analyzer.
        cameraExecutor.shutdown()
    }

    class MLKitBarcodeAnalyzer(private val listener: ScanningResultListener) : ImageAnalysis.Analyzer {
        /**
         * Set before a scan starts and cleared in both the success and failure listeners, so only
         * one ML Kit request runs at a time.
         */
        private var isScanning: Boolean = false

        @SuppressLint("UnsafeOptInUsageError")
        override fun analyze(imageProxy: ImageProxy) {
            val mediaImage: Image = imageProxy.image ?: return

            if (isScanning) {
                return
            }

            // Passing the frame's rotation lets ML Kit read codes upright whatever the sensor
            // orientation.
            val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            // A new scanner client is made for each frame and closed in the complete listener,
            // which runs after either success or failure.
            val scanner = com.google.mlkit.vision.barcode.BarcodeScanning.getClient()

            isScanning = true

            scanner
            .process(inputImage)
            .addOnSuccessListener { barcodes ->
                barcodes
                ?.firstOrNull()?.rawValue
                ?.run {
                    Log.d("Barcode", this)
                    listener.onScanned(this)
                }

                isScanning = false
                // Closing the proxy returns the frame buffer so that CameraX can deliver later
                // frames.
                imageProxy.close()
            }
            .addOnFailureListener { _ ->
                isScanning = false
                imageProxy.close()
            }
            .addOnCompleteListener { _ ->
                scanner.close()
            }
        }
    }

    /**
     * Withdraw sends the scanned code to the view model. Close or cancel rebinds the camera
     * through the already completed provider future.
     */
    fun submitQrCode(code: String) {
        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> viewModel.withdrawBalls(code) { showConfirmation() }
                DialogInterface.BUTTON_NEGATIVE -> bindPreview(cameraProviderFuture.get())
            }
        }

        val builder: android.app.AlertDialog.Builder? = android.app.AlertDialog.Builder(this.view?.context)
        builder?.setTitle(R.string.WARNING)?.setMessage(R.string.DRIVING_CONFIRM_BASKET_PLACED)?.setPositiveButton(R.string.WITHDRAW, dialogClickListener)?.setNegativeButton(R.string.CLOSE, dialogClickListener)
            ?.setOnCancelListener { bindPreview(cameraProviderFuture.get()) }?.show()
    }

    fun showConfirmation() {
        val dialogClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                // The neutral button leaves this screen through navigateUp, which ends the scan
                // flow.
                DialogInterface.BUTTON_NEUTRAL -> navigateUp()
            }
        }

        val builder: android.app.AlertDialog.Builder? = android.app.AlertDialog.Builder(this.view?.context)
        builder?.setTitle(R.string.WITHDRAWAL_REQUESTED)?.setNeutralButton(R.string.CLOSE, dialogClickListener)?.show()
    }
}
