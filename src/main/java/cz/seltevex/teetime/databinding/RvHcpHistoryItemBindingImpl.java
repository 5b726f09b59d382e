/*
 * Binds one handicap history row. It copies the string fields of an HcpHistoryRecord into thirteen
 * text views, colours the row and its text from the record's indicator, picks the POx cell
 * background from the outstanding-result flag, and shows or hides the detail view from the
 * record's expanded LiveData. Changes are tracked as bits in mDirtyFlags: 0x1 when the expanded
 * LiveData fires, 0x2 when setModel is called, and 0x4 from invalidateAll. The setters and the
 * LiveData callback only set bits and request a rebind; executeBindings later takes and clears the
 * bits and updates only the views those bits cover.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.MutableLiveDataNonnull;

/**
 * Holds the row's views and the dirty bits; the record itself is kept in the inherited mModel
 * field.
 */
public class RvHcpHistoryItemBindingImpl extends RvHcpHistoryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The two views that have an id but no binding expression are given fixed slots in the
        // bindings array: toggleView at 16 and actionView at 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.teetime.R.id.toggleView, 16);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.actionView, 17);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView suView;
    @NonNull
    private final android.widget.TextView pOxView;
    @NonNull
    private final android.widget.TextView whshiView;
    @NonNull
    private final android.widget.TextView tournamentView;
    @NonNull
    private final android.widget.TextView courseView;
    @NonNull
    private final android.widget.TextView dateView;
    @NonNull
    private final android.widget.TextView parView;
    @NonNull
    private final android.widget.TextView cRxView;
    @NonNull
    private final android.widget.TextView srView;
    @NonNull
    private final android.widget.TextView strokesView;
    @NonNull
    private final android.widget.TextView pointsView;
    @NonNull
    private final android.widget.TextView uhvView;
    @NonNull
    private final android.widget.TextView pcCxView;

    /**
     * mapBindings fills an 18-slot view array (indices 0 to 17) from the inflated hierarchy, using
     * sViewsWithIds for the id-only views; the private constructor then reads each view from its
     * slot.
     */
    public RvHcpHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private RvHcpHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is declared, the expanded LiveData at local id 0. The
        // superclass receives the views at slots 17, 1, 13 and 16, which include actionView at 17
        // and toggleView at 16.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[16]
        );
        // Tags on the bound views are reset to null once the views have been taken from the array,
        // so later reads of a tag get null.
        this.basicView.setTag(null);
        this.detailView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.suView = (android.widget.TextView) bindings[10];
        this.suView.setTag(null);
        this.pOxView = (android.widget.TextView) bindings[11];
        this.pOxView.setTag(null);
        this.whshiView = (android.widget.TextView) bindings[12];
        this.whshiView.setTag(null);
        this.tournamentView = (android.widget.TextView) bindings[14];
        this.tournamentView.setTag(null);
        this.courseView = (android.widget.TextView) bindings[15];
        this.courseView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[2];
        this.dateView.setTag(null);
        this.parView = (android.widget.TextView) bindings[3];
        this.parView.setTag(null);
        this.cRxView = (android.widget.TextView) bindings[4];
        this.cRxView.setTag(null);
        this.srView = (android.widget.TextView) bindings[5];
        this.srView.setTag(null);
        this.strokesView = (android.widget.TextView) bindings[6];
        this.strokesView.setTag(null);
        this.pointsView = (android.widget.TextView) bindings[7];
        this.pointsView.setTag(null);
        this.uhvView = (android.widget.TextView) bindings[8];
        this.uhvView.setTag(null);
        this.pcCxView = (android.widget.TextView) bindings[9];
        this.pcCxView.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then marks everything
        // dirty so that the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4, which falls inside both the 0x6 and 0x7 masks in
     * executeBindings, so the next pass rebinds every view and re-registers the expanded LiveData.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or a LiveData change and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 28, the model, is accepted; any other id returns false and the value is
     * ignored. A value that is not an HcpHistoryRecord fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.HcpHistoryRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the record, sets bit 0x2 and asks for a rebind. A null record is allowed; on the next
     * pass it clears the texts and gives the default colours.
     */
    @Override
    public void setModel(@Nullable cz.seltevex.teetime.model.HcpHistoryRecord Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Called when an observed field reports a change. Only local field 0, the expanded LiveData
     * registered in executeBindings, is handled, and a true result makes the binding schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelExpanded((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1, which lies in the 0x7 mask but not in 0x6, so the next pass refreshes the
     * detail view's visibility and leaves the texts and colours alone.
     */
    private boolean onChangeModelExpanded(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> ModelExpanded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the pending changes. Bits 0x2 or 0x4 (mask 0x6) reread every model field and rewrite
     * the texts, colours and backgrounds; any of the three bits (mask 0x7) also re-registers the
     * expanded LiveData and updates the detail view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String model1PCCx = null;
        java.lang.String model1WHSHI = null;
        java.lang.String model1DateFormatted = null;
        java.lang.String model1CRx = null;
        boolean outstandingResult = false;
        java.lang.String model1Tournament = null;
        java.lang.String model1UHV = null;
        boolean modelExpanded = false;
        java.lang.String model1Course = null;
        java.lang.String model1SR = null;
        java.lang.String model1SU = null;
        java.lang.Boolean javaLangBooleanFalse = null;
        java.lang.String model1PAR = null;
        java.lang.String model1Points = null;
        int model1Indicator = 0;
        android.graphics.drawable.Drawable pOxBackground = null;
        cz.seltevex.teetime.model.HcpHistoryRecord Model = mModel;
        boolean indicatorIs1 = false;
        boolean indicatorIs2 = false;
        boolean indicatorIs2Or3 = false;
        int hcp1BackgroundColor = 0;
        int basicBackgroundColor = 0;
        int strokesTextColor = 0;
        int parTextColor = 0;
        int pOxTextColor = 0;
        int pointsTextColor = 0;
        int cRxTextColor = 0;
        int uhvTextColor = 0;
        int whshiTextColor = 0;
        int suTextColor = 0;
        int srTextColor = 0;
        int pcCxTextColor = 0;

        MutableLiveDataNonnull<Boolean> ModelExpanded = null;
        java.lang.String model1POx = null;
        java.lang.String model1Strokes = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                // With a null model every local keeps its default: null strings, indicator 0 and
                // outstandingResult false. This gives black text, the cell background colour and
                // the plain result-cell drawable.
                if (Model != null) {
                    // read model.dateFormatted
                    model1DateFormatted = Model.getDateFormatted();
                    // read model.WHSHI
                    model1WHSHI = Model.getWHSHI();
                    // read model.Indicator
                    model1Indicator = Model.getIndicator();
                    // read model.outstandingResult
                    outstandingResult = Model.isOutstandingResult();
                    // read model.PCCx
                    model1PCCx = Model.getPCCx();
                    // read model.course
                    model1Course = Model.getCourse();
                    // read model.points
                    model1Points = Model.getPoints();
                    // read model.SU
                    model1SU = Model.getSU();
                    // read model.CRx
                    model1CRx = Model.getCRx();
                    // read model.tournament
                    model1Tournament = Model.getTournament();
                    // read model.POx
                    model1POx = Model.getPOx();
                    // read model.strokes
                    model1Strokes = Model.getStrokes();
                    // read model.PAR
                    model1PAR = Model.getPAR();
                    // read model.SR
                    model1SR = Model.getSR();
                    // read model.UHV
                    model1UHV = Model.getUHV();
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if (outstandingResult) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }


                // read model.Indicator == 1
                indicatorIs1 = (model1Indicator) == (1);
                // read model.Indicator == 2
                indicatorIs2 = (model1Indicator) == (2);
                pOxBackground = AppCompatResources.getDrawable(pOxView.getContext(), ((outstandingResult) ? (R.drawable.hcp_result_cell_outstanding) : (R.drawable.hcp_result_cell)));
                if ((dirtyFlags & 0x6L) != 0) {
                    if (indicatorIs1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    if (indicatorIs1) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // When the indicator is not 2, bit 0x200000 is set so that the indicator == 3 test
                // below runs; that bit can only be set here, inside a 0x6 pass.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (indicatorIs2) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }


                // text is white on the indicator 1 background, black otherwise
                strokesTextColor = indicatorIs1 ? getColorFromResource(strokesView, R.color.colorWhite) : getColorFromResource(strokesView, R.color.colorBlack);
                parTextColor = indicatorIs1 ? getColorFromResource(parView, R.color.colorWhite) : getColorFromResource(parView, R.color.colorBlack);
                pOxTextColor = indicatorIs1 ? getColorFromResource(pOxView, R.color.colorWhite) : getColorFromResource(pOxView, R.color.colorBlack);
                pointsTextColor = indicatorIs1 ? getColorFromResource(pointsView, R.color.colorWhite) : getColorFromResource(pointsView, R.color.colorBlack);
                cRxTextColor = indicatorIs1 ? getColorFromResource(cRxView, R.color.colorWhite) : getColorFromResource(cRxView, R.color.colorBlack);
                uhvTextColor = indicatorIs1 ? getColorFromResource(uhvView, R.color.colorWhite) : getColorFromResource(uhvView, R.color.colorBlack);
                whshiTextColor = indicatorIs1 ? getColorFromResource(whshiView, R.color.colorWhite) : getColorFromResource(whshiView, R.color.colorBlack);
                suTextColor = indicatorIs1 ? getColorFromResource(suView, R.color.colorWhite) : getColorFromResource(suView, R.color.colorBlack);
                srTextColor = indicatorIs1 ? getColorFromResource(srView, R.color.colorWhite) : getColorFromResource(srView, R.color.colorBlack);
                pcCxTextColor = indicatorIs1 ? getColorFromResource(pcCxView, R.color.colorWhite) : getColorFromResource(pcCxView, R.color.colorBlack);
            }
            // The LiveData is read on any pass with a bit in 0x7 set; a null model leaves it null.
            if (Model != null) {
                // read model.expanded
                ModelExpanded = Model.getExpanded();
            }
            // Registers the LiveData as local field 0 in place of any earlier one, so the expanded
            // value of a newly set model is observed rather than that of the old model.
            updateLiveDataRegistration(0, ModelExpanded);


            // read safeUnbox(expanded.Value)
            modelExpanded = androidx.databinding.ViewDataBinding.safeUnbox((ModelExpanded != null) ? (ModelExpanded.getValue()) : (javaLangBooleanFalse));
        }

        // Bit 0x200000 is only present when the indicator is not 2, so this tests for 3. For
        // example, indicator 3 gives true here and indicator 1 gives false.
        if ((dirtyFlags & 0x200000L) != 0) {

            // read model.Indicator == 3
            indicatorIs2Or3 = (model1Indicator) == (3);
        }
        // indicatorIs2Or3 ends up true only for indicator 2 or 3. In that case bit 0x4000 skips
        // the colorHcp1/cell colour lookup; otherwise 0x2000 enables it. On a pass with only bit
        // 0x1 the value is forced to false and no background is written.
        if ((dirtyFlags & 0x6L) != 0) {
            if (indicatorIs2) {
                indicatorIs2Or3 = true;
            }
            if (indicatorIs2Or3) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        } else {
            indicatorIs2Or3 = false;
        }
        // row background: colorHcp2 for indicator 2 or 3, colorHcp1 for indicator 1, default cell colour otherwise
        if ((dirtyFlags & 0x2000L) != 0) {
            hcp1BackgroundColor = getColorFromResource(basicView, indicatorIs1 ? R.color.colorHcp1 : R.color.cellBackgroundColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Worked cases: indicator 1 gives colorHcp1 with white text, indicator 3 gives
            // colorHcp2 with black text, and indicator 0 gives cellBackgroundColor with black
            // text.
            basicBackgroundColor = indicatorIs2Or3 ? getColorFromResource(basicView, R.color.colorHcp2) : hcp1BackgroundColor;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All row views are written together, and only on 0x6 passes. The chosen colour int is
            // turned into a drawable for the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.basicView, androidx.databinding.adapters.Converters.convertColorToDrawable(basicBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suView, model1SU);
            this.suView.setTextColor(suTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pOxView, pOxBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pOxView, model1POx);
            this.pOxView.setTextColor(pOxTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.whshiView, model1WHSHI);
            this.whshiView.setTextColor(whshiTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tournamentView, model1Tournament);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseView, model1Course);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, model1DateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parView, model1PAR);
            this.parView.setTextColor(parTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cRxView, model1CRx);
            this.cRxView.setTextColor(cRxTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.srView, model1SR);
            this.srView.setTextColor(srTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strokesView, model1Strokes);
            this.strokesView.setTextColor(strokesTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsView, model1Points);
            this.pointsView.setTextColor(pointsTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uhvView, model1UHV);
            this.uhvView.setTextColor(uhvTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pcCxView, model1PCCx);
            this.pcCxView.setTextColor(pcCxTextColor);
        }
        // Runs on every pass with any bit set, including an expanded-only change. A missing
        // LiveData gives false, because safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x7L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.detailView, modelExpanded);
        }
    }
}
