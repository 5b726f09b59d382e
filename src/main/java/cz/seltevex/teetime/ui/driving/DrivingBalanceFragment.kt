/*
 * Shows the signed-in golfer's credit at the chosen driving range as a form list. The list comes
 * from DrivingBalanceViewModel.formItems, and the balance is downloaded again in every onResume.
 * The next button opens the purchase summary. A tap on a ButtonItem row picks the withdraw route
 * from DrivingProvider.shared.iotFlow: the QR scanner, which needs the camera permission to be
 * held or granted first, or the barcode screen. Radio selections reported by the adapter are
 * ignored.
 */
package cz.seltevex.teetime.ui.driving

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.localized

/**
 * Credit at the chosen driving range. Next buys more credit; the withdraw button gives balls out
 * of the credit: by QR scan at a ball machine on IoT courses, by the dispenser barcode elsewhere.
 */
class DrivingBalanceFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    private lateinit var viewModel: DrivingBalanceViewModel
    private lateinit var adapter: FormAdapter

    /**
     * Registered as a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires. If the user denies the permission, nothing happens and the user stays
     * on this screen.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) navigateTo(R.id.navigation_driving_qr)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The model is scoped to this fragment. It is stored in the lateinit field only here, and
        // onResume, which runs after onCreateView, is the first other reader of that field.
        val model: DrivingBalanceViewModel by viewModels()
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewContinuableBinding>(
            inflater,
            R.layout.fragment_recyclerview_continuable, container, false
        )
        binding.viewModel = model
        binding.lifecycleOwner = viewLifecycleOwner

        // The fragment is passed twice, once as the click listener and once as the radio listener,
        // which is why it implements both interfaces.
        adapter = FormAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(model)
        viewModel = model

        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // does not add a second observer that feeds the adapter.
        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        // The next button always leads to the purchase summary, whatever the current balance is.
        binding.nextButton.text = localized(R.string.BUY_CREDIT)
        binding.nextButton.setOnClickListener {
            navigateTo(R.id.navigation_driving_summary)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Also after a purchase of the IoT flow, which returns here.
        viewModel.downloadBalance()
    }

    /**
     * Only ButtonItem rows act on a tap. Taps on every other FormItem type are dropped.
     */
    override fun onClick(value: FormItem) {
        if (value is ButtonItem) {
            if (DrivingProvider.shared.iotFlow) {
                // If the permission is already granted, the QR screen opens at once. Otherwise the
                // launcher asks for it, and its callback navigates only when the answer is yes.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    navigateTo(R.id.navigation_driving_qr)
                } else {
                    cameraPermission.launch(Manifest.permission.CAMERA)
                }
            } else {
                navigateTo(R.id.navigation_driving_barcode)
            }
        }
    }

    /**
     * Left empty, so a radio selection in this list changes nothing.
     */
    override fun onSelected(item: IBasicItem) {
    }
}
