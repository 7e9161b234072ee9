/*
 * Lists the notices for one category: the id and title extras pick the category and the screen
 * title. loadNotices posts the id and fills the shared notices list from the returned JSON array,
 * and the adapter redraws from that list. Pull to refresh and load more both wait 500 ms on the
 * main-thread handler, set pageIndex to 1 and reload, so each load replaces the list. Tapping a
 * row opens NewsWebViewActivity with that notice's id, title and time.
 */
package com.evvirio.sjr.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.NoticeAdapter;
import com.evvirio.sjr.adapter.NoticeItem;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 通知公告
 *
 */
public class NoticeListActivity extends BaseActivity implements XListView.IXListViewListener {
    private XListView lv_notice;
    private NoticeAdapter adapter;
    private List<NoticeItem> notices;
    private Handler handler;
    /**
     * Only read in onSuccess, where a value of 1 clears the list before new rows are added.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private TextView mTitle;
    private ImageView mBack;

    /**
     * Category id from the intent, sent as the id body parameter.
     */
    private String NoticeID;

    protected void initViews() {
        lv_notice = (XListView) findViewById(R.id.lv_notice);
        lv_notice.setEmptyView(null);

        mTitle = (TextView) findViewById(R.id.title_old);
        mBack = (ImageView) findViewById(R.id.back);
        mBack.setVisibility(View.VISIBLE);
    }

    protected void initData() {
    	NoticeID=getIntent().getStringExtra("id");
        mTitle.setText(getIntent().getStringExtra("title"));

        notices = new ArrayList<>();
        // Load more stays off until the first successful parse turns it on.
        lv_notice.setPullLoadEnable(false);
        adapter = new NoticeAdapter(this, notices);
        lv_notice.setAdapter(adapter);
        lv_notice.setXListViewListener(this);
        lv_notice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				NoticeItem noticeItem = (NoticeItem)parent.getAdapter().getItem(position);
				Intent intent = new Intent(view.getContext(), NewsWebViewActivity.class);
				// The item's content field holds the notice ID, set from the ID key in onSuccess,
				// and the detail page expects it as its id extra.
				intent.putExtra("id",noticeItem.getContent());
				intent.putExtra("title",noticeItem.getTitle());
				intent.putExtra("time",noticeItem.getDate());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
        handler = new Handler();

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadNotices();
    }

    /**
     * Every request outcome ends here, so the refresh and load-more indicators stop and the
     * refresh time is stamped.
     */
    private void onLoadFinished() {
        lv_notice.stopRefresh();
        lv_notice.stopLoadMore();
        lv_notice.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    protected void loadNotices() {
        RequestParams params = new RequestParams("https://www.service-host.example/service/website/info/app_list_li");
        params.addBodyParameter("id", NoticeID);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure the current rows stay and only the indicators stop.
                ToastUtil.showMessage(x.app(), getString(R.string.get_erro));
                onLoadFinished();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String data) {
                Result result = ResultParser.parse(data);
                if (result.isSuccess()) {
                    try {
                        // The list is cleared before parsing, so a failure partway through the
                        // array leaves only the rows added before it.
                        if (pageIndex == 1) {
                            notices.clear();
                        }
                        JSONArray jsonArray = new JSONArray(result.getObject());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            NoticeItem item = new NoticeItem();

                            item.setContent(json.getString("ID"));
                            item.setDate(json.getString("PUBTIME"));
                            item.setTitle(json.getString("TITLE"));

                            notices.add(item);
                        }
                        // Enabled only after a whole array parses without error.
                        lv_notice.setPullLoadEnable(true);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // Still notifies, so rows added before the failure are shown.
                        adapter.notifyDataSetChanged();
                        e.printStackTrace();
                    } finally {
                        // finally stops the indicators both on success and after a parse error.
                        onLoadFinished();
                    }
                } else {
                    // On a server-side failure, shows the server's message and keeps the existing
                    // rows.
                    ToastUtil.showMessage(x.app(), result.getMsg());
                    onLoadFinished();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The reload runs 500 ms later on the main-thread handler and starts again from the first
        // page.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                loadNotices();
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Like onRefresh, this resets pageIndex to 1, so the result replaces the list
                // instead of adding to it.
                pageIndex = 1;
                loadNotices();
            }
        }, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_notice);
        // initViews must come first, because initData uses the views it finds.
        initViews();
        initData();
    }

}
