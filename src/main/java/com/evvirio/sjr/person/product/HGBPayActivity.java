/*
 * Shows the user's payables as a paged, pull-to-refresh list with two summary totals above it.
 * onStart resets pageIndex to 1 and calls both loadPayList and loadSummary; onRefresh and
 * onLoadMore change pageIndex and call loadPayList only. Each list request records its page in
 * requestPage, and its callbacks do nothing if pageIndex has changed since, so a late response
 * cannot overwrite or append to the rows of a newer request. payList is shared with the adapter
 * and changed in place.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.HgbPayAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.ActivityHgbpayBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.HGBPay;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HGBPayActivity extends BaseActivity implements XListView.XListViewListener {

    private List<HGBPay> payList;
    private ActivityHgbpayBinding binding;
    private HgbPayAdapter adapter;
    private Context context;

    /**
     * One-based page number; page 1 replaces the rows and higher pages append.
     */
    private int pageIndex = 1;
    private int pageSize = 6;

    /**
     * Re-enables load-more and stops both indicators, whichever one started the request; every
     * callback path that isn't dropped as stale ends here.
     */
    private void finishRefresh() {
        binding.myYfList.setPullLoadEnable(true);
        binding.myYfList.stopRefresh();
        binding.myYfList.stopLoadMore();
        binding.myYfList.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("我的应付", this));
        payList = new ArrayList<HGBPay>();
        adapter = new HgbPayAdapter(context, payList);
        binding.myYfList.setAdapter(adapter);
        binding.myYfList.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadPayList();
    }

    protected void loadPayList() {
        String url = "https://www.trading.example/service/hgb/appWdyf";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("pageIndex", Integer.toString(pageIndex));
        params.addBodyParameter("pageSize", Integer.toString(pageSize));
        // The page this request asks for, compared with pageIndex in the callbacks. If a load-more
        // to page 2 is followed by a refresh back to 1 before page 2 answers, the page 2 response
        // sees 2 != 1 and is ignored.
        final int requestPage = pageIndex;

        String sessionId = SessionManager.getInstance().getSession().getSessionId();
        params.setHeader("Cookie", "JSESSIONID="+sessionId);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (requestPage != pageIndex) {
                    return;
                }
                Result result = ResultParser.parse(s);
                // A server-reported failure shows its message and rolls back onLoadMore's
                // increment, so a failed page 3 leaves pageIndex at 2.
                if (!result.isSuccess()) {
                    ToastUtil.showMessage(context, result.getMsg());
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    finishRefresh();
                    return;
                }
                try {
                    // A failed answer is shown above and the response is parsed before clearing,
                    // so either leaves the current rows shown.
                    List<HGBPay> list = new Gson().fromJson(result.getObject(), new TypeToken<List<HGBPay>>(){}.getType());
                    // requestPage equals pageIndex here because of the stale check above, so a
                    // page 1 response always replaces the rows.
                    if (requestPage == 1) {
                        payList.clear();
                    }
                    payList.addAll(list);

                    adapter.notifyDataSetChanged();

                    finishRefresh();
                } catch (Exception e) {
                    // A parse failure keeps the existing rows and leaves pageIndex unchanged, and
                    // only stops the indicators.
                    e.printStackTrace();
                    finishRefresh();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                if (requestPage != pageIndex) {
                    return;
                }
                // A network error rolls back the page the same way as a server failure, but shows
                // no message.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                finishRefresh();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fills the two summary fields from the DFJE and DRDF values in the result object; a missing
     * field or an unparsable body leaves both fields as they were.
     */
    protected void loadSummary() {
        String url = "https://www.trading.example/service/hgb/appDfhz";
        RequestParams params = new RequestParams(url);

        String sessionId = SessionManager.getInstance().getSession().getSessionId();
        params.setHeader("Cookie", "JSESSIONID="+sessionId);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                try {
                    JSONObject json = new JSONObject(result.getObject());
                    binding.totalPayText.setText(NumberFormatUtil.formatWithThousandsFromString(json.getString("DFJE")));
                    binding.actualPayText.setText(NumberFormatUtil.formatWithThousandsFromString(json.getString("DRDF")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is incremented first so requestPage captures the new value; the failure paths
        // decrement it again.
        pageIndex++;
        loadPayList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_hgbpay);
        context = this;

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resets the page directly instead of calling onRefresh, so the summary is loaded together
        // with the first page.
        pageIndex = 1;
        loadPayList();
        loadSummary();
    }
}
