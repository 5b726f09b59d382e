/*
 * Runs a Gopass login screen by inflating a data-bound layout, tying it to a fragment-scoped view
 * model and sending login clicks to that view model. When the view model publishes cards, a single
 * card is registered at once, while several open a picker whose choice returns through onSelected;
 * both paths navigate up after registration's callback.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentLoginGopassBinding
import cz.seltevex.teetime.model.GopassCard
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel

class LoginGopassFragment : BasicFragment(), RadioSelectorListener {
    lateinit var viewModel: LoginGopassViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<FragmentLoginGopassBinding>(
                inflater,
                R.layout.fragment_login_gopass,
                container,
                false
            )
        // Kept in a field as well, because onSelected runs after onCreateView returns and needs
        // the same instance.
        val viewModel: LoginGopassViewModel by viewModels()
        this.viewModel = viewModel
        setupLoading(viewModel)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.cards.observe(viewLifecycleOwner) { cards ->
            if (cards != null) {
                // A null or empty list does nothing, leaving the user on this screen.
                if (cards.size == 1) {
                    viewModel.registerCard(cards[0]) { navigateUp() }
                } else if (cards.size > 1) {
                    openPicker(cards, this)
                }
            }
        }
        binding.loginButton.setOnClickListener { viewModel.login() }
        return binding.root
    }

    override fun onSelected(item: IBasicItem) {
        // Items that are not a GopassCard are ignored, so the screen stays open.
        if (item is GopassCard) viewModel.registerCard(item) {
            navigateUp()
        }
    }
}
