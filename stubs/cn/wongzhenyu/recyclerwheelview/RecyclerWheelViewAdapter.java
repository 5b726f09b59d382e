package cn.wongzhenyu.recyclerwheelview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the adapter of cn.wongzhenyu's RecyclerWheelView (the library is not served here).
 * A plain RecyclerView adapter: rows get the fixed item height, the selected row is bound with
 * onBindSelectedViewHolder and the others with onBindNotSelectedViewHolder; a tap on a row selects
 * it and reports it through onSelectedItemPosition.
 */
public abstract class RecyclerWheelViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int selectedPosition = 0;

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    public abstract void onBindSelectedViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void onBindNotSelectedViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getWheelItemCount();

    public abstract void onSelectedItemPosition(int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = onCreateItemViewHolder(parent);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null) {
            params.height = itemHeight;
        }
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                selectedPosition = position;
                notifyDataSetChanged();
                onSelectedItemPosition(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == selectedPosition) {
            onBindSelectedViewHolder(holder, position);
        } else {
            onBindNotSelectedViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return getWheelItemCount();
    }
}
