/*
 * Maps layout resources to data-binding classes, layout tags to layout ids, and binding-variable
 * ids to their names. getLayoutId turns a tag such as "layout/main_activity_0" into an R.layout
 * id, returning 0 for a null or unknown tag. getDataBinder then takes that id and a view and calls
 * the matching binding class's static bind(view, component), returning null when no case matches.
 * convertBrIdToString reads a static name table inside InnerBrLookup, where each array index is
 * the numeric id of one name. The instance holds no state, so calls need no order beyond feeding
 * getLayoutId's result to getDataBinder.
 */
package android.databinding;

import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.*;

/**
 * What the data-binding compiler would generate: each layout id with its hand-kept binding class, the
 * layout tags and the BR names.
 */
class DataBinderMapper {
    /**
     * Package-private compile-time constant recording 15 as the minimum SDK level. It is static
     * and final, so any class in this package can read it without an instance.
     */
    final static int TARGET_MIN_SDK = 15;

    /**
     * Takes no arguments and sets nothing, because every lookup below works only from its
     * parameters and the static name table. Any two instances therefore answer every call the same
     * way.
     */
    public DataBinderMapper() {
    }

    /**
     * Resolves a single inflated view to its binding by switching on the layout id and delegating
     * to that layout's own binding class. Each case passes the view and component straight through
     * and returns whatever bind(view, component) builds, so all view lookup and field wiring
     * happens inside those classes. Example: layoutId R.layout.activity_login reaches the
     * activity_login case and returns ActivityLoginBinding.bind(view, bindingComponent). An id
     * with no case, including 0, falls out of the switch and gets null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch depends on the R.layout
        // fields being static final ints. Java also rejects duplicate case values at compile time,
        // which guarantees each layout id appears in exactly one case.
        switch (layoutId) {
            case R.layout.account_activity_ready:
                return AccountActivityReadyBinding.bind(view, bindingComponent);
            case R.layout.activity_assets:
                return ActivityAssetsBinding.bind(view, bindingComponent);
            case R.layout.activity_finances:
                return ActivityFinancesBinding.bind(view, bindingComponent);
            case R.layout.activity_gltinvest:
                return ActivityGltinvestBinding.bind(view, bindingComponent);
            case R.layout.activity_hgbpay:
                return ActivityHgbpayBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_my_bank:
                return ActivityMyBankBinding.bind(view, bindingComponent);
            case R.layout.activity_my_pay_bank:
                return ActivityMyPayBankBinding.bind(view, bindingComponent);
            case R.layout.activity_my_product_transfer:
                return ActivityMyProductTransferBinding.bind(view, bindingComponent);
            case R.layout.activity_register:
                return ActivityRegisterBinding.bind(view, bindingComponent);
            // The key is the resource name activty_open_account exactly as spelled in R.layout,
            // while the class is ActivityOpenAccountBinding. The case matches on the resource
            // field, so renaming the class does not change the key, but renaming the layout file
            // changes the R field this case must use.
            case R.layout.activty_open_account:
                return ActivityOpenAccountBinding.bind(view, bindingComponent);
            // The common_ layouts are keyed like every other layout here. Wherever one of them is
            // inflated, the view and component go to the same binding class.
            case R.layout.common_item_no_data:
                return CommonItemNoDataBinding.bind(view, bindingComponent);
            case R.layout.common_sel_date:
                return CommonSelDateBinding.bind(view, bindingComponent);
            case R.layout.common_view_title:
                return CommonViewTitleBinding.bind(view, bindingComponent);
            case R.layout.common_view_webview:
                return CommonViewWebviewBinding.bind(view, bindingComponent);
            case R.layout.fragment_myassets:
                return FragmentMyAssetsBinding.bind(view, bindingComponent);
            case R.layout.fragment_mystock:
                return FragmentMyStockBinding.bind(view, bindingComponent);
            case R.layout.item_my_assets:
                return ItemMyAssetsBinding.bind(view, bindingComponent);
            case R.layout.item_my_stock:
                return ItemMyStockBinding.bind(view, bindingComponent);
            // The three launch_activity layouts each map to a separate class, even though their
            // names share a prefix. A new variant needs a new case and a new binding class, not a
            // reuse of LaunchActivityBinding.
            case R.layout.launch_activity:
                return LaunchActivityBinding.bind(view, bindingComponent);
            case R.layout.launch_activity_lock_create:
                return LaunchActivityLockCreateBinding.bind(view, bindingComponent);
            case R.layout.launch_activity_lock_unlock:
                return LaunchActivityLockUnlockBinding.bind(view, bindingComponent);
            case R.layout.layout_cslccpzx_item:
                return LayoutCslccpzxItemBinding.bind(view, bindingComponent);
            case R.layout.layout_gridview_item:
                return LayoutGridviewItemBinding.bind(view, bindingComponent);
            case R.layout.main_activity:
                return MainActivityBinding.bind(view, bindingComponent);
            case R.layout.main_frgm_index:
                return MainFrgmIndexBinding.bind(view, bindingComponent);
            case R.layout.main_frgm_invest:
                return MainFrgmInvestBinding.bind(view, bindingComponent);
            case R.layout.main_frgm_more:
                return MainFrgmMoreBinding.bind(view, bindingComponent);
            case R.layout.main_frgm_notice:
                return MainFrgmNoticeBinding.bind(view, bindingComponent);
            case R.layout.main_frgm_product:
                return MainFrgmProductBinding.bind(view, bindingComponent);
            case R.layout.main_frgm_user:
                return MainFrgmUserBinding.bind(view, bindingComponent);
            // Class names here do not always follow layout names: main_item_product_invest maps to
            // ProductInvestItemBinding, not to a name built from the layout. The pairing cannot be
            // derived by rule, so this table is the only place that records it.
            case R.layout.main_item_product_invest:
                return ProductInvestItemBinding.bind(view, bindingComponent);
            case R.layout.main_item_product_transfer:
                return ProductTransferItemBinding.bind(view, bindingComponent);
            // The resource name person_activity_invset_ready is used exactly as spelled and is
            // paired with InvsetReadyActivityBinding. Both spellings must stay matched to their R
            // field and class for this case to compile.
            case R.layout.person_activity_invset_ready:
                return InvsetReadyActivityBinding.bind(view, bindingComponent);
            case R.layout.person_activity_permission:
                return PermissionActivityBinding.bind(view, bindingComponent);
            case R.layout.person_activity_permission_grt:
                return PermissionGrtActivityBinding.bind(view, bindingComponent);
            case R.layout.person_activity_permission_hgb:
                return PermissionHgbActivityBinding.bind(view, bindingComponent);
            case R.layout.person_activity_permission_jrzc:
                return PermissionJrzcActivityBinding.bind(view, bindingComponent);
            case R.layout.person_activity_permission_succ:
                return PermissionSuccActivityBinding.bind(view, bindingComponent);
            // From here the product_activity_ layouts mostly map to short class names such as
            // AgreementActivityBinding or InfoBinding. To find the binding for a product screen,
            // look it up here rather than guessing from the layout name.
            case R.layout.product_activity_agreement:
                return AgreementActivityBinding.bind(view, bindingComponent);
            case R.layout.product_activity_compute:
                return ComputeActivityBinding.bind(view, bindingComponent);
            case R.layout.product_activity_deal_detail:
                return DealDetailActivityBinding.bind(view, bindingComponent);
            case R.layout.product_activity_deal_intent:
                return DealIntentBinding.bind(view, bindingComponent);
            case R.layout.product_activity_deal_invest:
                return DealInvestBinding.bind(view, bindingComponent);
            case R.layout.product_activity_deal_list:
                return DealListBinding.bind(view, bindingComponent);
            case R.layout.product_activity_deal_search:
                return DealSearchBinding.bind(view, bindingComponent);
            case R.layout.product_activity_grt_cancel_record_search:
                return GrtCancelRecordSearchBinding.bind(view, bindingComponent);
            case R.layout.product_activity_grt_invest:
                return ProductActivityGrtInvestBinding.bind(view, bindingComponent);
            case R.layout.product_activity_grt_invest_detail:
                return ProductActivityGrtInvestDetailBinding.bind(view, bindingComponent);
            case R.layout.product_activity_grt_invest_detail_invest_manage:
                return ProductActivityGrtInvestDetailInvestManageBinding.bind(view, bindingComponent);
            case R.layout.product_activity_grt_invest_detail_teaml:
                return ProductActivityGrtInvestDetailTeamlBinding.bind(view, bindingComponent);
            case R.layout.product_activity_grt_invest_lead:
                return ProductActivityGrtInvestLeadBinding.bind(view, bindingComponent);
            case R.layout.product_activity_grt_invest_message:
                return ProductActivityGrtInvestMessageBinding.bind(view, bindingComponent);
            // product_activity_grt_invest_order maps to InvestOrderBinding. The separate
            // user_activity_grt_order_record layout further down uses GrtOrderRecordBinding, so
            // the two order screens do not share a binding.
            case R.layout.product_activity_grt_invest_order:
                return InvestOrderBinding.bind(view, bindingComponent);
            case R.layout.product_activity_grt_invest_to:
                return InvestToBinding.bind(view, bindingComponent);
            case R.layout.product_activity_grt_search:
                return SearchBinding.bind(view, bindingComponent);
            case R.layout.product_activity_gslc_invest_detail:
                return GslcInvestDetailBinding.bind(view, bindingComponent);
            case R.layout.product_activity_gslc_payment:
                return GslcPaymentBinding.bind(view, bindingComponent);
            case R.layout.product_activity_hgb_invest:
                return HgbInvestBinding.bind(view, bindingComponent);
            case R.layout.product_activity_hgb_invest_detail:
                return HgbInvestDetailBinding.bind(view, bindingComponent);
            case R.layout.product_activity_hgb_payment:
                return HgbPaymentBinding.bind(view, bindingComponent);
            case R.layout.product_activity_info:
                return InfoBinding.bind(view, bindingComponent);
            case R.layout.product_activity_infos:
                return InfosBinding.bind(view, bindingComponent);
            case R.layout.product_activity_infos_detail:
                return InfosDetailBinding.bind(view, bindingComponent);
            case R.layout.product_activity_invest:
                return InvestBinding.bind(view, bindingComponent);
            case R.layout.product_activity_invest_pay:
                return InvestPayBinding.bind(view, bindingComponent);
            case R.layout.product_activity_invest_succss:
                return InvestSuccessBinding.bind(view, bindingComponent);
            case R.layout.product_activity_mypro_payment:
                return MyproPaymentBinding.bind(view, bindingComponent);
            case R.layout.product_activity_stock:
                return StockActivityBinding.bind(view, bindingComponent);
            case R.layout.product_activity_stock_invest:
                return StockInvestActivityBinding.bind(view, bindingComponent);
            case R.layout.product_activity_stock_transfer:
                return StockTransferActivityBinding.bind(view, bindingComponent);
            case R.layout.product_activity_transfer:
                return TransferActivityBinding.bind(view, bindingComponent);
            case R.layout.product_activity_transfer_pay:
                return TransferPayActivityBinding.bind(view, bindingComponent);
            case R.layout.product_activity_transfer_succss:
                return TransferSuccessActivityBinding.bind(view, bindingComponent);
            // The product_frgm_ entries follow the same pattern as the activities. For example,
            // product_frgm_deal_buy returns ProductDealBuyBinding, with no Frgm in the class name.
            case R.layout.product_frgm_deal:
                return ProductFrgmDealBinding.bind(view, bindingComponent);
            case R.layout.product_frgm_deal_buy:
                return ProductDealBuyBinding.bind(view, bindingComponent);
            case R.layout.product_frgm_deal_revoke:
                return ProductFrgmDealRevokeBinding.bind(view, bindingComponent);
            case R.layout.product_frgm_deal_sell:
                return ProductFrgmDealSellBinding.bind(view, bindingComponent);
            case R.layout.product_frgm_invest:
                return ProductFrgmInvestBinding.bind(view, bindingComponent);
            case R.layout.product_frgm_stock_invest:
                return StockInvestBinding.bind(view, bindingComponent);
            case R.layout.product_frgm_stock_transfer:
                return StockTransferBinding.bind(view, bindingComponent);
            case R.layout.product_frgm_transfer:
                return TransferBinding.bind(view, bindingComponent);
            // The product_item_ layouts are list rows. Each row view passed in gets its own fresh
            // binding from the class's bind method, so repeated calls with different views yield
            // separate binding objects.
            case R.layout.product_item_deal:
                return ItemDealBinding.bind(view, bindingComponent);
            case R.layout.product_item_deal_info:
                return ItemDealInfoBinding.bind(view, bindingComponent);
            case R.layout.product_item_deal_intent_record:
                return ItemDealIntentRecordBinding.bind(view, bindingComponent);
            case R.layout.product_item_deal_offer_record:
                return ItemDealOfferRecordBinding.bind(view, bindingComponent);
            case R.layout.product_item_deal_revoke_record:
                return DealRevokeRecordItemBinding.bind(view, bindingComponent);
            case R.layout.product_item_grt_invest_manage:
                return GrtInvestManageItemBinding.bind(view, bindingComponent);
            case R.layout.product_item_grt_team:
                return GrtTeamItemBinding.bind(view, bindingComponent);
            case R.layout.product_item_index_gslc:
                return IndexGslcItemBinding.bind(view, bindingComponent);
            case R.layout.product_item_invest_grt:
                return InvestGrtItemBinding.bind(view, bindingComponent);
            case R.layout.product_item_invest_gslc:
                return InvestGslcItemBinding.bind(view, bindingComponent);
            case R.layout.product_item_invest_hgb:
                return InvestHgbItemBinding.bind(view, bindingComponent);
            case R.layout.product_item_stock_invest:
                return StockInvestItemBinding.bind(view, bindingComponent);
            case R.layout.product_item_stock_transfer:
                return StockTransferItemBinding.bind(view, bindingComponent);
            // The user_activity_ entries cover per-user screens. As elsewhere, the class named in
            // each case must exist in the imported binding package, or this file fails to compile.
            case R.layout.user_activity_gq_delegate:
                return UserActivityGqDelegateBinding.bind(view, bindingComponent);
            case R.layout.user_activity_gq_history:
                return UserActivityGqHistoryBinding.bind(view, bindingComponent);
            case R.layout.user_activity_gq_my:
                return UserActivityGqMyBinding.bind(view, bindingComponent);
            case R.layout.user_activity_gq_product:
                return UserActivityGqProductBinding.bind(view, bindingComponent);
            case R.layout.user_activity_gq_transfer_record:
                return UserActivityGqTransferRecordBinding.bind(view, bindingComponent);
            case R.layout.user_activity_grt_apply_lead:
                return UserActivityGrtApplyLeadBinding.bind(view, bindingComponent);
            case R.layout.user_activity_grt_invest:
                return UserActivityGrtInvestBinding.bind(view, bindingComponent);
            case R.layout.user_activity_grt_invest_record:
                return InvestRecordBinding.bind(view, bindingComponent);
            case R.layout.user_activity_grt_lead_record:
                return LeadRecordBinding.bind(view, bindingComponent);
            case R.layout.user_activity_grt_my:
                return UserActivityGrtMyBinding.bind(view, bindingComponent);
            // user_activity_grt_order_record claims the name GrtOrderRecordBinding. The row layout
            // user_item_grt_order_record below therefore has to use a different class.
            case R.layout.user_activity_grt_order_record:
                return GrtOrderRecordBinding.bind(view, bindingComponent);
            // user_activity_hgb_my takes HgbMyBinding. The row layout user_item_hgb_my below uses
            // HgbMyBinding2 so that the two layouts get distinct classes.
            case R.layout.user_activity_hgb_my:
                return HgbMyBinding.bind(view, bindingComponent);
            case R.layout.user_activity_hgb_my_hgb:
                return HgbMyHgbBinding.bind(view, bindingComponent);
            case R.layout.user_activity_hgb_offer:
                return HgbOfferBinding.bind(view, bindingComponent);
            case R.layout.user_activity_hgb_offer_confirm:
                return HgbOfferConfirmBinding.bind(view, bindingComponent);
            case R.layout.user_activity_hgb_offer_detail:
                return HgbOfferDetailBinding.bind(view, bindingComponent);
            case R.layout.user_activity_lc_my:
                return LcMyBinding.bind(view, bindingComponent);
            case R.layout.user_activity_zcjy_my:
                return ZcjyMyBinding.bind(view, bindingComponent);
            // The two user_frgm_gq_transfer_ fragments map to GqTransferHistoryBinding and
            // GqTransferTodayBinding. They are separate classes because each layout has its own
            // view set.
            case R.layout.user_frgm_gq_transfer_history:
                return GqTransferHistoryBinding.bind(view, bindingComponent);
            case R.layout.user_frgm_gq_transfer_today:
                return GqTransferTodayBinding.bind(view, bindingComponent);
            // The user_item_gq_stock_ rows drop the User and Item parts of the name. For example,
            // user_item_gq_stock_freeze returns GqStockFreezeBinding.
            case R.layout.user_item_gq_stock_freeze:
                return GqStockFreezeBinding.bind(view, bindingComponent);
            case R.layout.user_item_gq_stock_history:
                return GqStockHistoryBinding.bind(view, bindingComponent);
            case R.layout.user_item_gq_stock_product:
                return GqStockProductBinding.bind(view, bindingComponent);
            case R.layout.user_item_gq_stock_today_delegate:
                return GqStockTodayDelegateBinding.bind(view, bindingComponent);
            case R.layout.user_item_gq_stock_transfer:
                return GqStockTransferBinding.bind(view, bindingComponent);
            case R.layout.user_item_grt_cancel_record:
                return GrtCancelRecordBinding.bind(view, bindingComponent);
            case R.layout.user_item_grt_invest_record:
                return GrtInvestRecordBinding.bind(view, bindingComponent);
            case R.layout.user_item_grt_lead_record:
                return GrtLeadRecordBinding.bind(view, bindingComponent);
            // The suffix 2 keeps this row binding apart from GrtOrderRecordBinding, which the
            // activity layout user_activity_grt_order_record already uses. Swapping the two would
            // hand a view to a class built for the other layout.
            case R.layout.user_item_grt_order_record:
                return GrtOrderRecordBinding2.bind(view, bindingComponent);
            // HgbMyBinding2 is the row-layout counterpart of HgbMyBinding, separated for the same
            // reason as GrtOrderRecordBinding2 above.
            case R.layout.user_item_hgb_my:
                return HgbMyBinding2.bind(view, bindingComponent);
            case R.layout.user_item_hgb_offer:
                return UserItemHgbOfferBinding.bind(view, bindingComponent);
            case R.layout.user_item_hgb_pay:
                return UserItemHgbPayBinding.bind(view, bindingComponent);
        }
        // Null is the answer for any id the switch did not match. This includes 0 from getLayoutId
        // for an unknown tag, so passing that result here yields null instead of an exception.
        return null;
    }

    /**
     * Array overload for binding from several root views. It returns null for every layoutId and
     * every views array. Any caller using this path gets no binding for any layout in this class,
     * so a layout that needs it must be given cases here.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a layout tag into its R.layout id. The tag format is "layout/<resource name>_0", for
     * example "layout/main_activity_0" returns R.layout.main_activity. Matching is exact and
     * case-sensitive. Only the _0 suffix and the plain layout/ prefix appear, so
     * "layout/main_activity_1" or "layout-land/main_activity_0" returns 0.
     */
    int getLayoutId(String tag) {
        // The check must come first, because a switch on a null String throws
        // NullPointerException. The check turns a missing tag into the same 0 result as an unknown
        // one.
        if (tag == null) {
            return 0;
        }
        // A String switch first selects a case by hashCode() and then confirms with equals(). Two
        // tags with equal hashes still match only their own label.
        switch (tag) {
            // This switch and the one in getDataBinder must stay in step. A layout listed here but
            // missing there resolves to an id that then binds to null, and the reverse leaves a
            // bind case that no tag reaches.
            case "layout/account_activity_ready_0":
                return R.layout.account_activity_ready;
            case "layout/activity_assets_0":
                return R.layout.activity_assets;
            case "layout/activity_finances_0":
                return R.layout.activity_finances;
            case "layout/activity_gltinvest_0":
                return R.layout.activity_gltinvest;
            case "layout/activity_hgbpay_0":
                return R.layout.activity_hgbpay;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_my_bank_0":
                return R.layout.activity_my_bank;
            case "layout/activity_my_pay_bank_0":
                return R.layout.activity_my_pay_bank;
            case "layout/activity_my_product_transfer_0":
                return R.layout.activity_my_product_transfer;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            // The tag repeats the resource spelling activty_open_account exactly. A tag spelled
            // "activity_open_account" would not match and would return 0.
            case "layout/activty_open_account_0":
                return R.layout.activty_open_account;
            case "layout/common_item_no_data_0":
                return R.layout.common_item_no_data;
            case "layout/common_sel_date_0":
                return R.layout.common_sel_date;
            case "layout/common_view_title_0":
                return R.layout.common_view_title;
            case "layout/common_view_webview_0":
                return R.layout.common_view_webview;
            case "layout/fragment_myassets_0":
                return R.layout.fragment_myassets;
            case "layout/fragment_mystock_0":
                return R.layout.fragment_mystock;
            case "layout/item_my_assets_0":
                return R.layout.item_my_assets;
            case "layout/item_my_stock_0":
                return R.layout.item_my_stock;
            case "layout/launch_activity_0":
                return R.layout.launch_activity;
            case "layout/launch_activity_lock_create_0":
                return R.layout.launch_activity_lock_create;
            case "layout/launch_activity_lock_unlock_0":
                return R.layout.launch_activity_lock_unlock;
            case "layout/layout_cslccpzx_item_0":
                return R.layout.layout_cslccpzx_item;
            case "layout/layout_gridview_item_0":
                return R.layout.layout_gridview_item;
            case "layout/main_activity_0":
                return R.layout.main_activity;
            case "layout/main_frgm_index_0":
                return R.layout.main_frgm_index;
            case "layout/main_frgm_invest_0":
                return R.layout.main_frgm_invest;
            case "layout/main_frgm_more_0":
                return R.layout.main_frgm_more;
            case "layout/main_frgm_notice_0":
                return R.layout.main_frgm_notice;
            case "layout/main_frgm_product_0":
                return R.layout.main_frgm_product;
            case "layout/main_frgm_user_0":
                return R.layout.main_frgm_user;
            case "layout/main_item_product_invest_0":
                return R.layout.main_item_product_invest;
            case "layout/main_item_product_transfer_0":
                return R.layout.main_item_product_transfer;
            // The tag spelling person_activity_invset_ready matches the resource name. It must
            // change together with that resource name, or lookups fall through to 0.
            case "layout/person_activity_invset_ready_0":
                return R.layout.person_activity_invset_ready;
            case "layout/person_activity_permission_0":
                return R.layout.person_activity_permission;
            case "layout/person_activity_permission_grt_0":
                return R.layout.person_activity_permission_grt;
            case "layout/person_activity_permission_hgb_0":
                return R.layout.person_activity_permission_hgb;
            case "layout/person_activity_permission_jrzc_0":
                return R.layout.person_activity_permission_jrzc;
            case "layout/person_activity_permission_succ_0":
                return R.layout.person_activity_permission_succ;
            case "layout/product_activity_agreement_0":
                return R.layout.product_activity_agreement;
            case "layout/product_activity_compute_0":
                return R.layout.product_activity_compute;
            case "layout/product_activity_deal_detail_0":
                return R.layout.product_activity_deal_detail;
            case "layout/product_activity_deal_intent_0":
                return R.layout.product_activity_deal_intent;
            case "layout/product_activity_deal_invest_0":
                return R.layout.product_activity_deal_invest;
            case "layout/product_activity_deal_list_0":
                return R.layout.product_activity_deal_list;
            case "layout/product_activity_deal_search_0":
                return R.layout.product_activity_deal_search;
            case "layout/product_activity_grt_cancel_record_search_0":
                return R.layout.product_activity_grt_cancel_record_search;
            case "layout/product_activity_grt_invest_0":
                return R.layout.product_activity_grt_invest;
            case "layout/product_activity_grt_invest_detail_0":
                return R.layout.product_activity_grt_invest_detail;
            case "layout/product_activity_grt_invest_detail_invest_manage_0":
                return R.layout.product_activity_grt_invest_detail_invest_manage;
            case "layout/product_activity_grt_invest_detail_teaml_0":
                return R.layout.product_activity_grt_invest_detail_teaml;
            case "layout/product_activity_grt_invest_lead_0":
                return R.layout.product_activity_grt_invest_lead;
            case "layout/product_activity_grt_invest_message_0":
                return R.layout.product_activity_grt_invest_message;
            case "layout/product_activity_grt_invest_order_0":
                return R.layout.product_activity_grt_invest_order;
            case "layout/product_activity_grt_invest_to_0":
                return R.layout.product_activity_grt_invest_to;
            case "layout/product_activity_grt_search_0":
                return R.layout.product_activity_grt_search;
            case "layout/product_activity_gslc_invest_detail_0":
                return R.layout.product_activity_gslc_invest_detail;
            case "layout/product_activity_gslc_payment_0":
                return R.layout.product_activity_gslc_payment;
            case "layout/product_activity_hgb_invest_0":
                return R.layout.product_activity_hgb_invest;
            case "layout/product_activity_hgb_invest_detail_0":
                return R.layout.product_activity_hgb_invest_detail;
            case "layout/product_activity_hgb_payment_0":
                return R.layout.product_activity_hgb_payment;
            case "layout/product_activity_info_0":
                return R.layout.product_activity_info;
            case "layout/product_activity_infos_0":
                return R.layout.product_activity_infos;
            case "layout/product_activity_infos_detail_0":
                return R.layout.product_activity_infos_detail;
            case "layout/product_activity_invest_0":
                return R.layout.product_activity_invest;
            case "layout/product_activity_invest_pay_0":
                return R.layout.product_activity_invest_pay;
            // The tag uses invest_succss, the same spelling as the R field it returns. Correcting
            // one without the other breaks the mapping.
            case "layout/product_activity_invest_succss_0":
                return R.layout.product_activity_invest_succss;
            case "layout/product_activity_mypro_payment_0":
                return R.layout.product_activity_mypro_payment;
            case "layout/product_activity_stock_0":
                return R.layout.product_activity_stock;
            case "layout/product_activity_stock_invest_0":
                return R.layout.product_activity_stock_invest;
            case "layout/product_activity_stock_transfer_0":
                return R.layout.product_activity_stock_transfer;
            case "layout/product_activity_transfer_0":
                return R.layout.product_activity_transfer;
            case "layout/product_activity_transfer_pay_0":
                return R.layout.product_activity_transfer_pay;
            // transfer_succss follows the same rule as invest_succss: tag text and resource name
            // are kept identical.
            case "layout/product_activity_transfer_succss_0":
                return R.layout.product_activity_transfer_succss;
            case "layout/product_frgm_deal_0":
                return R.layout.product_frgm_deal;
            case "layout/product_frgm_deal_buy_0":
                return R.layout.product_frgm_deal_buy;
            case "layout/product_frgm_deal_revoke_0":
                return R.layout.product_frgm_deal_revoke;
            case "layout/product_frgm_deal_sell_0":
                return R.layout.product_frgm_deal_sell;
            case "layout/product_frgm_invest_0":
                return R.layout.product_frgm_invest;
            case "layout/product_frgm_stock_invest_0":
                return R.layout.product_frgm_stock_invest;
            case "layout/product_frgm_stock_transfer_0":
                return R.layout.product_frgm_stock_transfer;
            case "layout/product_frgm_transfer_0":
                return R.layout.product_frgm_transfer;
            case "layout/product_item_deal_0":
                return R.layout.product_item_deal;
            case "layout/product_item_deal_info_0":
                return R.layout.product_item_deal_info;
            case "layout/product_item_deal_intent_record_0":
                return R.layout.product_item_deal_intent_record;
            case "layout/product_item_deal_offer_record_0":
                return R.layout.product_item_deal_offer_record;
            case "layout/product_item_deal_revoke_record_0":
                return R.layout.product_item_deal_revoke_record;
            case "layout/product_item_grt_invest_manage_0":
                return R.layout.product_item_grt_invest_manage;
            case "layout/product_item_grt_team_0":
                return R.layout.product_item_grt_team;
            case "layout/product_item_index_gslc_0":
                return R.layout.product_item_index_gslc;
            case "layout/product_item_invest_grt_0":
                return R.layout.product_item_invest_grt;
            case "layout/product_item_invest_gslc_0":
                return R.layout.product_item_invest_gslc;
            case "layout/product_item_invest_hgb_0":
                return R.layout.product_item_invest_hgb;
            case "layout/product_item_stock_invest_0":
                return R.layout.product_item_stock_invest;
            case "layout/product_item_stock_transfer_0":
                return R.layout.product_item_stock_transfer;
            case "layout/user_activity_gq_delegate_0":
                return R.layout.user_activity_gq_delegate;
            case "layout/user_activity_gq_history_0":
                return R.layout.user_activity_gq_history;
            case "layout/user_activity_gq_my_0":
                return R.layout.user_activity_gq_my;
            case "layout/user_activity_gq_product_0":
                return R.layout.user_activity_gq_product;
            case "layout/user_activity_gq_transfer_record_0":
                return R.layout.user_activity_gq_transfer_record;
            case "layout/user_activity_grt_apply_lead_0":
                return R.layout.user_activity_grt_apply_lead;
            case "layout/user_activity_grt_invest_0":
                return R.layout.user_activity_grt_invest;
            case "layout/user_activity_grt_invest_record_0":
                return R.layout.user_activity_grt_invest_record;
            case "layout/user_activity_grt_lead_record_0":
                return R.layout.user_activity_grt_lead_record;
            case "layout/user_activity_grt_my_0":
                return R.layout.user_activity_grt_my;
            case "layout/user_activity_grt_order_record_0":
                return R.layout.user_activity_grt_order_record;
            case "layout/user_activity_hgb_my_0":
                return R.layout.user_activity_hgb_my;
            case "layout/user_activity_hgb_my_hgb_0":
                return R.layout.user_activity_hgb_my_hgb;
            case "layout/user_activity_hgb_offer_0":
                return R.layout.user_activity_hgb_offer;
            case "layout/user_activity_hgb_offer_confirm_0":
                return R.layout.user_activity_hgb_offer_confirm;
            case "layout/user_activity_hgb_offer_detail_0":
                return R.layout.user_activity_hgb_offer_detail;
            case "layout/user_activity_lc_my_0":
                return R.layout.user_activity_lc_my;
            case "layout/user_activity_zcjy_my_0":
                return R.layout.user_activity_zcjy_my;
            case "layout/user_frgm_gq_transfer_history_0":
                return R.layout.user_frgm_gq_transfer_history;
            case "layout/user_frgm_gq_transfer_today_0":
                return R.layout.user_frgm_gq_transfer_today;
            case "layout/user_item_gq_stock_freeze_0":
                return R.layout.user_item_gq_stock_freeze;
            case "layout/user_item_gq_stock_history_0":
                return R.layout.user_item_gq_stock_history;
            case "layout/user_item_gq_stock_product_0":
                return R.layout.user_item_gq_stock_product;
            case "layout/user_item_gq_stock_today_delegate_0":
                return R.layout.user_item_gq_stock_today_delegate;
            case "layout/user_item_gq_stock_transfer_0":
                return R.layout.user_item_gq_stock_transfer;
            case "layout/user_item_grt_cancel_record_0":
                return R.layout.user_item_grt_cancel_record;
            case "layout/user_item_grt_invest_record_0":
                return R.layout.user_item_grt_invest_record;
            case "layout/user_item_grt_lead_record_0":
                return R.layout.user_item_grt_lead_record;
            // This tag resolves to user_item_grt_order_record. Passed to getDataBinder, that id
            // selects GrtOrderRecordBinding2, not GrtOrderRecordBinding.
            case "layout/user_item_grt_order_record_0":
                return R.layout.user_item_grt_order_record;
            // The row tag user_item_hgb_my resolves to a layout id that getDataBinder binds with
            // HgbMyBinding2. The activity tag user_activity_hgb_my above leads to HgbMyBinding.
            case "layout/user_item_hgb_my_0":
                return R.layout.user_item_hgb_my;
            case "layout/user_item_hgb_offer_0":
                return R.layout.user_item_hgb_offer;
            case "layout/user_item_hgb_pay_0":
                return R.layout.user_item_hgb_pay;
        }
        // 0 means no layout matched. On Android, 0 is never a valid resource id, so callers can
        // test the result against 0 without it clashing with a real layout.
        return 0;
    }

    /**
     * Returns the binding-variable name for a numeric id by indexing sKeys directly, so the id is
     * the array position. With the 18 names below, id 3 gives "viewModel", id 17 gives "viewType",
     * and id 18 or -1 gives null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked because either a negative index or one at or past the length
        // would throw ArrayIndexOutOfBoundsException. Out-of-range ids become null instead.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Nested holder whose only job is the name table. Java initialises a class on its first active
     * use, so the array is built on the first convertBrIdToString call that passes the bounds
     * check, not when DataBinderMapper is loaded.
     */
    private static class InnerBrLookup {
        /**
         * The position of each name is its id: "_all" sits at 0, "fund" at 1, and so on up to
         * "viewType" at 17. Inserting, removing or reordering an entry shifts every later index,
         * so any numeric id used elsewhere would then resolve to a different name.
         */
        static String[] sKeys = new String[]{"_all", "fund", "deal", "viewModel", "selDate", "financialAssets", "highlighted",
                "item", "itemBinding", "items", "loadingMore", "invest", "refreshViewHolder", "refreshing", "hasMore",
                "stockTransfer", "title", "viewType"};
    }
}
