/*
 * Searches products by name and shows the results a page at a time in an XListView with
 * pull-to-refresh and load-more. The search button and a pull-down both reset pageNo to 1 and call
 * loadProducts, load-more increments pageNo first, and loadProducts posts the query for that page.
 * pageNo is the shared state: each request remembers the page it asked for, so a reply that no
 * longer matches is dropped, and a failed load-more rolls the counter back. Page 1 replaces the
 * list, later pages are appended, and tapping a row opens the detail screen for its product code.
 */
package com.evvirio.sjr.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.GrtProductAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.gsonbean.GRTProduct;
import com.evvirio.sjr.binding.SearchBinding;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GRTSearchActivity extends BaseActivity implements
        android.view.View.OnClickListener, XListView.XListViewListener {
    private Context context;
    private SearchBinding binding;
    private List<GRTProduct> products;
    private GrtProductAdapter adapter;
    private int pageNo = 1;
    /**
     * Number of rows requested per page; sent with every request.
     */
    private int pageSize = 5;

    /**
     * Called from onFinished after every request, whether it succeeded, failed or was dropped as
     * stale, so the header and footer indicators always stop and pull-load is switched on again.
     */
    private void stopRefresh() {
        // 切记首先设置 可拉动
        binding.listView.setPullLoadEnable(true);
        // 停止刷新
        binding.listView.stopRefresh();
        // 停止加载
        binding.listView.stopLoadMore();
        // 刷新时间
        binding.listView.setRefreshTime(DateUtil.getCurrentCompactDateTime());
    }

    @Override
    protected void initView() {
        products = new ArrayList<GRTProduct>();

        adapter = new GrtProductAdapter(context, products);

        binding.listView.setAdapter(adapter);

        binding.listView.setXListViewListener(this);

        // Reads the tapped row through the list view's adapter and passes only its product code on
        // to GRTDetailActivity.
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                GRTProduct product = (GRTProduct) parent.getAdapter().getItem(
                        position);

                Bundle bundle = new Bundle();
                bundle.putString("cpdm", product.getCPDM());
                GRTSearchActivity.this.navigateTo(GRTDetailActivity.class,
                        bundle);

            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-down restarts from the first page, so the reply replaces the list instead of
        // being appended.
        pageNo = 1;
        loadProducts();
    }

    protected void loadProducts() {
        // The page this request asks for; a new search or load-more may move pageNo meanwhile.
        final int requestPage = pageNo;
        RequestParams params = new RequestParams(
                "https://www.service.example/service/sjrapp/website/getXmlrData");
        params.addBodyParameter("hylb", "");
        params.addBodyParameter("xmzt", "");
        params.addBodyParameter("jgbz", "");
        // 将搜索内容转成url格式
        try {
            // The name is URL-encoded as UTF-8 before it is posted; every Java runtime supports
            // UTF-8, so the catch is not expected to run, and if it did, xmmc would be left out.
            params.addBodyParameter("xmmc", java.net.URLEncoder.encode(
                    binding.etSearch.getText().toString(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.addBodyParameter("px", "");
        params.addBodyParameter("pageNo", Integer.toString(pageNo));
        params.addBodyParameter("pageSize", Integer.toString(pageSize));
        params.addBodyParameter("cpdm", "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Example: the user loads page 2 and then searches again before it answers; pageNo
                // is now 1 and requestPage is 2, so the old page is ignored instead of being
                // appended to the new results.
                if (requestPage != pageNo) {
                    return;
                }
                Result r = ResultParser.parse(result);
                try {
                    // A page-1 reply clears the list first so a new search replaces the old rows;
                    // any later page is appended.
                    if (pageNo == 1) {
                        products.clear();
                    }

                    // Null or malformed data throws here or in addAll. The catch still calls
                    // notifyDataSetChanged.
                    List<GRTProduct> list = new Gson().fromJson(
                            r.getObject(),
                            new TypeToken<List<GRTProduct>>() {
                            }.getType());
                    products.addAll(list);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // products may already have been cleared, so the list shows empty here instead
                    // of keeping the previous search's rows.
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again. For example, at page 2 load-more moves pageNo to 3; if that request
                // fails, pageNo returns to 2 and the retry asks for 3 again. Page 1 never drops to
                // 0, and the failure of a stale request leaves the counter alone.
                if (requestPage > 1 && requestPage == pageNo) {
                    pageNo--;
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                stopRefresh();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request is sent; onError rolls it back if this page fails.
        pageNo++;
        loadProducts();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // A blank query shows a toast and sends nothing; otherwise the results start again
                // from page 1.
                if (InputValidator.isBlank(binding.etSearch)) {
                    ToastUtil.showMessage(context, "内容不能为空");
                } else {
                    pageNo = 1;
                    loadProducts();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_grt_search);
        // context must be set before initView, which hands it to the adapter.
        context = this;

        initView();
    }
}
