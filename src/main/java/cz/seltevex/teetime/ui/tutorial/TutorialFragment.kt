package cz.seltevex.teetime.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.squareup.otto.Subscribe

import cz.seltevex.teetime.MainActivityAnonymus
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentTutorialBinding
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LoggedIn
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.user.fragment.LoginFragment

class TutorialFragment : LoginFragment(), RadioSelectorListener {

    /**
     * Only valid once onCreateView has assigned viewModel; it is used after that, from clicks, bus
     * events and selections.
     */
    val tutorialViewModel: TutorialViewModel
        get() = viewModel as TutorialViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not just the view, so LoggedIn events still
        // arrive while the view is being recreated.
        BusProvider.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentTutorialBinding =
            FragmentTutorialBinding.inflate(inflater, container, false)

        // The view model is scoped to this fragment and stored in the base class's viewModel,
        // which tutorialViewModel casts back.
        val vm: TutorialViewModel by viewModels()
        viewModel = vm
        setupLoading(vm)

        binding.viewModel = vm
        binding.lifecycleOwner = viewLifecycleOwner

        binding.fbContainer.visibility = View.GONE
        binding.googleButtonWrap.visibility = View.GONE

        binding.noLoginButton.setOnClickListener {
            navigateToCountryOrToRoot(true)
        }
        binding.loginButton.setOnClickListener {
            vm.login()
        }
        binding.registrationButton.setOnClickListener {
            navigateTo(R.id.navigation_registration)
        }
        binding.passwordButton.setOnClickListener {
            navigateTo(R.id.navigation_password_reset)
        }
        binding.googleMuleButton.setOnClickListener {
            val signInIntent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
        binding.fbMuleButton.setOnClickListener {
            // The visible button forwards to the hidden fbButton so that button's own login flow
            // runs.
            binding.fbButton.performClick()
        }
        return binding.root
    }

    @Subscribe
    fun onLoggedIn(event: LoggedIn) {
        // A successful login always goes the signed-in way.
        navigateToCountryOrToRoot(false)
    }

    private fun navigateToCountryOrToRoot(anonymous: Boolean) {
        val countryId = Storage.homeCountryId
        // A missing id, or one of 0 or less, means no home country is chosen yet.
        if (countryId != null && countryId > 0) {
            val intent = Intent(context,
                if (anonymous) MainActivityAnonymus::class.java
                else MainActivitySigned::class.java
            )
            // Clears any copies of the target activity above it on the stack.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } else {
            tutorialViewModel.getCountries {
                // Pops this screen first so Back from country selection does not return to the
                // tutorial.
                findNavController().popBackStack()
                navigateTo(R.id.navigation_country_selection)
            }
        }
    }

    override fun onSelected(item: IBasicItem) {
        if (item is Country) {
            tutorialViewModel.submitCountry(item.id)
            val user = UserManager.getCurrent()
            // A missing user, or one with no idUser, is treated as anonymous.
            navigateToCountryOrToRoot(user?.idUser == null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

}
