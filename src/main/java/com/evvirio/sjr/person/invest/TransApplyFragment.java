/*
 * Shows a paged, pull-to-refresh list of records dated today through TransactionAdapter, and opens
 * a detail screen when a row is tapped. onCreateView runs initViews, which reads the stored
 * stockType and finds the list. It then runs initList, which binds transList to the adapter and
 * issues the first loadData. onRefresh and onLoadMore change pageIndex after 500 ms and reload.
 * loadData replaces transList on page 1, appends on later pages, and steps pageIndex back on
 * failure.
 */
package com.evvirio.sjr.person.invest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.TransactionAdapter;
import com.evvirio.sjr.bean.MyInvestTrans;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.product.GSLCDetailActivity;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.PreferenceStore;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.XListView;
import com.evvirio.sjr.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 转让 -  申请
 */
public class TransApplyFragment extends Fragment implements View.OnClickListener,XListView.XListViewListener{

    private Context context;

    /**
     * 1-based page sent with each request. The refresh and load-more runnables set it before
     * calling loadData.
     */
    private int pageIndex=1;
    /**
     * Rows asked for per page; sent unchanged.
     */
    private int pageSize=6;


    private XListView listView;
    private List<MyInvestTrans> transList;
    private TransactionAdapter adapter;

    private Handler   handler;

    /**
     * Read once in initViews from preferences under "jrzc_gqlb" and sent as gqlb.
     */
    private String stockType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trans_apply, null);
        // Set before initViews because the PreferenceStore lookup there needs it.
        context = getActivity();
        initViews(rootView);
        initList();
        return rootView;
    }
    /**
     * Called from loadData once the response or the failure has been handled.
     */
    private void stopLoading(){
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    protected void initList() {
        transList = new ArrayList<MyInvestTrans>();
        // Load-more stays off until a page has been parsed in onSuccess.
        listView.setPullLoadEnable(false);
        adapter = new TransactionAdapter(getActivity(), transList);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // 跳转到详情页
                MyInvestTrans trans = (MyInvestTrans) parent.getAdapter().getItem(position);
                // The tapped row's FID_GQDM is handed to GSLCDetailActivity as the "gqdm" extra.
                Intent intent = new Intent(context,GSLCDetailActivity.class);
                intent.putExtra("gqdm", trans.getFID_GQDM());
                startActivity(intent);
            }
        });
        // Bound to the thread running onCreateView, so the delayed runnables run on that thread.
        handler = new Handler();
        loadData();
    }



    protected void initViews(View view) {
        stockType = PreferenceStore.getInstance(context).getString("jrzc_gqlb", "");
        listView = (XListView) view.findViewById(R.id.transapply);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reset inside the runnable, so the page changes only when the reload starts, 500
                // ms after the pull.
                pageIndex=1;
                loadData();
            }
        },500);
    }


    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with page 1 shown, a pull-up makes this 2; if the request fails, the
                // callback brings it back to 1, so the next pull asks for page 2 again.
                pageIndex++;
                loadData();
            }
        },500);
    }

    /**
     * 加载数据类型wtlb=2,60
     */
    public void loadData(){
        final RequestParams params= new RequestParams("https://www.exchange.example/app/jrzcjy/wdtz/loadData");
        // Fixed body fields; ksrq and jsrq both carry today's date from DateUtil.
        params.addBodyParameter("wtlb", "2,60");
        params.addBodyParameter("type", "4");
        params.addBodyParameter("gqlb", stockType);
        params.addBodyParameter("ksrq", DateUtil.getCurrentDate());
        params.addBodyParameter("jsrq", DateUtil.getCurrentDate());
        params.addBodyParameter("pageIndex",Integer.toString(pageIndex));
        params.addBodyParameter("pageSize",Integer.toString(pageSize));
        /** 设置请求头 **/
        params.setHeader("Cookie","JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(context, "请求失败,请检查网络是否可用");
                // Page 1 is never decremented, so pageIndex stays at 1 or more.
                if (pageIndex > 1) pageIndex--;
                stopLoading();
            }

            @Override
            public void onFinished() {


            }

            @Override
            public void onSuccess(String result) {
                // ResultParser turns the raw body into a Result; a failed Result shows its message
                // and rolls the page back like a network error.
                Result ret=ResultParser.parse(result);
                if (!ret.isSuccess()){
                    ToastUtil.showMessage(getActivity(), ret.getMsg());
                    if (pageIndex > 1) pageIndex--;
                    stopLoading();
                }else{
                    try{
                        // An empty or "[]" object only shows a toast. new JSONObject then throws
                        // on either text, which lands in the catch, so on page 1 the list ends up
                        // cleared and empty.
                        if(ret.getObject().equals("")){
                            ToastUtil.showMessage(getActivity(), "无记录");
                        }else if(ret.getObject().equals("[]")){
                            ToastUtil.showMessage(getActivity(), "无记录");
                        }
                        // Clearing comes before parsing, so a page-1 reply that fails to parse
                        // still empties the list.
                        if(pageIndex==1){
                            transList.clear();
                        }
                        // 解析JSONobject
                        JSONObject object=new JSONObject(ret.getObject());
                        // dataList is read as a string and parsed again as an array; getString
                        // throws if the key is absent.
                        JSONArray data=new JSONArray(object.getString("dataList"));
                        // Every row must carry all seven keys read here. getString throws on a
                        // missing key, which ends the page at that row.
                        for(int i=0;i<data.length();i++){
                            JSONObject row=data.getJSONObject(i);
                            MyInvestTrans trans=new MyInvestTrans();
                            trans.setFID_CPMC(row.getString("FID_CPMC"));
                            trans.setFID_GQMC(row.getString("FID_GQMC"));
                            trans.setFID_WTRQ(row.getString("FID_WTRQ"));
                            trans.setFID_GQDM(row.getString("FID_GQDM"));
                            trans.setFID_WTJE(row.getString("FID_BJ"));
                            trans.setFID_WTLB(row.getString("FID_WTLB"));
                            trans.setFID_JGSM(row.getString("FID_JGSM"));
                            transList.add(trans);
                        }
                        // Turned on after every parse that completes, including one with an empty
                        // dataList.
                        listView.setPullLoadEnable(true);
                        adapter.notifyDataSetChanged();


                    }catch (Exception e){
                        e.printStackTrace();
                        // Rows added before the exception stay in the list and are shown.
                        adapter.notifyDataSetChanged();
                    }finally {
                        // Runs on both outcomes of parsing, so the refresh and load-more
                        // indicators stop either way.
                        stopLoading();
                    }
                }
            }
        });
    }
}
