/*
 * Lists products page by page, with pull-to-refresh, load-more and sortable column headers. A
 * header tap goes through onClick, which settles the sort direction and posts a message; the
 * handler then resets to page 1, sets sortName and sortVal, recolours the headers and calls
 * loadData. loadData posts the filter, page and sort fields; its callback replaces the list on
 * page 1, appends on later pages, and ignores responses for a page that is no longer current.
 * Tapping a row, once logged in, opens HGBDetailActivity with that row's gqdm.
 */
package com.evvirio.sjr.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.ProductInvestAdapter;
import com.evvirio.sjr.binding.HgbInvestBinding;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.ProductInvest;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HGBInvestActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {
    /**
     * Filter values sent with every list request as gzll, qx and qtje.
     */
    private String yqsyl = "";// 预期收益
    private String tzqx = "";// 投资期限
    private String qsje = "";// 起始金额
    private String qtje = "";// 起投金额
    // 用来排序
    private boolean syl = true;
    /**
     * Sort direction per header, true meaning ascending: syl for tv_yqsyl, tzje for tv_qtje, qx
     * for tv_tzqx. onClick flips one on a repeated tap and resets all three when a different
     * header is tapped.
     */
    private boolean tzje = true;
    private boolean qx = true;
    /**
     * Id of the last tapped header, 0 before any tap; onClick compares against it to spot a
     * repeated tap.
     */
    private int flag = 0;


    private HgbInvestBinding binding;
    private Context context;
    private List<ProductInvest> products;
    private ProductInvestAdapter adapter;

    /**
     * pageIndex is 1-based: refresh, sort changes and onStart set it back to 1, and load-more
     * raises it.
     */
    private int pageSize = 5;
    private int pageIndex = 1;
    /**
     * Sort field and direction sent with each request; unset until the first header tap, and empty
     * strings for the default order.
     */
    private String sortName;
    private String sortVal;

    /**
     * Built with the no-argument constructor while the activity is constructed, so messages run on
     * that thread's looper and can touch views. Every message restarts from page 1.
     */
    private Handler handler = new Handler() {
        @SuppressLint({"NewApi", "ResourceAsColor"})
        @Override
        public void handleMessage(Message msg) {
            pageIndex = 1;
            // what 0 is the default order: the sort fields are cleared and every header gets its
            // plain label.
            if (msg.what == 0) {
                sortName = "";
                sortVal = "";
                loadData();
                binding.tvMr.setTextColor(getResources().getColor(R.color.text_blue));
                binding.tvYqsyl.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvTzqx.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvQtje.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvYqsyl.setText(R.string.syl_title);
                binding.tvTzqx.setText(R.string.qx_title);
                binding.tvQtje.setText(R.string.je_title);
            }
            if (msg.what == 1) {
                // loadData is asynchronous, so the header colours and labels change before any
                // data arrives. The x string variant marks a descending header.
                sortName = "pmll";
                binding.tvMr.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvTzqx.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvQtje.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvYqsyl.setTextColor(getResources().getColor(R.color.text_blue));
                if (syl) {
                    sortVal = "asc";
                    loadData();
                    binding.tvYqsyl.setText(R.string.syl_title);
                } else {
                    sortVal = "desc";
                    loadData();
                    binding.tvYqsyl.setText(R.string.syl_titlex);
                }
                binding.tvTzqx.setText(R.string.qx_title);
                binding.tvQtje.setText(R.string.je_title);

            }
            if (msg.what == 2) {
                // what 2 sorts by tzqx from the tv_tzqx header, with direction from qx.
                sortName = "tzqx";
                binding.tvMr.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvQtje.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvYqsyl.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvTzqx.setTextColor(getResources().getColor(R.color.text_blue));
                if (qx) {
                    sortVal = "asc";
                    loadData();
                    binding.tvTzqx.setText(R.string.qx_title);
                } else {
                    sortVal = "desc";
                    loadData();
                    binding.tvTzqx.setText(R.string.qx_titlex);
                }
                binding.tvYqsyl.setText(R.string.syl_title);
                binding.tvQtje.setText(R.string.je_title);

            }
            if (msg.what == 3) {
                // what 3 sends qscpxx as the sort field from the tv_qtje header, with direction
                // from tzje.
                sortName = "qscpxx";
                binding.tvMr.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvYqsyl.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvTzqx.setTextColor(getResources().getColor(R.color.text_gray));
                binding.tvQtje.setTextColor(getResources().getColor(R.color.text_blue));
                if (tzje) {
                    sortVal = "asc";
                    loadData();
                    binding.tvQtje.setText(R.string.je_title);
                } else {
                    sortVal = "desc";
                    loadData();
                    binding.tvQtje.setText(R.string.je_titlex);
                }
                binding.tvYqsyl.setText(R.string.syl_title);
                binding.tvTzqx.setText(R.string.qx_title);

            }
        }


    };

    @Override
    protected void initView() {
        binding.setTitle(new Title("回购宝", this));
        binding.tvMr.setOnClickListener(this);
        binding.tvTzqx.setOnClickListener(this);
        binding.tvQtje.setOnClickListener(this);
        binding.tvYqsyl.setOnClickListener(this);

        products = new ArrayList<ProductInvest>();
        // The adapter holds this same list; loadData clears and fills it in place and then
        // notifies the adapter, so the field must not be reassigned.
        adapter = new ProductInvestAdapter(context, products);
        binding.listView.setAdapter(adapter);
        // 下拉刷新和加载更多
        binding.listView.setXListViewListener(this);
        // 每一项的点击事件
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 判断当前用户是否已登录
                if (AccountUtil.checkLoggedIn(context)) {
                    ProductInvest product = (ProductInvest) parent.getAdapter().getItem(position);
                    // 跳转到产品详情
                    Bundle bundle = new Bundle();
                    bundle.putString("gqdm", product.getGqdm());
                    navigateTo(HGBDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 完成刷新
     */
    private void finishRefresh() {
        // 重新设置成可加载更多
        binding.listView.setPullLoadEnable(true);
        // 停止刷新
        binding.listView.stopRefresh();
        // 停止加载
        binding.listView.stopLoadMore();
        // 设置刷新时间
        binding.listView.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1, whose response clears the list before adding.
        pageIndex = 1;
        loadData();
    }

    protected void loadData() {
        // The page this request asks for; a refresh or sort change may move pageIndex meanwhile.
        final int requestPage = pageIndex;
        RequestParams params = new RequestParams("https://www.exchange.example/app/jrzcjy/cpzx/loadData");
        params.addBodyParameter("jyzt", "");
        params.addBodyParameter("gzll", yqsyl);// 预期收益
        params.addBodyParameter("qx", tzqx);// 投資期限
        params.addBodyParameter("gqlb", "96");
        params.addBodyParameter("qtje", qtje);// 起投金额
        params.addBodyParameter("pageIndex", Integer.toString(pageIndex));
        params.addBodyParameter("pageSize", Integer.toString(pageSize));// 页面大小
        params.addBodyParameter("sortName", sortName);// 排序字段
        params.addBodyParameter("sortVal", sortVal);// 排序：desc 降序，asc 升序
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String str) {
                // Drops a response whose page is no longer current, for example a load-more for
                // page 3 that returns after a refresh has reset pageIndex to 1.
                if (requestPage != pageIndex) {
                    return;
                }
                Result result = ResultParser.parse(str);
                try {
                    JSONObject jsonObject = new JSONObject(result.getObject());
                    List<ProductInvest> data = new Gson().fromJson(jsonObject.getString("dataList"),
                            new TypeToken<List<ProductInvest>>() {
                    }.getType());
                    // Page 1 replaces the list and later pages append to it.
                    if (pageIndex == 1) {
                        products.clear();
                    }
                    products.addAll(data);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // On a malformed body the list keeps its previous contents, and finishRefresh
                    // below still stops the refresh and load-more indicators.
                    e.printStackTrace();
                }
                // 上下拉刷新完成后，定位到列表第一条
                if (pageIndex == 1) {
                    binding.listView.setSelection(0);
                }
                finishRefresh();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Steps back a failed load-more so the next pull asks for the same page again: a
                // failure on page 3 leaves pageIndex at 2, and onLoadMore then requests 3. Page 1
                // and stale pages are left alone.
                if (requestPage > 1 && requestPage == pageIndex) {
                    pageIndex = requestPage - 1;
                }
                finishRefresh();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advances before loading; onError undoes this step if the request fails.
        pageIndex = pageIndex + 1;
        loadData();
    }

    @Override
    public void onClick(View v) {
        // 判断哪一项被点击两次
        if (flag == v.getId()) {
            // 切换排序方向
            switch (v.getId()) {
                case R.id.tv_yqsyl:// 预期收益
                    syl = !syl;
                    break;
                case R.id.tv_tzqx:// 投资期限
                    qx = !qx;
                    break;
                case R.id.tv_qtje:// 起投金额
                    tzje = !tzje;
                    break;
                // tv_mr has no direction to flip, so a repeated tap on it only reloads.
                default:
                    break;
            }
        } else {
            // 默认升序
            syl = true;
            qx = true;
            tzje = true;
        }
        // flag is updated only after the comparison above, so the next tap on the same header is
        // seen as a repeat.
        flag = v.getId();
        // Example: a first tap on tv_yqsyl resets all directions and sends 1 (ascending); a second
        // tap flips syl and sends 1 (descending); a tap on tv_tzqx then resets to ascending and
        // sends 2.
        switch (v.getId()) {
            case R.id.tv_tzqx://期限
                handler.sendEmptyMessage(2);
                break;
            case R.id.tv_mr://默认
                handler.sendEmptyMessage(0);
                break;
            case R.id.tv_qtje://起投金额
                handler.sendEmptyMessage(3);
                break;
            case R.id.tv_yqsyl://预期收益
                handler.sendEmptyMessage(1);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which registers listeners and the adapter on it.
        binding = DataBindingUtil.setContentView(this,
                R.layout.product_activity_hgb_invest);
        // This activity serves as the Context for the adapter and the login check.
        context = this;
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads from page 1 on every onStart with the current sort.
        pageIndex = 1;
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Stops the adapter's countdown before the activity is torn down.
        adapter.cancelCountdown();
        super.onDestroy();
    }

}
