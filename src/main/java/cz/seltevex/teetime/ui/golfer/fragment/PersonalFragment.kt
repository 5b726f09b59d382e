/*
 * Shows one golfer's details as a scrolling list. onCreateView binds a PersonalViewModel, starts
 * its download for the golfer id from the arguments, and passes every emission of its rows into
 * PersonalAdapter. Clicks on rows return through onClick as a ViewType, which becomes a view-model
 * action, a navigation, a photo dialog or a year picker. The picker's choice returns through
 * onSelected and is written to the view model's year. viewModel is set only at the end of
 * onCreateView, so both callbacks need the view to have been created.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.golfer.PersonalAdapter
import cz.seltevex.teetime.ui.golfer.YearItem
import cz.seltevex.teetime.ui.golfer.viewmodel.PersonalViewModel

class PersonalFragment : BasicFragment(), ClickListener<PersonalViewModel.ViewType>, RadioSelectorListener {
	companion object {
		val GOLFER_ID = "GOLFER_ID"
	}

	private lateinit var viewModel: PersonalViewModel
	private lateinit var adapter: PersonalAdapter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_recyclerview,
			container,
			false
		)

		val model: PersonalViewModel by viewModels()
		setupLoading(model)
		binding.viewModel = model
		binding.lifecycleOwner = viewLifecycleOwner
		val view = binding.root

		val recyclerView = binding.recyclerView
		adapter = PersonalAdapter(this, requireContext())
		recyclerView.adapter = adapter
		recyclerView.layoutManager = LinearLayoutManager(activity)

		// With no arguments bundle the id is -1; a bundle lacking the key gives 0 from getInt.
		model.download(arguments?.getInt(GOLFER_ID) ?: -1)
		// The action bar title follows the golfer's reversed name only when isUserPresent returns
		// false.
		if (!model.isUserPresent()) {
			model.golfer.observe(viewLifecycleOwner) { golfer ->
				(activity as AppCompatActivity).supportActionBar?.title = golfer?.fullNameReversed
			}
		}
		model.rows.observe(viewLifecycleOwner) {
			adapter.setData(it)
		}

		viewModel = model
		return view
	}

	override fun onClick(value: PersonalViewModel.ViewType) {
		when(value) {
			is PersonalViewModel.ViewType.yearPicker -> {
				openPicker(value.years.map { YearItem(it, it.toString())}, this)
			}
			is PersonalViewModel.ViewType.removeFriend -> {
				viewModel.removeFriend()
			}
			is PersonalViewModel.ViewType.addFriend -> {
				viewModel.addFriend()
			}
			is PersonalViewModel.ViewType.playedGamesLink -> {
				navigateTo(R.id.navigation_played_games, bundleOf(PlayedGamesFragment.GOLFER_ID to viewModel.idGolfer))
			}
			is PersonalViewModel.ViewType.bio -> {
				// The photo dialog opens only when the loaded golfer has an image url; otherwise
				// the click does nothing.
				viewModel.golfer.value?.image?.url?.let { url ->
					val fragment = GolferPhotoFragment()
					fragment.url = url
					fragment.show(parentFragmentManager, null)
				}
			}
			else -> {}
		}
	}

	override fun onSelected(item: IBasicItem) {
		when (item) {
			is YearItem -> {
				// Only YearItem selections are handled; their id becomes the selected year.
				viewModel.year.value = item.id
			}
		}
	}
}
