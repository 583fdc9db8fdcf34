/*
 * Fills the team name line of the team message screen from a TeamInfo and leaves the refresh
 * layout and the list to the activity. setTeam stores the team and sets flag 0x1, and
 * invalidateAll sets flag 0x2; either one schedules a rebind. executeBindings later takes and
 * clears the flags under the lock and writes the name. TeamInfo is not observed, so a change made
 * inside the same object shows only after setTeam or invalidateAll is called again.
 */
package com.jallenor.ok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.model.user.TeamInfo;

/**
 * Binding for activity_team_message. It writes the bound team's name above the list; TeamInfo is a
 * plain object, so nothing is observed.
 */
public class ActivityTeamMessageBindingImpl extends ActivityTeamMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the team name, found by its binding tag; the list views are found by id.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the array that mapBindings returns, so 2 and 3 must match the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rc_message, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityTeamMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: 0 is the root, 1 the name text, 2 the refresh layout and 3 the
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTeamMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, because the team is never registered for
        // change events.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag that let mapBindings find this view is cleared once the view is held in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The binding is stored on the root view, so DataBindingUtil.getBinding on that root
        // returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any flags, including the all-ones starting value, with the
                // full-refresh bit. executeBindings tests 0x3, so this bit alone is enough to
                // rewrite the name.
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
        // 6: id of the "team" binding variable
        if (6 == variableId) {
            setTeam((TeamInfo) variable);
        }
        else {
            // Any other id returns false, which tells a generic caller that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeam(@Nullable TeamInfo Team) {
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so listeners on it hear that the team property
        // changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change event can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step. A setTeam that arrives during
            // the run sets fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String teamName = null;
        com.jallenor.ok.model.user.TeamInfo team = mTeam;

        if ((dirtyFlags & 0x3L) != 0) {

                // For example, after setTeam(null) teamName stays null, so the text view is
                // emptied rather than keeping the old name.
                if (team != null) {
                    // read team.name
                    teamName = team.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, teamName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): team
        flag 1 (0x2L): null
    flag mapping end*/
}
