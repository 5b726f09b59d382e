/*
 * Shows one wallet card in a data-bound layout. onCreateView inflates the binding, gets the
 * fragment-scoped view model, hooks it into the base class loading handling and fills its card
 * from the serialized argument; the binding observes through the view lifecycle. While the
 * fragment is resumed it locks the activity to portrait, and it releases that lock on pause.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentWalletDetailBinding
import cz.seltevex.teetime.model.WalletCard
import cz.seltevex.teetime.ui.user.viewmodel.WalletDetailViewModel

class WalletDetailFragment : BasicFragment() {

    lateinit var viewModel: WalletDetailViewModel

    companion object {
        /**
         * Argument key for a serializable WalletCard, read once in onCreateView.
         */
        val CARD_EXTRA = "CARD"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val binding = DataBindingUtil.inflate<FragmentWalletDetailBinding>(inflater, R.layout.fragment_wallet_detail, container, false)
        val vm: WalletDetailViewModel by viewModels()
        setupLoading(vm)
        viewModel = vm
        binding.viewModel = vm
        binding.lifecycleOwner = viewLifecycleOwner

        // Without this argument the view model's card is left untouched.
        if(arguments?.getSerializable(CARD_EXTRA) != null)
        {
            vm.card.value = arguments?.getSerializable(CARD_EXTRA) as WalletCard
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        // Resets to unspecified rather than restoring any orientation the activity had requested
        // before.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
