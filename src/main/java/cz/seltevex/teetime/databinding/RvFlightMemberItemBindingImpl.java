/*
 * Binds a FlightMember to a flight-member row and shows only its title in titleView. setPlayer
 * stores the player, sets bit 0x2 and schedules a rebind. setFlight only stores the
 * ReservationFlight; executeBindings never reads it, and its mask does not test bit 0x1, so a
 * flight change does not alter any view on its own. The icon, price and user-price views are found
 * by id and handed to the base class without being bound here. Dirty bits are snapshotted and
 * cleared under the instance lock, with 0x4 as the all-invalid bit.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.model.FlightMember;
import cz.seltevex.teetime.model.ReservationFlight;

public class RvFlightMemberItemBindingImpl extends RvFlightMemberItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.teetime.R.id.iconView, 2);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.userPriceView, 3);
        // The id-only views fill slots 2 to 4. Slot 0 is the root and slot 1 is the tagged title
        // view.
        sViewsWithIds.put(cz.seltevex.teetime.R.id.priceView, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public RvFlightMemberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvFlightMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slot 2 as the ImageView and slots 4, 1 and 3 as TextViews, in
        // the order its constructor declares them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        // Only the root and the title view carry layout tags that need clearing, because the other
        // three were located by id.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-invalid bit is 0x4 here, one position higher than in single-variable
                // rows, because two variables use bits 0 and 1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 36 route to setFlight and setPlayer. 36 is also the id that setPlayer
        // notifies.
        if (10 == variableId) {
            setFlight((ReservationFlight) variable);
        }
        else if (36 == variableId) {
            setPlayer((FlightMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlight(@Nullable ReservationFlight Flight) {
        // Stores the flight without setting a bit or notifying. Only a later player change or
        // invalidateAll makes the views refresh.
        this.mFlight = Flight;
    }
    public void setPlayer(@Nullable FlightMember Player) {
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerTitle = null;
        cz.seltevex.teetime.model.FlightMember player = mPlayer;

        // Mask 0x6 holds only the player bit and the all-invalid bit. Example: flags 0x1 give 0x1
        // & 0x6 = 0, so the title is left alone; flags 0x2 give 0x2, so the title is re-read. A
        // null player sets the title to null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (player != null) {
                    // read player.title
                    playerTitle = player.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, playerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flight
        flag 1 (0x2L): player
        flag 2 (0x4L): null
    flag mapping end*/
}
