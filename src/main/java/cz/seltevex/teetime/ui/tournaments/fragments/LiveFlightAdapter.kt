/*
 * Renders a live-scoring flight as a mixed RecyclerView list of hole rows, a players row,
 * subtotals, headers, a close-round button, money evaluations and signature lines. setData
 * replaces the backing list and redraws every row. getItemViewType reads each item's type code,
 * onCreateViewHolder picks a holder class for that code, and onBindViewHolder picks the bind call
 * by holder class and casts the item to the matching ViewType subclass. Clicks from holes, player
 * cells, the close button and sign buttons all go back through the one clickListener. Every row
 * type has fixed slots for at most four golfers, filled by index.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvLivePlayerCellBinding
import cz.seltevex.teetime.databinding.RvLiveSignaturelineCellBinding
import cz.seltevex.teetime.databinding.RvLiveSubtotalCellBinding
import cz.seltevex.teetime.databinding.RvLivescoreCellBinding
import cz.seltevex.teetime.databinding.RvMoneyEvalItemBinding
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.model.ScoringGolfer
import cz.seltevex.teetime.model.SigningPair
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringFlightViewModel
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.HeaderItem

/**
 * The context supplies colours and drawables for the inner holders, and skinsMode is passed to
 * every players row.
 */
class LiveFlightAdapter(val clickListener : ClickListener<LiveScoringFlightViewModel.ViewType>, val context : Context, val skinsMode : Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Owned by the adapter; setData copies into it instead of keeping the caller's list.
	 */
	var items = arrayListOf<LiveScoringFlightViewModel.ViewType>()

	/**
	 * The list is cleared before the copy, so a call with an empty list leaves no rows.
	 * notifyDataSetChanged rebinds every visible row with no diffing.
	 */
	fun setData(items : List<LiveScoringFlightViewModel.ViewType>) {
		this.items.clear()
		this.items.addAll(items)
		notifyDataSetChanged()
	}

	override fun getItemViewType(position : Int) : Int {
		// This code must be one of the ViewType constants handled below, or the row gets an empty
		// holder.
		return items[position].type
	}

	override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
		if (viewType == LiveScoringFlightViewModel.ViewType.TYPE_HOLE)
			// The click reports items[pos], so the hole sent is whatever sits at that position in
			// the list when the click happens.
			return HoleViewHolder(RvLivescoreCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen { pos, _ -> clickListener.onClick(items[pos]) }
		if (viewType == LiveScoringFlightViewModel.ViewType.TYPE_PLAYERS)
			return PlayersViewHolder(RvLivePlayerCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		if (viewType == LiveScoringFlightViewModel.ViewType.TYPE_SUBTOTAL)
			return SubtotalViewHolder(RvLiveSubtotalCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		if (viewType == LiveScoringFlightViewModel.ViewType.TYPE_HEADER)
			return FormAdapter.HeaderViewHolder(RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		if (viewType == LiveScoringFlightViewModel.ViewType.TYPE_BUTTON)
			return FormAdapter.ButtonViewHolder(RvFormButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		if (viewType == LiveScoringFlightViewModel.ViewType.TYPE_EVAL)
			return EvaluationViewHolder(RvMoneyEvalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		if (viewType == LiveScoringFlightViewModel.ViewType.TYPE_SIGNATURE)
			return SignatureLineViewHolder(RvLiveSignaturelineCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		// Any unknown type code falls back to an empty item inflated with the adapter's context.
		return EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false))
	}

	override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
		val item = items[position]
		// Each branch casts the item to the subclass paired with its holder, so an item's type
		// code must agree with its class or the cast throws. An EmptyViewHolder matches no branch
		// and is left unbound.
		when (holder) {
			is FormAdapter.HeaderViewHolder -> holder.bind(HeaderItem((item as LiveScoringFlightViewModel.ViewType.Header).text))
			is FormAdapter.ButtonViewHolder -> holder.bind(
					ButtonItem((item as LiveScoringFlightViewModel.ViewType.CloseRound).text), object : BasicClickListener {
				// Sends the CloseRound item itself, not a new value.
				override fun onClick() {
					clickListener.onClick(item)
				}
			})
			is HoleViewHolder -> holder.bind((item as LiveScoringFlightViewModel.ViewType.Hole).hole)
			is SubtotalViewHolder -> holder.bind(item as LiveScoringFlightViewModel.ViewType.Subtotal)
			is EvaluationViewHolder -> holder.bind(item as LiveScoringFlightViewModel.ViewType.Evaluation)
			is PlayersViewHolder -> holder.bind((item as LiveScoringFlightViewModel.ViewType.Players).players, skinsMode, clickListener)
			is SignatureLineViewHolder -> (item as LiveScoringFlightViewModel.ViewType.SignatureLine).let { holder.bind(it.players, it.pairs, it.currentGolferId, clickListener) }
		}
	}

	override fun getItemCount() : Int = items.size

	inner class HoleViewHolder(val binding : RvLivescoreCellBinding) : RecyclerView.ViewHolder(binding.root) {
		/**
		 * The hole item supplies the results and the players. Index i in playerResults must line
		 * up with index i in players.
		 */
		fun bind(item : LiveScoringHoleViewModel) {
			binding.viewModel = item
			binding.nettoMode = item.nettoMode
			// Example in skins mode: scores 0,0,0 with a bet of 5 show the wrap, while any nonzero
			// score or a bet of 0 hide it. Because the bet is read from playerResults[0], skins
			// mode needs at least one result.
			if (item.skinsMode) {
				// The current bet is shown only while nobody has scored this hole yet
				if (item.playerResults.all { it.score == 0 } && item.playerResults[0].skinsCurrentBet > 0)
					binding.currentBetWrap.visibility = View.VISIBLE
				else
					binding.currentBetWrap.visibility = View.GONE
			}
			else {
				binding.currentBetWrap.visibility = View.GONE
			}
			// The four slots are unrolled copies of each other. Each one reads editability from
			// the golfer at the same index, cast to ScoringGolfer. A skins winner gets a black
			// circle with white text. Otherwise the background is cleared, because recycled rows
			// would keep an old circle, and the text takes the result type's colour. The netto
			// label always uses the result type's colour.
			if (item.playerResults.size > 0) {
				val result = item.playerResults[0]

				binding.is1Editable = (item.players[0] as ScoringGolfer).editable
				binding.result1 = result
				if (result.skinsWon) {
					binding.result1Label.background = ContextCompat.getDrawable(context, R.drawable.black_circle)
					binding.result1Label.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
				}
				else {
					binding.result1Label.background = null
					binding.result1Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
				}

				binding.netto1Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
			}
			// Same steps as the first slot, for the second golfer.
			if (item.playerResults.size > 1) {
				val result = item.playerResults[1]

				binding.is2Editable = (item.players[1] as ScoringGolfer).editable
				binding.result2 = result
				if (result.skinsWon) {
					binding.result2Label.background = ContextCompat.getDrawable(context, R.drawable.black_circle)
					binding.result2Label.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
				}
				else {
					binding.result2Label.background = null
					binding.result2Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
				}
				binding.netto2Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
			}
			// Same steps, for the third golfer.
			if (item.playerResults.size > 2) {
				val result = item.playerResults[2]

				binding.is3Editable = (item.players[2] as ScoringGolfer).editable
				binding.result3 = result
				if (result.skinsWon) {
					binding.result3Label.background = ContextCompat.getDrawable(context, R.drawable.black_circle)
					binding.result3Label.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
				}
				else {
					binding.result3Label.background = null
					binding.result3Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
				}
				binding.netto3Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
			}
			// Same steps, for the fourth golfer. Results past index 3 are never shown.
			if (item.playerResults.size > 3) {
				val result = item.playerResults[3]

				binding.is4Editable = (item.players[3] as ScoringGolfer).editable
				binding.result4 = result
				if (result.skinsWon) {
					binding.result4Label.background = ContextCompat.getDrawable(context, R.drawable.black_circle)
					binding.result4Label.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
				}
				else {
					binding.result4Label.background = null
					binding.result4Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
				}
				binding.netto4Label.setTextColor(ContextCompat.getColor(context, result.resultType.foregroundColor))
			}
			// Applies the bound values at once so a recycled row does not show stale data for a
			// frame.
			binding.executePendingBindings()
		}
	}

	inner class EvaluationViewHolder(val binding : RvMoneyEvalItemBinding) : RecyclerView.ViewHolder(binding.root) {
		/**
		 * The giving and receiving golfers are cast to IGolfer for the badges, and only their
		 * first names are shown as text.
		 */
		fun bind(item : LiveScoringFlightViewModel.ViewType.Evaluation) {
			binding.amount = item.eval.amountToGive
			binding.golferGivingBadge.setupForGolfer(item.eval.golferGiving as IGolfer)
			binding.golferReceivingBadge.setupForGolfer(item.eval.golferReceiving as IGolfer)
			binding.golferGivingName.text = item.eval.golferGiving.firstName
			binding.golferReceivingName.text = item.eval.golferReceiving.firstName
			binding.executePendingBindings()
		}
	}

	inner class SubtotalViewHolder(val binding : RvLiveSubtotalCellBinding) : RecyclerView.ViewHolder(binding.root) {
		/**
		 * Only the first four values are used, and a slot whose index is past values.size is not
		 * reassigned.
		 */
		fun bind(item : LiveScoringFlightViewModel.ViewType.Subtotal) {
			binding.name = item.name
			if (item.values.size > 0)
				binding.result1 = item.values[0]
			if (item.values.size > 1)
				binding.result2 = item.values[1]
			if (item.values.size > 2)
				binding.result3 = item.values[2]
			if (item.values.size > 3)
				binding.result4 = item.values[3]
			binding.executePendingBindings()
			binding.executePendingBindings()
		}
	}

	inner class PlayersViewHolder(val binding : RvLivePlayerCellBinding) : RecyclerView.ViewHolder(binding.root) {
		/**
		 * Fills up to four golfer slots by index and sets the skins flag for the layout.
		 */
		fun bind(item : List<ScoringGolfer>, skinsMode : Boolean, clickListener : ClickListener<LiveScoringFlightViewModel.ViewType>) {
			if (item.size > 0)
				binding.golfer1 = item[0]
			if (item.size > 1)
				binding.golfer2 = item[1]
			if (item.size > 2)
				binding.golfer3 = item[2]
			if (item.size > 3)
				binding.golfer4 = item[3]

			binding.skinsMode = skinsMode
			// Each wrap click sends a new Player value for the golfer at that index, read from the
			// list when clicked.
			binding.golfer1Wrap.setOnClickListener { clickListener.onClick(LiveScoringFlightViewModel.ViewType.Player(item[0])) }
			binding.golfer2Wrap.setOnClickListener { clickListener.onClick(LiveScoringFlightViewModel.ViewType.Player(item[1])) }
			binding.golfer3Wrap.setOnClickListener { clickListener.onClick(LiveScoringFlightViewModel.ViewType.Player(item[2])) }
			binding.golfer4Wrap.setOnClickListener { clickListener.onClick(LiveScoringFlightViewModel.ViewType.Player(item[3])) }
			binding.executePendingBindings()
		}
	}

	inner class SignatureLineViewHolder(val binding : RvLiveSignaturelineCellBinding) : RecyclerView.ViewHolder(binding.root) {
		// Shows the sign button for the current golfer's own card or for the cards he marks
		private fun configureButton(currentGolferId : Int, listener : ClickListener<LiveScoringFlightViewModel.ViewType>, view : ImageView, golfer : ScoringGolfer, list : List<SigningPair>) {
			// Hiding first means the button stays hidden whenever no later branch shows it,
			// including on a recycled row.
			view.visibility = View.GONE
			// A golfer with no signature record returns here, and the button stays hidden.
			val sign1 = golfer.signature ?: return
			// The click always sends MakeSign for this golfer. Disabling the view below is what
			// stops clicks in the locked state.
			view.setOnClickListener { listener.onClick(LiveScoringFlightViewModel.ViewType.MakeSign(golfer)) }
			// The current golfer's own card is checked against signedByPlayer; other cards are
			// checked against signedByMarker.
			if (golfer.id == currentGolferId) {
				// A closed signature shows a disabled lock. An open one shows unsign on red if
				// already signed, or sign otherwise.
				if (!sign1.isSignatureOpen) {
					view.setImageResource(R.drawable.ic_lock)
					view.setBackgroundResource(R.drawable.content_button)
					view.isEnabled = false
				}
				else {
					if (sign1.signedByPlayer) {
						view.setImageResource(R.drawable.ic_unsign)
						view.setBackgroundResource(R.drawable.content_button_red)
						view.isEnabled = true
					}
					else {
						view.setImageResource(R.drawable.ic_sign)
						view.setBackgroundResource(R.drawable.content_button)
						view.isEnabled = true
					}
				}
				view.visibility = View.VISIBLE
			}
			else {
				// Only pairs where the current golfer is the marker count, and one must name this
				// golfer. Example: with pair (marker 7, golfer 3) and current golfer 7, golfer 3's
				// button shows and golfer 5's stays hidden. Duplicate pairs only repeat the same
				// setup.
				for (pair in list.filter { it.idMarker == currentGolferId }) {
					if (golfer.id != pair.idGolfer)
						continue
					if (!sign1.isSignatureOpen) {
						view.setImageResource(R.drawable.ic_lock)
						view.setBackgroundResource(R.drawable.content_button)
						view.isEnabled = false
					}
					else {
						if (sign1.signedByMarker) {
							view.setImageResource(R.drawable.ic_unsign)
							view.setBackgroundResource(R.drawable.content_button_red)
							view.isEnabled = true
						}
						else {
							view.setImageResource(R.drawable.ic_sign)
							view.setBackgroundResource(R.drawable.content_button)
							view.isEnabled = true
						}
					}
					view.visibility = View.VISIBLE
				}
			}
		}

		/**
		 * Each of the four slots binds its golfer and sets up its own button on its own.
		 */
		fun bind(golfers : List<ScoringGolfer>, pairs : List<SigningPair>, currentGolferId : Int, clickListener : ClickListener<LiveScoringFlightViewModel.ViewType>) {
			if (golfers.size > 0) {
				binding.golfer1 = golfers[0]
				configureButton(currentGolferId, clickListener, binding.button1, golfers[0], pairs)
			}
			if (golfers.size > 1) {
				binding.golfer2 = golfers[1]
				configureButton(currentGolferId, clickListener, binding.button2, golfers[1], pairs)
			}
			if (golfers.size > 2) {
				binding.golfer3 = golfers[2]
				configureButton(currentGolferId, clickListener, binding.button3, golfers[2], pairs)
			}
			if (golfers.size > 3) {
				binding.golfer4 = golfers[3]
				configureButton(currentGolferId, clickListener, binding.button4, golfers[3], pairs)
			}
			// Pushes the golfer bindings to the views now, after all the buttons are set up.
			binding.executePendingBindings()
		}
	}
}
