/*
 * Concrete binding for rv_legacy_flight_item that writes to only one of the row's views, the
 * discount percentage view. Its text comes from flight.discount.percentage and its visibility from
 * flight.showDiscountNode. A static table maps view IDs to binding slots, so the constructor can
 * hand the other views to the base class as plain fields. setFlight marks bit 0x1 dirty and
 * requests a rebind, and executeBindings computes both values in one batch before writing them.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Binds a tee time row: the discount percentage, shown only when the flight has a discount.
 */
public class RvLegacyFlightItemBindingImpl extends RvLegacyFlightItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 10 are located by view ID. Slots 0 and 1, the root and the percentage view,
        // are not listed here, and they are the only two views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeView, 2);
        sViewsWithIds.put(R.id.discountNameView, 3);
        sViewsWithIds.put(R.id.hcpLabel, 4);
        sViewsWithIds.put(R.id.golfer1, 5);
        sViewsWithIds.put(R.id.golfer2, 6);
        sViewsWithIds.put(R.id.golfer3, 7);
        sViewsWithIds.put(R.id.golfer4, 8);
        sViewsWithIds.put(R.id.priceView, 9);
        sViewsWithIds.put(R.id.userPriceView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvLegacyFlightItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots in all: the root at 0, the percentage view at 1 and the ID-mapped views at
        // 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvLegacyFlightItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot numbers:
        // discountNameView is slot 3 and discountPctView is slot 1. Reordering either list changes
        // which view each field refers to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.discountPctView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2. The 0x3 mask in executeBindings matches it,
                // so the next pass recomputes both values.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 10 is the one setFlight uses when notifying. Any other ID returns false.
        if (10 == variableId) {
            setFlight((cz.seltevex.teetime.model.ReservationFlight) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlight(@Nullable cz.seltevex.teetime.model.ReservationFlight Flight) {
        this.mFlight = Flight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // The mask is copied and reset under the lock, so a concurrent setFlight is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        // These defaults matter only inside the 0x3 block. With a null flight, the text stays null
        // and showDiscountNode stays false, so the view is set to GONE.
        cz.seltevex.teetime.model.ReservationFlight flight = mFlight;
        cz.seltevex.teetime.model.FlightDiscount flightDiscount = null;
        java.lang.String flightDiscountPercentage = null;
        java.lang.String discountPctText = null;
        boolean flightShowDiscountNode = false;
        int flightShowDiscountNodeVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (flight != null) {
                    // read flight.discount
                    flightDiscount = flight.getDiscount();
                    // read flight.showDiscountNode
                    flightShowDiscountNode = flight.getShowDiscountNode();
                }
                // A flight whose discount is null leaves the percentage null. For example, a
                // percentage of "15" gives the text "-15 %", and a null percentage gives null
                // text.
                if (flightDiscount != null) {
                    // read flight.discount.percentage
                    flightDiscountPercentage = flightDiscount.getPercentage();
                }
                // read flight.discount.percentage + "%"
                discountPctText = (flightDiscountPercentage != null) ? ("-" + flightDiscountPercentage + " %") : null;
                // read flight.showDiscountNode ? View.VISIBLE : View.GONE
                flightShowDiscountNodeVisibility = flightShowDiscountNode ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountPctView, discountPctText);
            // Visibility depends on showDiscountNode alone, not on whether a discount exists. A
            // flight with showDiscountNode true and no discount therefore shows the view with
            // empty text.
            this.discountPctView.setVisibility(flightShowDiscountNodeVisibility);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flight
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
