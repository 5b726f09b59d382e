/*
 * Shows a list of menu rows taken from MyGolfViewModel in a RecyclerView and turns a tap on each
 * row type into navigation or an external app launch. onCreateView inflates the layout and creates
 * the view model. It stores the view model in a field and hands its rows to MyGolfAdapter, which
 * reports taps back through onClick. The personal-page and played-games rows pass the view model's
 * golferId as an argument, so onClick depends on the viewModel field set in onCreateView.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.golfer.fragment.PersonalFragment
import cz.seltevex.teetime.ui.golfer.fragment.PlayedGamesFragment
import cz.seltevex.teetime.ui.user.viewmodel.MyGolfViewModel

class MyGolfFragment : BasicFragment(), ClickListener<MyGolfViewModel.ViewType> {

	private lateinit var viewModel: MyGolfViewModel
	private lateinit var adapter: MyGolfAdapter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
			inflater,
			R.layout.fragment_recyclerview,
			container,
			false
		)
		val rvMyGolf = binding.recyclerView
		// Delegating to viewModels() scopes the instance to this fragment, so the same view model
		// comes back after a configuration change.
		val viewModel: MyGolfViewModel by viewModels()

		binding.viewModel = viewModel
		binding.lifecycleOwner = viewLifecycleOwner
		adapter = MyGolfAdapter(this, requireContext())
		rvMyGolf.adapter = adapter
		rvMyGolf.layoutManager = LinearLayoutManager(activity)

		// onClick reads golferId through this lateinit field, so it must be assigned before any
		// row can be tapped.
		this.viewModel = viewModel

		// The rows are handed over once, when the view is created.
		adapter.setData(viewModel.rows)

		return binding.root
	}

	override fun onClick(value: MyGolfViewModel.ViewType) {
		when (value) {
			is MyGolfViewModel.ViewType.capacities -> navigateTo(R.id.navigation_capacities)
			is MyGolfViewModel.ViewType.hcpHistory -> navigateTo(R.id.navigation_hcp_history)
			is MyGolfViewModel.ViewType.playingHcp -> navigateTo(R.id.navigation_playinghcp)
			is MyGolfViewModel.ViewType.ownGame -> if (Storage.ownGame == null) {
				// With no own game in Storage, a new one is started first.
				navigateTo(R.id.navigation_new_owngame)
			} else {
				// An existing own game goes straight to scoring.
				navigateTo(R.id.navigation_owngame_score)
			}
			// Opens the rules app if installed, otherwise its store page
			is MyGolfViewModel.ViewType.rules -> try {
				val pm = context?.packageManager
				// If startActivity runs, let yields Unit, which is non-null, so the store fallback
				// is skipped. If pm is null or there is no launch intent, the expression is null
				// and the store page opens instead.
				if (pm == null || pm.getLaunchIntentForPackage("com.randa.android")?.let {
						startActivity(
							it
						)
					} == null) {
					val intent = Intent(Intent.ACTION_VIEW)
					// Added because the intent may be started from a context that is not an
					// activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					intent.data = Uri.parse("market://details?id=com.randa.android")
					context?.startActivity(intent)
				}
			} catch (e: PackageManager.NameNotFoundException) {
				// Same store-page fallback as above, used when the package lookup throws.
				val intent = Intent(Intent.ACTION_VIEW)
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				intent.data = Uri.parse("market://details?id=com.randa.android")
				context?.startActivity(intent)
			}
			is MyGolfViewModel.ViewType.personalPage -> navigateTo(
				R.id.navigation_personal,
				bundleOf(PersonalFragment.GOLFER_ID to viewModel.golferId)
			)
			is MyGolfViewModel.ViewType.playedGames -> navigateTo(
				R.id.navigation_played_games,
				bundleOf(PlayedGamesFragment.GOLFER_ID to viewModel.golferId)
			)
			else -> {}
		}
	}
}
