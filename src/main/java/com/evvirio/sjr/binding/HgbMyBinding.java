package com.evvirio.sjr.binding;

import android.a.d;
import android.a.p;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

/**
 * Binding for user_activity_hgb_my: slot 0 root, slot 1 title bar, slots 2 to 6 the five item
 * rows.
 */
public class HgbMyBinding extends p {

    private static final b sIncludes = new b(7);
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout hgbItem;
    public final RelativeLayout walletItem;
    public final RelativeLayout historyItem;
    public final RelativeLayout authItem;
    public final RelativeLayout profileItem;
    private final CommonViewTitleBinding titleBinding;
    private final LinearLayout rootLayout;
    // bit 0: title changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    private Title title;

    public HgbMyBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Count 7 covers slots 0 to 6; each os index must equal the number put in sViewsWithIds,
        // e.g. rzbj at 2 becomes authItem.
        Object[] os = a(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleBinding = (CommonViewTitleBinding) os[1];
        b(this.titleBinding);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.authItem = (RelativeLayout) os[2];
        this.historyItem = (RelativeLayout) os[5];
        this.hgbItem = (RelativeLayout) os[4];
        this.walletItem = (RelativeLayout) os[3];
        this.profileItem = (RelativeLayout) os[6];
        a(root);
        // Must follow every field assignment, since init() calls into titleBinding.
        init();
    }

    public static HgbMyBinding bind(View view, d bindingComponent) {
        // Throws unless the tag equals this layout's tag exactly; null fails too.
        if (!"layout/user_activity_hgb_my_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HgbMyBinding(bindingComponent, view);
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 16 is the variable id that a(int, Object) maps back to setTitle.
        notifyPropertyChanged(16);
        super.e();
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Title title = this.title;

        // Bit 0 from setTitle or bit 1 from init() both trigger the push; with flags 1, 1 & 3 = 1.
        if ((dirtyFlags & 3L) != 0L)
            this.titleBinding.setTitle(title);
        a(this.titleBinding);
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        if (this.titleBinding.c())
            return true;
        return false;
    }

    public void init() {
        synchronized (this) {
            // Replaces the initial -1L rather than adding to it, leaving only bit 1 pending.
            this.mDirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();
        e();
    }

    static {
        sIncludes.a(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rzbj, 2);
        sViewsWithIds.put(R.id.wdyf, 3);
        sViewsWithIds.put(R.id.wdhgb, 4);
        sViewsWithIds.put(R.id.tzjl, 5);
        sViewsWithIds.put(R.id.yhsy, 6);
    }
}
