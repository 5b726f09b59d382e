/*
 * Shows the driving-range barcode screen bound to DrivingBarcodeViewModel and makes the code easy
 * to scan. While the fragment is resumed it forces full screen brightness and portrait
 * orientation. On pause it restores the brightness saved at creation and releases the orientation
 * lock.
 */
package cz.seltevex.teetime.ui.driving

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.databinding.FragmentDrivingBarcodeBinding

class DrivingBarcodeFragment : BasicFragment() {
    private val viewModel: DrivingBarcodeViewModel by viewModels()
    private lateinit var binding: FragmentDrivingBarcodeBinding

    /**
     * Captured in onCreate, before onResume raises it, so that onPause can put back the window's
     * own value. A negative value means the window follows the system brightness.
     */
    private var initialBrightness: Float = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDrivingBarcodeBinding.inflate(inflater, container, false)
        viewModel.apply {
            setupLoading(this)
            binding.viewModel = this
            // Uses the view's lifecycle rather than the fragment's, so bindings stop updating once
            // the view is destroyed.
            binding.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        initialBrightness = requireActivity().window.attributes.screenBrightness
    }

    override fun onResume() {
        super.onResume()
        // The attributes are copied, changed and assigned back, because the window applies new
        // values only on assignment.
        val layoutParams = requireActivity().window.attributes
        layoutParams.screenBrightness = 1.0f
        requireActivity().window.attributes = layoutParams

        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        val layoutParams = requireActivity().window.attributes
        layoutParams.screenBrightness = initialBrightness
        requireActivity().window.attributes = layoutParams
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
    }
}
