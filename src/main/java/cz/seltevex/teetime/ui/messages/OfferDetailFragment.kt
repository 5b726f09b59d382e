/*
 * Shows the details of one partner offer. It reads a PartnerOffer from the fragment arguments
 * under OFFER and puts it into the view model's offer value, which the data-bound layout displays.
 * It also uses the offer title as the action bar title. The action button opens the offer's link
 * in a browser: links starting with "http" open as they are, and other links are appended to a web
 * address built from the offer id.
 */
package cz.seltevex.teetime.ui.messages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentOfferDetailBinding
import cz.seltevex.teetime.model.PartnerOffer

class OfferDetailFragment : BasicFragment() {

    override fun allowBackNavigationAttempt(): Boolean {
        return true
    }

    companion object {
        /**
         * Argument key under which the caller must store a Serializable PartnerOffer.
         */
        val OFFER = "OFFER"
    }

    private lateinit var viewModel: OfferDetailViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentOfferDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_offer_detail, container, false
        )
        val viewModel: OfferDetailViewModel by viewModels()
        binding.viewModel = viewModel
        // Lets the layout observe the view model's live values for as long as the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        // Kept in the field so that the view model is reachable outside onCreateView.
        this.viewModel = viewModel

        val view = binding.root
        val bundle = arguments?.getSerializable(OFFER)

        // Without this argument the offer stays unset, the title is unchanged and the button does
        // nothing; a value of any other type makes the cast below throw.
        bundle?.let {
            val offer = it as PartnerOffer
            viewModel.offer.value = offer
            val actionBar = (activity as AppCompatActivity).supportActionBar
            actionBar?.setTitle(offer.title)
        }

        binding.actionButton.setOnClickListener {
            viewModel.offer.value?.let{ offer ->
                offer.linkUrl?.let { url ->
                    if (url.startsWith("http")) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } else {
                        // Relative links are resolved against the offer page on the web
                        viewModel.offer.value?.id?.let{
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.partner-portal.example/specialni-nabidka/${it}/$url")))
                        }
                    }
                }
            }

        }

        return view
    }
}
