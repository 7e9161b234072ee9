/*
 * Lists GRT products page by page in a pull-to-refresh list, filtered through GRTFilterActivity
 * and ordered by four sort buttons. Every load goes through loadProducts, which posts the current
 * filter, sort and page fields. pageNo is shared state that refresh, load-more, filter results,
 * sort changes and onStart reset or advance before calling it. A page-1 reply replaces the list,
 * later pages append, and replies for a page that is no longer current are dropped. Sort taps flip
 * direction flags in onClick and post a message to sortHandler, which relabels the headers, sets
 * sortOrder and reloads.
 */
package com.evvirio.sjr.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.GrtProductAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.GRTProduct;
import com.evvirio.sjr.binding.ProductActivityGrtInvestBinding;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 股融通
 */
public class GRTInvestActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {

    // 当前页码、每页条数
    private int pageNo = 1, pageSize = 5;
    /**
     * Empty filter strings mean no filter; sortOrder has no value until a sort is chosen.
     */
    private String sortOrder, industryCode = "", projectStatus = "", institutionFlag = "";
    /**
     * One direction flag per sort column; tapping the same column again flips its flag, tapping
     * another resets all three to true.
     */
    private boolean latestAsc = true, amountDesc = true, supportDesc = true;
    private Context context;
    private ProductActivityGrtInvestBinding binding;
    private List<GRTProduct> products;
    private GrtProductAdapter productAdapter;
    /**
     * Id of the last tapped sort view; 0 before any tap, so the first tap counts as a new column.
     */
    private int lastSortViewId = 0;

    /**
     * Re-enables load-more and ends both list animations; runs after each request finishes and
     * after each load-more gesture.
     */
    private void onLoadDone() {
        binding.listView.setPullLoadEnable(true);
        binding.listView.stopRefresh();
        binding.listView.stopLoadMore();
        binding.listView.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("股融通", this));

        products = new ArrayList<>();
        // The adapter shares the products list, so loadProducts changes it in place and then
        // notifies.
        productAdapter = new GrtProductAdapter(context, products);
        binding.listView.setAdapter(productAdapter);
        binding.listView.setXListViewListener(this);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only when checkLoggedIn returns true is the detail screen opened, with the
                // product code under "cpdm".
                if (AccountUtil.checkLoggedIn(context)) {
                    GRTProduct product = (GRTProduct) parent.getAdapter().getItem(position);
                    Bundle data = new Bundle();
                    data.putString("cpdm", product.getCPDM());
                    navigateTo(GRTDetailActivity.class, data);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadProducts();
    }

    @Override
    public void onLoadMore() {
        // A full last page is the only sign more may exist: with pageSize 5, 10 products ask for
        // page 3, while 7 products request nothing. An empty list also passes and asks for page 2.
        if (products.size() % pageSize == 0) {
            pageNo = pageNo + 1;
            loadProducts();
        }
        // Called right away so the footer stops even when nothing was requested.
        onLoadDone();
    }

    /**
     * synchronized covers only building and sending the request. The callback ignores a response
     * whose page is no longer the current pageNo.
     */
    protected synchronized void loadProducts() {
        // The page this request asks for; a refresh or filter change may move pageNo meanwhile.
        final int requestPage = pageNo;
        RequestParams params = new RequestParams("https://portal.example/service/app/website/getXmlrData");
        params.addBodyParameter("hylb", industryCode);  // 行业代码
        params.addBodyParameter("xmzt", projectStatus); // 项目状态
        params.addBodyParameter("jgbz", institutionFlag);   // 机构标识
        params.addBodyParameter("xmmc", "");    // 项目名称
        params.addBodyParameter("px", sortOrder);   // 排序字段
        params.addBodyParameter("pageNo", Integer.toString(pageNo));
        params.addBodyParameter("pageSize", Integer.toString(pageSize));
        params.addBodyParameter("cpdm", "");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Example: page 2 is requested, then a refresh sets pageNo to 1; the page-2 reply
                // arrives with requestPage 2, not 1, and is dropped instead of being mixed into
                // the fresh list.
                if (requestPage != pageNo) {
                    return;
                }
                Result r = ResultParser.parse(result);
                try {
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNo == 1)
                        products.clear();
                    Gson gson = new Gson();
                    List<GRTProduct> list = gson.fromJson(r.getObject(),
                            new TypeToken<List<GRTProduct>>() {
                            }.getType());
                    products.addAll(list);
                    productAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    productAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls back a failed later page so the next load-more asks for it again, e.g.
                // page 3 fails and pageNo returns to 2; page 1 and stale pages are left alone.
                if (requestPage > 1 && requestPage == pageNo)
                    pageNo = pageNo - 1;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the list animations always stop.
                onLoadDone();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x1 carries the filter extras set by GRTFilterActivity.submitResult; -0x1 clears all
        // filters; other codes leave the filters as they are.
        switch (resultCode) {
            case 0x1:   // 筛选
                industryCode = data.getStringExtra("hy");
                institutionFlag = data.getStringExtra("bz");
                projectStatus = data.getStringExtra("zt");
                pageNo = 1;
                loadProducts();
                break;
            case -0x1:
                industryCode = "";
                institutionFlag = "";
                projectStatus = "";
                pageNo = 1;
                loadProducts();
                break;
        }
    }

