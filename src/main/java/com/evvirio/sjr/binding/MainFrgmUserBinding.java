/*
 * Binds a user page layout that has no included layouts, maps 49 view slots to fields, and shows
 * four amounts from one AccountFund variable. setFund stores the fund, sets bit 0x1 in dirtyFlags
 * under the lock, notifies id 1 and requests a rebind; invalidateAll sets the value 2 instead.
 * executeBindings takes and clears the bits, reads four strings from the fund, formats each
 * through NumberFormatUtil.formatWithThousandsFromString, and writes them to the four text views
 * held in slots 1 to 4. The other views are only exposed as fields for callers to use.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.AccountFund;
import com.evvirio.sjr.util.NumberFormatUtil;

public class MainFrgmUserBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout includes no other layouts, so there is no child binding to
     * invalidate, check for pending work, or execute.
     */
    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1–4 have no entry here; they hold the four text views bound in executeBindings(). Each slot
        // number must match the cast at that index in the constructor, or construction throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 48 come from view ids; with the root at 0 and the bound text views at 1 to 4,
        // they fill the 49 slots passed to mapBindings.
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.title_old, 6);
        sViewsWithIds.put(R.id.login_out, 7);
        sViewsWithIds.put(R.id.rl_head, 8);
        sViewsWithIds.put(R.id.ll_login, 9);
        sViewsWithIds.put(R.id.withdraw, 10);
        sViewsWithIds.put(R.id.recharge, 11);
        sViewsWithIds.put(R.id.rl_kyye, 12);
        sViewsWithIds.put(R.id.rl_bank, 13);
        sViewsWithIds.put(R.id.bank_card, 14);
        sViewsWithIds.put(R.id.rl_tzqx, 15);
        sViewsWithIds.put(R.id.rl_grt, 16);
        sViewsWithIds.put(R.id.user_icon1, 17);
        sViewsWithIds.put(R.id.rl_wdlc, 18);
        sViewsWithIds.put(R.id.user_icon2, 19);
        sViewsWithIds.put(R.id.rl_wdhgb, 20);
        sViewsWithIds.put(R.id.user_icon3, 21);
        sViewsWithIds.put(R.id.rl_wdgq, 22);
        sViewsWithIds.put(R.id.user_icon15, 23);
        sViewsWithIds.put(R.id.rl_smz, 24);
        sViewsWithIds.put(R.id.user_icon4, 25);
        sViewsWithIds.put(R.id.rl_wdzcjy, 26);
        sViewsWithIds.put(R.id.user_icon5, 27);
        sViewsWithIds.put(R.id.rl_wdzc, 28);
        sViewsWithIds.put(R.id.user_icon6, 29);
        sViewsWithIds.put(R.id.rl_zzjl, 30);
        sViewsWithIds.put(R.id.user_icon7, 31);
        sViewsWithIds.put(R.id.rl_zjbd, 32);
        sViewsWithIds.put(R.id.user_icon8, 33);
        sViewsWithIds.put(R.id.rl_grxx, 34);
        sViewsWithIds.put(R.id.user_icon9, 35);
        sViewsWithIds.put(R.id.rl_wdqx, 36);
        sViewsWithIds.put(R.id.user_wdqx, 37);
        sViewsWithIds.put(R.id.rl_zhaq, 38);
        sViewsWithIds.put(R.id.user_icon10, 39);
        sViewsWithIds.put(R.id.rl_fxpg, 40);
        sViewsWithIds.put(R.id.user_icon11, 41);
        sViewsWithIds.put(R.id.fxpcdj, 42);
        sViewsWithIds.put(R.id.rl_wdgz, 43);
        sViewsWithIds.put(R.id.user_icon12, 44);
        sViewsWithIds.put(R.id.rl_tjjl, 45);
        sViewsWithIds.put(R.id.user_icon13, 46);
        sViewsWithIds.put(R.id.rl_tjmp, 47);
        sViewsWithIds.put(R.id.user_icon14, 48);
    }
    // views
    public final android.widget.ImageView backIcon;
    public final android.widget.TextView bankCard;
    public final android.widget.TextView fxpcdjText;
    public final android.widget.LinearLayout loginLayout;
    public final android.widget.TextView loginOutText;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Unlike the other three bound text views this one is private, so within this class its text
     * is set only by executeBindings.
     */
    private final android.widget.TextView kyzjText;
    public final android.widget.TextView rechargeButton;
    public final android.widget.LinearLayout bankLayout;
    public final android.widget.RelativeLayout fxpgLayout;
    public final android.widget.RelativeLayout grtLayout;
    public final android.widget.RelativeLayout grxxLayout;
    public final android.widget.LinearLayout headLayout;
    public final android.widget.LinearLayout kyyeLayout;
    public final android.widget.RelativeLayout smzLayout;
    public final android.widget.RelativeLayout tjjlLayout;
    public final android.widget.RelativeLayout tjmpLayout;
    public final android.widget.LinearLayout tzqxLayout;
    public final android.widget.RelativeLayout wdgqLayout;
    public final android.widget.RelativeLayout wdgzLayout;
    public final android.widget.RelativeLayout wdhgbLayout;
    public final android.widget.RelativeLayout wdlcLayout;
    public final android.widget.RelativeLayout wdqxLayout;
    public final android.widget.RelativeLayout wdzcLayout;
    public final android.widget.RelativeLayout wdzcjyLayout;
    public final android.widget.RelativeLayout zhaqLayout;
    public final android.widget.RelativeLayout zjbdLayout;
    public final android.widget.RelativeLayout zzjlLayout;
    public final android.widget.TextView titleOld;
    public final android.widget.TextView accountText;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView nickNameText;
    public final android.widget.ImageView userIcon1;
    public final android.widget.ImageView userIcon10;
    public final android.widget.ImageView userIcon11;
    public final android.widget.ImageView userIcon12;
    public final android.widget.ImageView userIcon13;
    public final android.widget.ImageView userIcon14;
    public final android.widget.ImageView userIcon15;
    public final android.widget.ImageView userIcon2;
    public final android.widget.ImageView userIcon3;
    public final android.widget.ImageView userIcon4;
    public final android.widget.ImageView userIcon5;
    public final android.widget.ImageView userIcon6;
    public final android.widget.ImageView userIcon7;
    public final android.widget.ImageView userIcon8;
    public final android.widget.ImageView userIcon9;
    public final android.widget.ImageView userWdqxIcon;
    public final android.widget.TextView withdrawButton;
    // variables
    private AccountFund fund;
    /**
     * Bit 0x1 records a new fund and bit 0x2 a full invalidation; the starting -1 is replaced by 2
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public static MainFrgmUserBinding bind(android.view.View view,   android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or names another layout is refused with a RuntimeException
        // rather than cast into the wrong fields.
        if (!"layout/main_frgm_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainFrgmUserBinding(bindingComponent, view);
    }
    public MainFrgmUserBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Each cast below reads one index of this array, so the casts can run in any order as long
        // as every index matches its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.backIcon = (android.widget.ImageView) bindings[5];
        this.bankCard = (android.widget.TextView) bindings[14];
        this.fxpcdjText = (android.widget.TextView) bindings[42];
        this.loginLayout = (android.widget.LinearLayout) bindings[9];
        this.loginOutText = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag mapBindings matched is cleared on the root, just as it is on the four bound text
        // views.
        this.rootLayout.setTag(null);
        // The four views at slots 1–4 are private and have their tag cleared. They are the only
        // views executeBindings() writes to.
        this.kyzjText = (android.widget.TextView) bindings[4];
        this.kyzjText.setTag(null);
        this.rechargeButton = (android.widget.TextView) bindings[11];
        this.bankLayout = (android.widget.LinearLayout) bindings[13];
        this.fxpgLayout = (android.widget.RelativeLayout) bindings[40];
        this.grtLayout = (android.widget.RelativeLayout) bindings[16];
        this.grxxLayout = (android.widget.RelativeLayout) bindings[34];
        this.headLayout = (android.widget.LinearLayout) bindings[8];
        this.kyyeLayout = (android.widget.LinearLayout) bindings[12];
        this.smzLayout = (android.widget.RelativeLayout) bindings[24];
        this.tjjlLayout = (android.widget.RelativeLayout) bindings[45];
        this.tjmpLayout = (android.widget.RelativeLayout) bindings[47];
        this.tzqxLayout = (android.widget.LinearLayout) bindings[15];
        this.wdgqLayout = (android.widget.RelativeLayout) bindings[22];
        this.wdgzLayout = (android.widget.RelativeLayout) bindings[43];
        this.wdhgbLayout = (android.widget.RelativeLayout) bindings[20];
        this.wdlcLayout = (android.widget.RelativeLayout) bindings[18];
        this.wdqxLayout = (android.widget.RelativeLayout) bindings[36];
        this.wdzcLayout = (android.widget.RelativeLayout) bindings[28];
        this.wdzcjyLayout = (android.widget.RelativeLayout) bindings[26];
        this.zhaqLayout = (android.widget.RelativeLayout) bindings[38];
        this.zjbdLayout = (android.widget.RelativeLayout) bindings[32];
        this.zzjlLayout = (android.widget.RelativeLayout) bindings[30];
        this.titleOld = (android.widget.TextView) bindings[6];
        this.accountText = (android.widget.TextView) bindings[3];
        this.accountText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[2];
        this.phoneText.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[1];
        this.nickNameText.setTag(null);
        this.userIcon1 = (android.widget.ImageView) bindings[17];
        this.userIcon10 = (android.widget.ImageView) bindings[39];
        this.userIcon11 = (android.widget.ImageView) bindings[41];
        this.userIcon12 = (android.widget.ImageView) bindings[44];
        this.userIcon13 = (android.widget.ImageView) bindings[46];
        this.userIcon14 = (android.widget.ImageView) bindings[48];
        this.userIcon15 = (android.widget.ImageView) bindings[23];
        this.userIcon2 = (android.widget.ImageView) bindings[19];
        this.userIcon3 = (android.widget.ImageView) bindings[21];
        this.userIcon4 = (android.widget.ImageView) bindings[25];
        this.userIcon5 = (android.widget.ImageView) bindings[27];
        this.userIcon6 = (android.widget.ImageView) bindings[29];
        this.userIcon7 = (android.widget.ImageView) bindings[31];
        this.userIcon8 = (android.widget.ImageView) bindings[33];
        this.userIcon9 = (android.widget.ImageView) bindings[35];
        this.userWdqxIcon = (android.widget.ImageView) bindings[37];
        this.withdrawButton = (android.widget.TextView) bindings[10];
        // setRootTag stores this binding on the root, and invalidateAll then schedules a first
        // pass that writes all four texts even if setFund is never called.
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit, which executeBindings would treat the same
                // way as 0x2 anyway.
                dirtyFlags = 2;
        }
        // There is no included binding here, so nothing else is invalidated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because it contains no other binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setFund( AccountFund fund) {
        // The fund is written before the locked flag update, so a pass that later takes the lock
        // and sees bit 0x1 also sees this fund.
        this.fund = fund;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        // Id 1 is the id setVariable maps to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled; a value that is not an AccountFund throws ClassCastException at
        // the cast, null is stored, and other ids return false.
        switch(variableId) {
            case 1 :
                setFund((AccountFund) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields to the base class, so there is no field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step; a setFund during the rest of the
            // pass sets a new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variable values
        AccountFund fund = this.fund;
        // After setFund on clean flags the value is 1, and 1 & 3 = 1, so all four texts are
        // rewritten; with 0 the views keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {

            java.lang.String formattedZzc = null;
            java.lang.String formattedJrljdsy = null;
            java.lang.String formattedKyzj = null;
            java.lang.String formattedJrljzsy = null;
            // These raw strings start as null and stay null when fund is null.
            java.lang.String fundZzc = null;
            java.lang.String fundJrljdsy = null;
            java.lang.String fundKyzj = null;
            java.lang.String fundJrljzsy = null;

            // With a null fund the four getters are skipped, and each format call below receives
            // null; what the views then show depends on what formatWithThousandsFromString returns
            // for null.
            if (fund != null) {
                // read fund.zzc
                fundZzc = fund.getZzc();
                // read fund.jrljdsy
                fundJrljdsy = fund.getJrljdsy();
                // read fund.kyzj
                fundKyzj = fund.getKyzj();
                // read fund.jrljzsy
                fundJrljzsy = fund.getJrljzsy();
            }


            // read NumberFormatUtil.formatWithThousandsFromString(fund.zzc)
            formattedZzc = NumberFormatUtil.formatWithThousandsFromString(fundZzc);
            // read NumberFormatUtil.formatWithThousandsFromString(fund.jrljdsy)
            formattedJrljdsy = NumberFormatUtil.formatWithThousandsFromString(fundJrljdsy);
            // read NumberFormatUtil.formatWithThousandsFromString(fund.kyzj)
            formattedKyzj = NumberFormatUtil.formatWithThousandsFromString(fundKyzj);
            // read NumberFormatUtil.formatWithThousandsFromString(fund.jrljzsy)
            formattedJrljzsy = NumberFormatUtil.formatWithThousandsFromString(fundJrljzsy);

        // This check repeats the outer one with the same mask and snapshot, so it holds whenever
        // it is reached; all four values are already formatted into locals before any view is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

            // Values go by slot: kyzj to kyzjText (slot 4), jrljzsy to accountText (slot 3),
            // jrljdsy to phoneText (slot 2), and zzc to nickNameText (slot 1). Sending a value to
            // another view means changing the field named on its line.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.kyzjText, formattedKyzj);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, formattedJrljzsy);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, formattedJrljdsy);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, formattedZzc);
        }
        }
    }
}
