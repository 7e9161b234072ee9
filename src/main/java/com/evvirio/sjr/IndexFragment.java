/*
 * Home-tab fragment. It inflates its layout through data binding, routes tile taps to product
 * screens, and fills two lists from two POST requests made each time the fragment starts. initData
 * loads ProductInvestNew items into products, and its onFinished shows or hides the gslc and grt
 * sections by item count. loadProductList loads GRTProduct items into grtProducts. Both requests
 * send pageNo and pageSize (1 and 2, never changed in this class), and each clears its list before
 * appending, so repeated onStart calls do not duplicate rows. List item taps open detail screens
 * only after AccountUtil.checkLoggedIn passes.
 */
package com.evvirio.sjr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evvirio.sjr.adapter.GrtProductAdapter;
import com.evvirio.sjr.adapter.ProductInvestNewAdapter;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.MainFrgmIndexBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.gsonbean.GRTProduct;
import com.evvirio.sjr.bean.gsonbean.HotProduct;
import com.evvirio.sjr.bean.gsonbean.ProductInvestNew;
import com.evvirio.sjr.product.GLTInvestActivity;
import com.evvirio.sjr.product.GRTDetailActivity;
import com.evvirio.sjr.product.GRTInvestActivity;
import com.evvirio.sjr.product.GSLCDetailActivity;
import com.evvirio.sjr.product.GSLCInvestActivity;
import com.evvirio.sjr.product.HGBDetailActivity;
import com.evvirio.sjr.product.HGBInvestActivity;
import com.evvirio.sjr.product.stock.ProductDealActivity;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class IndexFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Backing list shared with productAdapter; it is changed in place, and the adapter redraws
     * only after notifyDataSetChanged.
     */
    private List<ProductInvestNew> products;
    private ProductInvestNewAdapter productAdapter;
    private List<GRTProduct> grtProducts;
    private GrtProductAdapter grtAdapter;
    /**
     * Read by the R.id.hgb click case, which shows a toast instead of navigating when this field
     * or its hgb entry is null.
     */
    private HotProduct hotProduct;

    /**
     * Set to 1 and 2 by the constructor and sent as strings in both request bodies.
     */
    private int pageNo, pageSize;
    private Context context;
    private MainFrgmIndexBinding binding;

    public IndexFragment() {
        this.pageNo = 1;
        this.pageSize = 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attach false; the returned root is attached by the
        // fragment framework.
        binding = (MainFrgmIndexBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.main_frgm_index, null, false);
        // Context of the inflated root, used for the adapters, login checks, toasts and the zcjy
        // Intent.
        this.context = binding.getRoot().getContext();
        // Must run in onCreateView, before onStart, because both request callbacks write into the
        // lists and adapters created in initView.
        initView();
        return binding.getRoot();
    }


    @Override
    protected void initView() {
        binding.rlGqjy.setOnClickListener(this);
        binding.rlHgb.setOnClickListener(this);
        binding.rlGslc.setOnClickListener(this);
        binding.rlGrt.setOnClickListener(this);
        binding.rlZcjy.setOnClickListener(this);

        binding.hgbLayout.setOnClickListener(this);
        binding.zcjyLayout.setOnClickListener(this);

        products = new ArrayList<>();
        productAdapter = new ProductInvestNewAdapter(context, products);
        binding.gslcList.setAdapter(productAdapter);
        binding.gslcList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (AccountUtil.checkLoggedIn(context)) {
                    ProductInvestNew product = (ProductInvestNew) (parent.getAdapter().getItem(position));
                    // Items without a GQDM open nothing; gqdm, gqlb and qszt are passed to the
                    // detail screen.
                    if (product != null && product.getGQDM() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("gqdm", product.getGQDM());
                        bundle.putString("gqlb", product.getGQLB());
                        bundle.putString("qszt", product.getIsQszt());
                        navigateTo(GSLCDetailActivity.class, bundle);
                    }
                }
            }
        });

        grtProducts = new ArrayList<>();
        grtAdapter = new GrtProductAdapter(context, grtProducts);
        binding.gqrzList.setAdapter(grtAdapter);
        binding.gqrzList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                if (AccountUtil.checkLoggedIn(context)) {
                    GRTProduct product = (GRTProduct) (parent.getAdapter().getItem(position));

                    Bundle bundle = new Bundle();
                    // Only the product code CPDM is handed to the GRT detail screen.
                    bundle.putString("cpdm", product.getCPDM());
                    navigateTo(GRTDetailActivity.class, bundle);
                }

            }

        });
    }

    /**
     * Posts empty filter fields plus paging to the xmlr endpoint and appends the parsed GRTProduct
     * list to grtProducts. A reset of 1 clears the list first, so a reload replaces the rows
     * instead of adding to them.
     */
    protected void loadProductList(final int reset, int size) {
        final String url = "https://www.service-host.example/service/sjrapp/website/getXmlrData";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("hylb", "");
        params.addBodyParameter("xmzt", "");
        params.addBodyParameter("jgbz", "");
        params.addBodyParameter("xmmc", "");
        params.addBodyParameter("px", "");
        params.addBodyParameter("pageNo", Integer.toString(pageNo));
        params.addBodyParameter("pageSize", Integer.toString(pageSize));
        params.addBodyParameter("cpdm", "");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result ret = ResultParser.parse(result);
                try {

                    if (reset == 1) {
                        grtProducts.clear();
                    }
                    Gson gson = new Gson();
                    List<GRTProduct> getProducts = gson.fromJson(ret.getObject(), new TypeToken<List<GRTProduct>>() {
                    }.getType());
                    // A null list from fromJson makes addAll throw, and any failure lands in the
                    // catch, which still notifies the adapter so a just-cleared list is redrawn
                    // empty.
                    grtProducts.addAll(getProducts);

                    grtAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    grtAdapter.notifyDataSetChanged();
                    e.printStackTrace();
                }
            }

            // Errors and cancellation are ignored here, so the list keeps whatever it held before.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * Posts empty sort and range filters plus paging to the tzzq list endpoint and fills products
     * from the response.
     */
    @Override
    protected void initData() {
        final String url = "https://www.service-host.example/service/jrzcjy/website/app_tzzq_list";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("sortName", "");
        params.addBodyParameter("sortType", "");
        params.addBodyParameter("gzllu", "");
        params.addBodyParameter("gzlld", "");
        params.addBodyParameter("qxu", "");
        params.addBodyParameter("qud", "");
        params.addBodyParameter("qtjeu", "");
        params.addBodyParameter("qtjed", "");
        params.addBodyParameter("pageNo", Integer.toString(pageNo));
        params.addBodyParameter("pageSize", Integer.toString(pageSize));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result ret = ResultParser.parse(result);

                try {
                    // pageNo stays 1 in this class, so each successful response replaces the whole
                    // list.
                    if(pageNo==1){
                        products.clear();
                    }
                    Gson gson = new Gson();
                    // Reads the "object" field straight from the raw response text rather than
                    // from the parsed Result.
                    JSONObject json = new JSONObject(result);
                    List<ProductInvestNew> getProducts = gson.fromJson(json.getString("object"), new TypeToken<List<ProductInvestNew>>() {
                    }.getType());
                    products.addAll(getProducts);
                    productAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    productAdapter.notifyDataSetChanged();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            // onFinished follows success, error and cancel alike, so section visibility is
            // recomputed whatever the outcome.
            @Override
            public void onFinished() {
                updateEmptyState();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both lists reload on every start; passing reset 1 makes the GRT list replace its rows.
        initData();
        loadProductList(1, 2);
    }

    /**
     * Maps the product count to section visibility. A count of 0 hides gslc and shows grt, 1 shows
     * both, and 2 shows gslc and hides grt. Counts above 2 match no case and leave visibility
     * unchanged.
     */
    private void updateEmptyState() {
        switch (products.size()) {
            case 0://空数据
                binding.gslcLayout.setVisibility(View.GONE);
                binding.grtLayout.setVisibility(View.VISIBLE);
                break;
            case 1://单数据
                binding.gslcLayout.setVisibility(View.VISIBLE);
                binding.grtLayout.setVisibility(View.VISIBLE);
                break;
            case 2://多数据
                binding.gslcLayout.setVisibility(View.VISIBLE);
                binding.grtLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any id not listed does nothing.
        switch (v.getId()) {
            case R.id.rl_hgb:
                navigateTo(HGBInvestActivity.class);
                break;
            case R.id.rl_gqjy:
                navigateTo(ProductDealActivity.class);
                break;
            case R.id.rl_gslc:
                navigateTo(GSLCInvestActivity.class);
                break;
            case R.id.rl_grt:
                navigateTo(GRTInvestActivity.class);
                break;
            case R.id.rl_zcjy:
                // A plain Intent is used here because GLTInvestActivity needs the "pro" extra, set
                // to "zcjy" on this screen.
                Intent intent = new Intent(context, GLTInvestActivity.class);
                intent.putExtra("pro", "zcjy");
                startActivity(intent);
                break;
            case R.id.hgb:
                if (AccountUtil.checkLoggedIn(context)) {
                    // A logged-in user with no hot product loaded gets a no-data toast instead of
                    // navigation.
                    if (hotProduct == null || hotProduct.getHgb() == null) {
                        ToastUtil.showMessage(context, "无数据");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("gqdm", hotProduct.getHgb().getGQDM());
                        navigateTo(HGBDetailActivity.class, bundle);
                    }
                }
                break;
        }
    }
}
