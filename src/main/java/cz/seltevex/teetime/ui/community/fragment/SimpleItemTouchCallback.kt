/*
 * Adds drag and drop to the startlist grid. Only golfer cells can be picked up. During a drag,
 * onMoved just records the source and target positions and dims the target at half opacity,
 * without reordering anything. When the drag is released, onSelectedChanged applies the move once:
 * a golfer dropped on an empty slot or on another golfer is swapped in the adapter list and the
 * view model is told. The stored positions are then cleared.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.model.DummyGolfer
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel.ViewType.dummyGolfer
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel.ViewType.golfer
import java.util.Collections

/**
 * The drag and swipe flags passed here are overridden for each holder by getMovementFlags.
 */
class SimpleItemTouchCallback(
    private val fragment: CommunityStartlistEditFragment,
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
    0
) {
    /**
     * Positions and target view for the current drag; they are cleared on release so the next drag
     * starts fresh.
     */
    private var mDropPosition: Int? = null
    private var mSourcePosition: Int? = null
    private var mLastDropTarget: RecyclerView.ViewHolder? = null

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        // Golfer cells may move in four directions; every other cell gets no flags and cannot be
        // dragged. Swiping is disabled for all cells.
        if (viewHolder is StartlistEditAdapter.GolferStartlistViewHolder) {
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        }
        return makeMovementFlags(0, 0)
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // A golfer may hover over another golfer, an empty slot or a drop placeholder; a
        // registration only over an empty slot.
        return current is StartlistEditAdapter.GolferStartlistViewHolder && (target is StartlistEditAdapter.GolferStartlistViewHolder || target is StartlistEditAdapter.GolferDummyViewHolder || target is StartlistEditAdapter.DropPlaceholderViewHolder) || (current is StartlistEditAdapter.RegistrationViewHolder && target is StartlistEditAdapter.GolferDummyViewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Returning true makes ItemTouchHelper call onMoved; the list itself is not changed here,
        // so the real swap waits until release.
        return if (viewHolder is StartlistEditAdapter.GolferStartlistViewHolder && (target is StartlistEditAdapter.GolferStartlistViewHolder || target is StartlistEditAdapter.GolferDummyViewHolder)) {
            true
        } else if (viewHolder is StartlistEditAdapter.RegistrationViewHolder && target is StartlistEditAdapter.GolferDummyViewHolder) {
            true
        } else false
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int,
    ) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
        // Restores the previously hovered target before another one is dimmed.
        mLastDropTarget?.itemView?.setAlpha(1f)
        if (viewHolder is StartlistEditAdapter.GolferStartlistViewHolder && (target is StartlistEditAdapter.GolferStartlistViewHolder || target is StartlistEditAdapter.GolferDummyViewHolder)) {
            mDropPosition = toPos
            mSourcePosition = fromPos
            target.itemView.alpha = 0.5f
            mLastDropTarget = target
            Log.d("DRAG", "Moving from $fromPos to $toPos at ($x,$y)")
        } else if (viewHolder is StartlistEditAdapter.RegistrationViewHolder && target is StartlistEditAdapter.GolferDummyViewHolder) {
            mDropPosition = toPos
            mSourcePosition = fromPos
            target.itemView.alpha = 0.5f
            mLastDropTarget = target
            Log.d("DRAG", "Moving from $fromPos to $toPos at ($x,$y)")
        } else {
            // An invalid target clears the drop position, so releasing there changes nothing.
            mLastDropTarget = null
            mDropPosition = null
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Idle means the dragged cell was released; only then is the recorded move applied.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            val targetPos = mDropPosition
            val sourcePos = mSourcePosition
            if (targetPos != null && sourcePos != null) {
                val dropTarget = fragment.adapter.items[targetPos]
                val dragged = fragment.adapter.items[sourcePos]
                // The flight is taken from the drop position, so a golfer dropped on another
                // flight's empty slot joins that flight.
                val flight = fragment.viewModel.getFlightForPosition(targetPos)
                if (flight != null) {
                    if (dragged is golfer) {
                        val flightPos = fragment.viewModel.getFlightPosition(flight)
                        if (dropTarget is dummyGolfer) {
                            // The view model receives one past the first empty slot: empty slot at
                            // index 1 gives 2.
                            val dummyIndex = flight.golfersWithEmpty.indexOfFirst { m -> m is DummyGolfer }
                            Collections.swap(fragment.adapter.items, sourcePos, targetPos)
                            fragment.adapter.notifyItemChanged(sourcePos)
                            fragment.adapter.notifyItemChanged(targetPos)
                            fragment.viewModel.swapGolferToEmpty(dragged.golfer, flightPos, dummyIndex + 1)
                        } else if (dropTarget is golfer) {
                            // Both cells are swapped in place, so the two golfers trade positions
                            // in the grid.
                            Collections.swap(fragment.adapter.items, sourcePos, targetPos)
                            fragment.adapter.notifyItemChanged(sourcePos)
                            fragment.adapter.notifyItemChanged(targetPos)
                            fragment.viewModel.swapGolfersInFlight(dragged.golfer, dropTarget.golfer)
                        }
                    }
                }
            }
            // Cleanup runs on every release, whether or not a move was applied.
            mLastDropTarget?.itemView?.setAlpha(1f)
            mLastDropTarget = null
            mDropPosition = null
            mSourcePosition = null
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // no-op
    }
}
