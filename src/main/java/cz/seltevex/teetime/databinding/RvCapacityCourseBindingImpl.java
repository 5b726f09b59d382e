/*
 * Shows a CapacityCourseOverview as a course name and seven day counts. The constructor takes nine
 * views from mapBindings, hands the seven day TextViews to the superclass and keeps the root and
 * the name TextView itself, then marks everything dirty. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * reads the model once and writes all eight texts.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvCapacityCourseBindingImpl extends RvCapacityCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RvCapacityCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 is the LinearLayout root, 1 the course-name TextView, and 2 to 8
        // the TextViews exposed as day1 to day7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RvCapacityCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.day3.setTag(null);
        this.day4.setTag(null);
        this.day5.setTag(null);
        this.day6.setTag(null);
        this.day7.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marking everything dirty here means the first executeBindings writes all texts even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending model bit is replaced by 0x2.
                // That still passes the 0x3 test in executeBindings, so the result is a full
                // rebind either way.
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
        // 28 is the variable id for model, the same id setModel notifies with. A value for id 28
        // that is not a CapacityCourseOverview fails the cast with ClassCastException.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.CapacityCourseOverview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.model.CapacityCourseOverview Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. executeBindings swaps the flags for zero under
            // the same lock, so a setModel that races with a rebind is either picked up by it or
            // left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed together, so any change that arrives while the views are
        // being written stays set for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.CapacityCourseOverview model = mModel;
        java.lang.String modelDay3String = null;
        int modelDay3 = 0;
        int modelDay2 = 0;
        int modelDay5 = 0;
        java.lang.String modelDay2String = null;
        java.lang.String modelDay5String = null;
        int modelDay4 = 0;
        java.lang.String modelDay4String = null;
        java.lang.String modelGetCourseName = null;
        int modelDay1 = 0;
        int modelDay7 = 0;
        java.lang.String modelDay1String = null;
        java.lang.String modelDay7String = null;
        int modelDay6 = 0;
        java.lang.String modelDay6String = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every count stays 0 and the name stays null, so the day views
                // show "0" and the name view gets null. A model with day3 = 12 gives day3 the text
                // "12".
                if (model != null) {
                    // read model.day3
                    modelDay3 = model.getDay3();
                    // read model.day2
                    modelDay2 = model.getDay2();
                    // read model.day5
                    modelDay5 = model.getDay5();
                    // read model.day4
                    modelDay4 = model.getDay4();
                    // read model.courseName
                    modelGetCourseName = model.getCourseName();
                    // read model.day1
                    modelDay1 = model.getDay1();
                    // read model.day7
                    modelDay7 = model.getDay7();
                    // read model.day6
                    modelDay6 = model.getDay6();
                }


                // read Integer.toString(model.day3)
                modelDay3String = java.lang.Integer.toString(modelDay3);
                // read Integer.toString(model.day2)
                modelDay2String = java.lang.Integer.toString(modelDay2);
                // read Integer.toString(model.day5)
                modelDay5String = java.lang.Integer.toString(modelDay5);
                // read Integer.toString(model.day4)
                modelDay4String = java.lang.Integer.toString(modelDay4);
                // read Integer.toString(model.day1)
                modelDay1String = java.lang.Integer.toString(modelDay1);
                // read Integer.toString(model.day7)
                modelDay7String = java.lang.Integer.toString(modelDay7);
                // read Integer.toString(model.day6)
                modelDay6String = java.lang.Integer.toString(modelDay6);
        }
        // Day texts come straight from Integer.toString with no grouping or locale formatting, so
        // 1500 shows as "1500" and -1 as "-1". The course name goes unchanged into mboundView1.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day1, modelDay1String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day2, modelDay2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day3, modelDay3String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day4, modelDay4String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day5, modelDay5String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day6, modelDay6String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day7, modelDay7String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelGetCourseName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