    @Override
    public void onClick(View view) {

        // 筛选项点击处理
        if (view.getId() == R.id.filter || view.getId() == R.id.search) {
            switch (view.getId()) {
                case R.id.filter:
                    // The current filters are passed so the filter screen can restore them.
                    Intent intent = new Intent(context, GRTFilterActivity.class);
                    intent.putExtra("hy", industryCode);
                    intent.putExtra("zt", projectStatus);
                    intent.putExtra("bz", institutionFlag);
                    startActivityForResult(intent, 0x1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_fixed);
                    break;
                case R.id.search:
                    navigateTo(GRTSearchActivity.class);
                    break;
            }
        }
        // 排序筛选项点击处理
        else {
            // Same column twice flips its direction; a different column resets all flags, so its
            // first tap uses the true case.
            if (lastSortViewId == view.getId()) {
                switch (view.getId()) {
                    case R.id.zxsx: // 最新上线
                        latestAsc = !latestAsc;
                        break;
                    case R.id.zcrs: // 支持人数
                        supportDesc = !supportDesc;
                        break;
                    case R.id.je:   // 金额
                        amountDesc = !amountDesc;
                        break;
                }
            }else{
                latestAsc = true;
                amountDesc = true;
                supportDesc = true;
            }
            lastSortViewId = view.getId();

            // The message code picks the column: 0 default, 1 latest online, 2 amount, 3
            // supporters.
            switch (view.getId()) {

                case R.id.zxsx: // 最新上线
                    sortHandler.sendEmptyMessage(1);
                    break;
                case R.id.je:   // 金额
                    sortHandler.sendEmptyMessage(2);
                    break;
                case R.id.zcrs: // 支持人数
                    sortHandler.sendEmptyMessage(3);
                    break;
                case R.id.mr:   // 默认排序
                    sortHandler.sendEmptyMessage(0);
                    break;
            }
        }
    }

    private Handler sortHandler = new Handler() {
        @SuppressLint({"NewApi", "ResourceAsColor"})
        @Override
        public void handleMessage(Message msg) {
            // Every sort change starts over at page 1.
            pageNo = 1;
            if (msg.what == 0) {    // 默认排序
                sortOrder = "";
                binding.investCountText.setTextColor(getResources().getColor(R.color.text_blue));
                binding.zxsxText.setTextColor(getResources().getColor(R.color.text_gray));
                binding.amountText.setTextColor(getResources().getColor(R.color.text_gray));
                binding.zcrsText.setTextColor(getResources().getColor(R.color.text_gray));
                binding.zxsxText.setText("最新上线↑");
                binding.amountText.setText("金额↑");
                binding.zcrsText.setText("支持人数↑");
                loadProducts();
            } else if (msg.what == 1) { // 最新上线
                binding.investCountText.setTextColor(getResources().getColor(R.color.text_gray));
                binding.zxsxText.setTextColor(getResources().getColor(R.color.text_blue));
                binding.amountText.setTextColor(getResources().getColor(R.color.text_gray));
                binding.zcrsText.setTextColor(getResources().getColor(R.color.text_gray));
                // latestAsc true sends "SHTGSJ"; false sends an empty sort field, the same as the
                // default sort, with only the arrow changed.
                if (latestAsc) {
                    sortOrder = "SHTGSJ";
                    binding.zxsxText.setText("最新上线↑");
                } else {
                    sortOrder = "";
                    binding.zxsxText.setText("最新上线↓");
                }
                binding.amountText.setText("金额↑");
                binding.zcrsText.setText("支持人数↑");
                loadProducts();
            } else if (msg.what == 2) { // 金额
                binding.investCountText.setTextColor(getResources().getColor(R.color.text_gray));
                binding.zxsxText.setTextColor(getResources().getColor(R.color.text_gray));
                binding.amountText.setTextColor(getResources().getColor(R.color.text_blue));
                binding.zcrsText.setTextColor(getResources().getColor(R.color.text_gray));
                // Same pattern: true sends "YRZJE", false sends an empty sort field.
                if (amountDesc) {
                    sortOrder = "YRZJE";
                    binding.amountText.setText("金额↑");
                } else {
                    sortOrder = "";
                    binding.amountText.setText("金额↓");
                }
                binding.zxsxText.setText("最新上线↑");
                binding.zcrsText.setText("支持人数↑");
                loadProducts();
            } else if (msg.what == 3) { // 支持人数
                binding.investCountText.setTextColor(getResources().getColor(R.color.text_gray));
                binding.zxsxText.setTextColor(getResources().getColor(R.color.text_gray));
                binding.amountText.setTextColor(getResources().getColor(R.color.text_gray));
                binding.zcrsText.setTextColor(getResources().getColor(R.color.text_blue));
                // Same pattern: true sends "YMJRS", false sends an empty sort field.
                if (supportDesc) {
                    sortOrder = "YMJRS";
                    binding.zcrsText.setText("支持人数↑");
                } else {
                    sortOrder = "";
                    binding.zcrsText.setText("支持人数↓");
                }
                binding.amountText.setText("金额↑");
                binding.zxsxText.setText("最新上线↑");
                loadProducts();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_grt_invest);
        context = this;
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every return to the screen, so the list reloads from page 1 with the
        // current filters and sort.
        pageNo = 1;
        loadProducts();
    }
}
