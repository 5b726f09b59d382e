/*
 * Shows a password reset form bound to PasswordResetViewModel. onCreateView passes the view model
 * to setupLoading and binds it to the layout. It wires the reset button so that the view model's
 * reset receives a callback that navigates back.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentPasswordResetBinding
import cz.seltevex.teetime.ui.user.viewmodel.PasswordResetViewModel

class PasswordResetFragment : cz.seltevex.teetime.BasicFragment() {

	lateinit var viewModel: PasswordResetViewModel

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		val binding = DataBindingUtil.inflate<FragmentPasswordResetBinding>(
			inflater,
			R.layout.fragment_password_reset, container, false
		)

		val viewModel: PasswordResetViewModel by viewModels()

		setupLoading(viewModel)
		this.viewModel = viewModel
		binding.viewModel = viewModel
		binding.lifecycleOwner = viewLifecycleOwner
		// navigateUp runs only when the view model invokes the callback, so the form stays open
		// until reset calls it.
		binding.resetButton.setOnClickListener { viewModel.reset { findNavController().navigateUp() } }

		return binding.root
	}
}
