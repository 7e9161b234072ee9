/*
 * Shows news rows in a pull-to-refresh list and opens a tapped row in NewsWebViewActivity. The
 * fragment registers on the default EventBus when its view is made and waits for a NEWS event.
 * That event's message becomes newsId, which initData posts to the list service. The reply's rows
 * replace newsList, the adapter over that list is notified, and finishLoading resets the list's
 * header and footer. Pull to refresh and load more both rerun initData after a short delay.
 */
package com.evvirio.sjr.more.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvirio.sjr.R;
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
 * @Description 新闻子页面
 */
public class NewsFragment extends BaseFragment implements XListView.XListViewListener{

    private View rootView;
    private XListView listView;
    private NewsAdapter newsAdapter;
    private List<NoticeItem> newsList;
    /**
     * Set to 1 by both refresh and load more; initData clears the list when it is 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Created in initList; onRefresh and onLoadMore use it to defer their reload by 500 ms.
     */
    private Handler handler;
    /**
     * Menu id for the request, set from the NEWS event; it is null until that event arrives.
     */
    private String newsId;

    /**
     * Called after each result, from finally on success, so the pull header and footer reset even
     * when parsing throws or the request fails.
     */
    private void finishLoading() {// 完成加载，恢复初始状态
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    public void onRefresh() {
        // After the 500 ms delay the reload runs on the thread that created the handler, the main
        // thread in onCreateView.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                initData();
            }
        }, 500);
    }

    /**
     * Posts the news menu id. Each array element needs ID, PUBTIME and TITLE. A missing key throws
     * and stops the loop, keeping the rows already added; the adapter is still updated.
     */
    @Override
    protected void initData() {
        // No session cookie is sent with this request, unlike in the help screens.
        RequestParams params = new RequestParams("https://www.info-portal.example/service/website/info/app_list_li");
        params.addBodyParameter("id", newsId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result obj = ResultParser.parse(result);
                // On a failed result the server message is shown, and the list is left as is.
                if (!obj.isSuccess()){
                    ToastUtil.showMessage(rootView.getContext(), obj.getMsg());
                    finishLoading();
                }else {
                    try {
                        // On page 1 the old rows go before the new ones are parsed, so a refresh
                        // shows only the reply's rows.
                        if (page == 1) {
                            newsList.clear();
                        }
                        JSONArray jsonArray = new JSONArray(obj.getObject());
                        for (int i = 0; i < jsonArray.length(); i++){
                            JSONObject object = jsonArray.getJSONObject(i);
                            NoticeItem news = new NoticeItem();
                            // The row's ID is stored as its content, which the click handler later
                            // passes as the "id" extra.
                            news.setContent(object.getString("ID"));
                            news.setDate(object.getString("PUBTIME"));
                            news.setTitle(object.getString("TITLE"));
                            newsList.add(news);
                        }
                        // Load more stays off from initList until the first successful parse turns
                        // it on.
                        listView.setPullLoadEnable(true);
                        newsAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        newsAdapter.notifyDataSetChanged();
                        e.printStackTrace();
                    }  finally {
                        finishLoading();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(x.app(), x.app().getString(R.string.get_erro));
                finishLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    protected void initList() {
        newsList = new ArrayList<NoticeItem>();
        listView.setPullLoadEnable(false);
        newsAdapter = new NewsAdapter(rootView.getContext(), newsList);
        listView.setAdapter(newsAdapter);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NoticeItem item = (NoticeItem) parent.getAdapter().getItem(position);
                Intent intent = new Intent(view.getContext(), NewsWebViewActivity.class);
                intent.putExtra("id", item.getContent());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("time", item.getDate());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        handler = new Handler();
    }

    @Override
    protected void initListener() {
        // Must run before initList, which sets the adapter and listener on this listView.
        listView = (XListView) rootView.findViewById(R.id.lv_notice);
        listView.setEmptyView(null);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                initData();
            }
        }, 500);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.more_frgm_news, null);
        // The guard avoids registering twice when the view is recreated while the fragment
        // instance is still registered; EventBus rejects a second registration of the same
        // subscriber.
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
        // Unregistered only when the fragment itself is destroyed, which is why the isRegistered
        // check in onCreateView matters for recreated views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on a background thread when the post comes from the main thread; initData only builds
     * and sends the asynchronous request there. Events of other kinds are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(MessageEvent event){
        if (MessageEvent.NEWS == event.what){
            newsId = event.getMsg();
            initData();
        }
    }

    //listView Adapter
    public class NewsAdapter extends BaseAdapter{

        Context context;
        List<NoticeItem> items;

        public NewsAdapter(Context context, List<NoticeItem> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Typed access to a row. getItem and getView read the same list the fragment fills, so
         * notifyDataSetChanged after changing newsList is enough.
         */
        public NoticeItem getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they shift when the list is refilled.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder as its tag, so the title and date
            // views are looked up only once per inflated row.
            if (convertView == null){
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.more_item_notice, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.title_new);
                holder.dateView = (TextView) convertView.findViewById(R.id.FBRQ);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            NoticeItem item = items.get(position);
            holder.titleView.setText(item.getTitle());
            holder.dateView.setText(item.getDate());

            return convertView;
        }
    }

    static class ViewHolder{
        private TextView titleView;
        private TextView dateView;
    }
}
