/*
 * Shows one notice list built from two server ids, which NewsNoticeActivity posts over EventBus as
 * events 5 and 6. Event 6 starts a load: the platform request replaces the list, and its success
 * callback then starts the product request, which appends. Pull-to-refresh and load-more both
 * reload the whole list after a 500 ms delay. A tap opens NewsWebViewActivity with the row's id,
 * title and time. onCreateView must run initListener before initList, because initList uses
 * listView.
 */
package com.evvirio.sjr.more.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.NoticeAdapter;
import com.evvirio.sjr.adapter.NoticeItem;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.bean.MessageEvent;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.more.NewsWebViewActivity;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @Description 公告子页面：平台公告在前，产品公告在后
 */
public class NoticeFragment extends BaseFragment implements XListView.XListViewListener {

    private View rootView;
    private XListView listView;
    private NoticeAdapter noticeAdapter;
    /**
     * The adapter holds this same list, which is changed in place, so notifyDataSetChanged is
     * enough to show new rows.
     */
    private List<NoticeItem> notices;
    /**
     * Created in initList on the thread running onCreateView, so the delayed reloads run on that
     * thread's looper.
     */
    private Handler handler;
    /**
     * Null until the type 5 and 6 events arrive.
     */
    private String platformNoticeId;
    private String productNoticeId;

    private void finishLoading() {
        // Both indicators are stopped, since either gesture may have started the load.
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        // No paging is sent, so load-more reloads like refresh.
        onRefresh();
    }

    @Override
    protected void initData() {
        // first = true makes this response clear the list and chain the product load.
        loadNotices(platformNoticeId, true);
    }

    /**
     * Loads one notice id. The first (platform) load replaces the list and then starts the product
     * load, which appends, so the two never race.
     */
    private void loadNotices(String id, final boolean first) {
        RequestParams params = new RequestParams("https://www.info-portal.example/service/website/info/app_list_li");
        // The id is still null if a refresh happens before event 5 has arrived.
        params.addBodyParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result obj = ResultParser.parse(result);
                // On a server-side failure the old rows stay, and the product load still runs
                // below.
                if (!obj.isSuccess()) {
                    ToastUtil.showMessage(rootView.getContext(), obj.getMsg());
                } else {
                    try {
                        // Clearing happens only after a successful response, so a failed platform
                        // load keeps the rows already shown.
                        if (first) {
                            notices.clear();
                        }
                        // Each element needs ID, PUBTIME and TITLE. A missing key throws inside
                        // the loop, and the catch keeps and shows the rows added before it.
                        JSONArray jsonArray = new JSONArray(obj.getObject());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            NoticeItem notice = new NoticeItem();
                            // The ID goes into content, which the click handler passes on as "id".
                            notice.setContent(object.getString("ID"));
                            notice.setDate(object.getString("PUBTIME"));
                            notice.setTitle(object.getString("TITLE"));
                            notices.add(notice);
                        }
                        listView.setPullLoadEnable(true);
                        noticeAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        noticeAdapter.notifyDataSetChanged();
                        e.printStackTrace();
                    } finally {
                        finishLoading();
                    }
                }
                // The product load follows any platform response that reaches onSuccess,
                // successful or not. A network error goes to onError instead, so the product load
                // is skipped.
                if (first) {
                    loadNotices(productNoticeId, false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // x.app() works because BaseApplication initialised xUtils.
                ToastUtil.showMessage(x.app(), x.app().getString(R.string.get_erro));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the indicators stop even when onSuccess is
                // never reached; on success finishLoading has already run in its finally.
                finishLoading();
            }
        });
    }

    protected void initList() {
        notices = new ArrayList<NoticeItem>();
        // The load-more footer stays off until a load succeeds.
        listView.setPullLoadEnable(false);
        noticeAdapter = new NoticeAdapter(rootView.getContext(), notices);
        listView.setAdapter(noticeAdapter);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the list has header views, its adapter is the wrapping one, whose positions
                // count them. Asking it avoids an off-by-header index into notices.
                NoticeItem item = (NoticeItem) parent.getAdapter().getItem(position);
                Intent intent = new Intent(view.getContext(), NewsWebViewActivity.class);
                intent.putExtra("id", item.getContent());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("time", item.getDate());
                // This flag lets the start work from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        handler = new Handler();
    }

    @Override
    protected void initListener() {
        listView = (XListView) rootView.findViewById(R.id.lv_notice);
        listView.setEmptyView(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A null parent means the layout_ attributes on the layout's root are not applied.
        rootView = inflater.inflate(R.layout.more_frgm_news, null);
        // Registered once the view exists, to receive the ids posted by NewsNoticeActivity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initListener();
        initList();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreateView, which is guarded by isRegistered because the
        // view may be created more than once while the fragment lives.
        EventBus.getDefault().unregister(this);
    }

    /**
     * BACKGROUND mode runs this off the main thread when the post comes from the main thread, so
     * initData here only starts the asynchronous request.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(MessageEvent event) {
        // 5 is the platform notice id and 6 the product notice id. 6 is posted right after 5, so
        // the list loads once both are known.
        if (MessageEvent.PTGG == event.what) {
            // Only stores the id; loading waits for event 6.
            platformNoticeId = event.getMsg();
        } else if (MessageEvent.CPGG == event.what) {
            productNoticeId = event.getMsg();
            initData();
        }
    }
}
