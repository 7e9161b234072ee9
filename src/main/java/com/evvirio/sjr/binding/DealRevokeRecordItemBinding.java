/*
 * Binds one DealRevoke record to a LinearLayout row: six TextViews show the record's text values,
 * and detailButton takes the record's click listener. A caller gets an instance from bind, which
 * checks the root's layout tag, then supplies the record through setRevoke or setVariable.
 * setRevoke and change notifications from the observed record both set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the instance lock,
 * then writes every value to the views in one pass.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.bean.stock.DealRevoke;

public class DealRevokeRecordItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs. Bit value 1 marks a record change and bit value 2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout rootView;
    private final TextView gqmcText;
    private final TextView cpdmText;
    private final TextView detailButton;
    private final TextView lbmcText;
    private final TextView wtjgText;
    private final TextView wtslText;
    private final TextView jgsmText;

    /**
     * May be null; executeBindings then passes null text to every TextView and a null listener to
     * detailButton.
     */
    private DealRevoke revoke;

    public DealRevokeRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, slot 0, which setRevoke fills through updateRegistration.
        super(bindingComponent, root, 1);

        // With no id table, mapBindings finds the eight views by their layout tags: the root at
        // index 0, then the seven TextViews. A view of another type at any index makes its cast
        // below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds);

        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.gqmcText = (TextView) bindings[1];
        this.gqmcText.setTag(null);
        this.cpdmText = (TextView) bindings[2];
        this.cpdmText.setTag(null);
        this.detailButton = (TextView) bindings[3];
        this.detailButton.setTag(null);
        this.lbmcText = (TextView) bindings[4];
        this.lbmcText.setTag(null);
        this.wtjgText = (TextView) bindings[5];
        this.wtjgText.setTag(null);
        this.wtslText = (TextView) bindings[6];
        this.wtslText.setTag(null);
        this.jgsmText = (TextView) bindings[7];
        this.jgsmText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static DealRevokeRecordItemBinding bind(View root, DataBindingComponent bindingComponent) {
        Object tag = root.getTag();
        // Only an exact match on this layout tag is accepted; any other tag, null included, throws
        // a RuntimeException that reports the tag found.
        if ("layout/product_item_deal_revoke_record_0".equals(tag)) {
            return new DealRevokeRecordItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:"
                + root.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than ORing them, so a pending bit 1 is dropped. Bit
            // 2 alone still passes the 0x3 test in executeBindings, so the record is reread in
            // full.
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    /**
     * Only field id 0 sets bit 1 and returns true; any other id returns false and requests no
     * rebind.
     */
    private boolean onChangeRevoke(DealRevoke revoke, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public void setRevoke(DealRevoke Revoke) {
        // Registers the new record in slot 0 before storing it, so its later notifications reach
        // onFieldChange.
        updateRegistration(0, Revoke);

        this.revoke = Revoke;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            // Id 7 is the only accepted variable; a non-null value that is not a DealRevoke throws
            // ClassCastException.
            case 7:
                setRevoke((DealRevoke) variable);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRevoke((DealRevoke) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.view.View.OnClickListener revokeListener = null;
        java.lang.String revokeFID_JGSM = null;
        java.lang.String revokeFID_WTJG = null;
        java.lang.String revokeFID_WTSL = null;
        java.lang.String revokeFID_GQMC = null;
        com.evvirio.sjr.bean.stock.DealRevoke revoke = null;
        java.lang.String revokeCPDM = null;
        java.lang.String revokeFID_LBMC = null;
        // The flags are read and cleared under the lock, so a change made during the view updates
        // sets fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after setRevoke the flags are 1, and 1 & 0x3 = 1; after invalidateAll they are
        // 2, and 2 & 0x3 = 2. Both values enter this branch, and only 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {

            revoke = this.revoke;


            if (revoke != null) {
                // read revoke.FID_JGSM
                revokeFID_JGSM = revoke.getFID_JGSM();
                // read revoke.FID_WTJG
                revokeFID_WTJG = revoke.getFID_WTJG();
                // read revoke.FID_WTSL
                revokeFID_WTSL = revoke.getFID_WTSL();
                // read revoke.FID_GQMC
                revokeFID_GQMC = revoke.getFID_GQMC();
                // read revoke.CPDM
                revokeCPDM = revoke.getCPDM();
                // read revoke.FID_LBMC
                revokeFID_LBMC = revoke.getFID_LBMC();
                // read revoke.Listener
                revokeListener = revoke.getListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.gqmcText, revokeFID_GQMC);
            TextViewBindingAdapter.setText(this.cpdmText, revokeCPDM);
            this.detailButton.setOnClickListener(revokeListener);
            TextViewBindingAdapter.setText(this.lbmcText, revokeFID_LBMC);
            TextViewBindingAdapter.setText(this.wtjgText, revokeFID_WTJG);
            TextViewBindingAdapter.setText(this.wtslText, revokeFID_WTSL);
            TextViewBindingAdapter.setText(this.jgsmText, revokeFID_JGSM);
        }
    }
}
