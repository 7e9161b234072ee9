/*
 * Maps the views of the main_frgm_index layout to typed public fields in the form Android data
 * binding uses. A static table gives each view id a slot number, the constructor lets mapBindings
 * fill an array by those slots and casts each entry into a field, and a long of dirty flags
 * guarded by the instance lock records whether a rebind is pending. An AccountFund can be handed
 * in through setAccountFund or through setVariable with id 1. bind checks the root's layout tag
 * before building an instance.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.AccountFund;
import com.evvirio.sjr.view.CustomListView;
import com.evvirio.sjr.view.SlideShowView;

public class MainFrgmIndexBinding extends ViewDataBinding {

   /**
    * Null because the layout has no included layouts that need their own bindings.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its slot in the array that mapBindings returns. Slot 0 has no entry here
    * because the constructor reads the root ScrollView from bindings[0].
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final TextView btnHgb;
   public final Button btnZcjy;
   private AccountFund mAccountFund;
   public final CustomListView gqrzList;
   public final LinearLayout grtLayout;
   public final LinearLayout gslcLayout;
   public final CustomListView gslcList;
   public final LinearLayout hgbLayout;
   public final TextView hgbProductName;
   public final TextView hgbProportion;
   public final TextView hgbPurchaseAmount;
   public final TextView hgbReturnRate;
   public final TextView hgbSPrice;
   public final ImageView iconOne;
   public final ImageView iconThree;
   public final ImageView iconTwo;
   public final ImageView iconFour;
   public final ImageView ivGqjy;
   public final RelativeLayout rlGqjy;
   public final RelativeLayout rlGrt;
   public final RelativeLayout rlGslc;
   public final RelativeLayout rlHgb;
   public final RelativeLayout rlZcjy;
   public final SlideShowView ssv;
   public final ScrollView svIndex;
   public final LinearLayout zcjyLayout;
   public final TextView zcjyProductName;
   public final TextView zcjyProductNum;
   public final TextView zcjyStokePrice;
   public final TextView zcjySysj;
   /**
    * Starts as -1 with every bit set, so hasPendingBindings reports true even before the
    * constructor's invalidateAll replaces the value with 2.
    */
   private long mDirtyFlags = -1L;


   static {
      // Each put pairs an id with a slot. For example, R.id.iv1 maps to 9, so the constructor
      // assigns iconOne from bindings[9], and R.id.hgb_yqnhsyl maps to 19, which becomes
      // hgbSPrice.
      sViewsWithIds.put(R.id.ssv, 1);
      sViewsWithIds.put(R.id.rl_hgb, 2);
      sViewsWithIds.put(R.id.iv3, 3);
      sViewsWithIds.put(R.id.rl_gqjy, 4);
      sViewsWithIds.put(R.id.iv_gqjy, 5);
      sViewsWithIds.put(R.id.rl_gslc, 6);
      sViewsWithIds.put(R.id.iv2, 7);
      sViewsWithIds.put(R.id.rl_grt, 8);
      sViewsWithIds.put(R.id.iv1, 9);
      sViewsWithIds.put(R.id.rl_zcjy, 10);
      sViewsWithIds.put(R.id.iv4, 11);
      sViewsWithIds.put(R.id.gslc, 12);
      sViewsWithIds.put(R.id.gslc_list, 13);
      sViewsWithIds.put(R.id.grt, 14);
      sViewsWithIds.put(R.id.gqrz_list, 15);
      sViewsWithIds.put(R.id.hgb, 16);
      sViewsWithIds.put(R.id.hgb_cpmc, 17);
      sViewsWithIds.put(R.id.hgb_dbf, 18);
      sViewsWithIds.put(R.id.hgb_yqnhsyl, 19);
      sViewsWithIds.put(R.id.hgb_kgje, 20);
      sViewsWithIds.put(R.id.hgb_tzqx, 21);
      sViewsWithIds.put(R.id.btn_hgb, 22);
      sViewsWithIds.put(R.id.zcjy, 23);
      sViewsWithIds.put(R.id.zcjy_cpmc, 24);
      sViewsWithIds.put(R.id.zcjy_dm, 25);
      sViewsWithIds.put(R.id.zcjy_gpjg, 26);
      sViewsWithIds.put(R.id.zcjy_sysj, 27);
      sViewsWithIds.put(R.id.btn_zcjy, 28);
   }

   public MainFrgmIndexBinding(DataBindingComponent bindingComponent, View root) {
      // The third argument 0 registers no observable fields, which is why onFieldChange is never
      // given anything to track.
      super(bindingComponent, root, 0);
      // 29 is the slot count: slot 0 for the root plus the 28 ids above. Every cast below must
      // match the view type in the layout, or construction throws ClassCastException.
      Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
      this.btnHgb = (TextView)bindings[22];
      this.btnZcjy = (Button)bindings[28];
      this.gqrzList = (CustomListView)bindings[15];
      this.grtLayout = (LinearLayout)bindings[14];
      this.gslcLayout = (LinearLayout)bindings[12];
      this.gslcList = (CustomListView)bindings[13];
      this.hgbLayout = (LinearLayout)bindings[16];
      this.hgbProductName = (TextView)bindings[17];
      this.hgbProportion = (TextView)bindings[18];
      this.hgbPurchaseAmount = (TextView)bindings[20];
      this.hgbReturnRate = (TextView)bindings[21];
      this.hgbSPrice = (TextView)bindings[19];
      this.iconOne = (ImageView)bindings[9];
      this.iconThree = (ImageView)bindings[3];
      this.iconTwo = (ImageView)bindings[7];
      this.iconFour = (ImageView)bindings[11];
      this.ivGqjy = (ImageView)bindings[5];
      this.rlGqjy = (RelativeLayout)bindings[4];
      this.rlGrt = (RelativeLayout)bindings[8];
      this.rlGslc = (RelativeLayout)bindings[6];
      this.rlHgb = (RelativeLayout)bindings[2];
      this.rlZcjy = (RelativeLayout)bindings[10];
      this.ssv = (SlideShowView)bindings[1];
      this.svIndex = (ScrollView)bindings[0];
      // Clears the layout tag on the root, which bind checked before construction. As a result, a
      // second bind on the same view fails that check and throws.
      this.svIndex.setTag(null);
      this.zcjyLayout = (LinearLayout)bindings[23];
      this.zcjyProductName = (TextView)bindings[24];
      this.zcjyProductNum = (TextView)bindings[25];
      this.zcjyStokePrice = (TextView)bindings[26];
      this.zcjySysj = (TextView)bindings[27];
      // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
      // first pass.
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static MainFrgmIndexBinding bind(View view, DataBindingComponent bindingComponent) {
      // The view must carry the exact layout tag string; any other tag, including null, throws a
      // RuntimeException that names the tag that was found.
      if(!"layout/main_frgm_index_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new MainFrgmIndexBinding(bindingComponent, view);
      }
   }

   /**
    * Sets the flags under the lock, then calls requestRebind outside it so that the library
    * schedules executeBindings.
    */
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      // Reads and clears the flags under the same lock that invalidateAll and hasPendingBindings
      // use, so the flags are never read half-updated.
      synchronized(this) {
         long dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // Returns true while any flag bit is set; that covers the initial -1, 2 after invalidateAll,
      // and any state until executeBindings resets the flags to 0.
      synchronized(this) {
         boolean pending;
         if(this.mDirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }
         return pending;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Only stores the reference; the dirty flags and the rebind request are left untouched.
    */
   public void setAccountFund(AccountFund accountFund) {
      this.mAccountFund = accountFund;
   }

   /**
    * Id 1 is routed to setAccountFund, and a value of another type throws ClassCastException at
    * the cast. Any other id returns false, so the caller can tell that this layout does not
    * declare that variable.
    */
   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      switch(variableId) {
      case 1:
         this.setAccountFund((AccountFund)value);
         handled = true;
         break;
      default:
         handled = false;
      }

      return handled;
   }

}
