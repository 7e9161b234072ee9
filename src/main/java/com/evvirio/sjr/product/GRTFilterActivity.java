/*
 * Shows three filter groups (industry, project status, institution flag) in an expandable list and
 * hands the flagged values back to the caller as the "hy", "zt" and "bz" extras. The groups are
 * built locally, each with a leading "全部" entry, and then the industry and status groups are
 * filled by two network calls. Each successful call stores the whole group list in
 * StoragePaths.selectedFilterGroups, so a later visit can reuse it and only restore the previous
 * picks from the launching intent. The adapter shares these same lists, so flag or list changes
 * show once notifyDataSetChanged runs.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.FilterExpandableAdapter;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.gsonbean.Filter;
import com.evvirio.sjr.session.StoragePaths;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 筛选Activity
 */
public class GRTFilterActivity extends Activity {
    // 三个组的数据
    private ArrayList<Filter> industryFilters, institutionFilters, projectStatusFilters;
    // 总数据
    private ArrayList<ArrayList<Filter>> filterGroups;
    // ExpandableList组件，每组条目为项目筛选条件
    private ExpandableListView filterListView;
    /**
     * Built once in initViews over filterGroups; the load callbacks and the clear button refresh
     * it after changing the shared lists.
     */
    private FilterExpandableAdapter adapter;
    /**
     * Set only when cached groups are reused; restoreSelection does nothing while it is null.
     */
    private Intent requestIntent;

    private TextView titleView;

    /**
     * 清除筛选内容
     */
    private void clearFilters() {
        // Every entry named "全部" is flagged and all others cleared; its value is empty, so
        // submitting afterwards sends empty codes.
        for (ArrayList<Filter> filters : filterGroups) {
            for (Filter filter : filters) {
                if ("全部".equals(filter.getName()))
                    filter.setFlag(true);
                else
                    filter.setFlag(false);
            }
        }
    }

    /**
     * 取消全部筛选内容
     */
    private void unselectAll() {
        // Leaves no entry flagged in any group; used before restoring picks and when leaving
        // without submitting, so the cached groups keep no ticks.
        for (ArrayList<Filter> filters : filterGroups) {
            for (Filter filter : filters)
                filter.setFlag(false);
        }
    }

    /**
     * 复原筛选选择
     */
    private void restoreSelection() {
        if (requestIntent != null) {
            // 取消所有选择
            unselectAll();
            // 获取上次选择
            String hyCode = requestIntent.getStringExtra("hy");
            String projectStatusCode = requestIntent.getStringExtra("zt");
            String institutionFlag = requestIntent.getStringExtra("bz");
            // 根据上次选择复原选择
            for (Filter filter : filterGroups.get(0)) {
                // In each group only the first entry whose value equals the passed code is
                // flagged. An empty code matches the "全部" entry, e.g. hy="" ticks 全部 again. Group
                // 1 is status and group 2 the institution flag, as built in initFilterData.
                if (hyCode.equals(filter.getValue())) {
                    filter.setFlag(true);
                    break;
                }
            }
            for (Filter filter : filterGroups.get(1)) {
                if (projectStatusCode.equals(filter.getValue())) {
                    filter.setFlag(true);
                    break;
                }
            }
            for (Filter filter : filterGroups.get(2)) {
                if (institutionFlag.equals(filter.getValue())) {
                    filter.setFlag(true);
                    break;
                }
            }
        }
    }

    /**
     * 提交筛选结果
     */
    private void submitResult() {
        // A size of 1 means group 0 holds only the local "全部" entry, i.e. the industry list never
        // arrived; then no result is set and a network message is shown instead.
        if (filterGroups.get(0).size() != 1) {
            Intent intent = new Intent();
            // Empty strings are sent when a group has no flagged entry, the same value the "全部"
            // entries carry.
            String hyCode = "", projectStatusCode = "", institutionFlag = "";
            // The first flagged entry in each group wins.
            for (Filter filter : filterGroups.get(0))
                if (filter.isFlag()) {
                    hyCode = filter.getValue();
                    break;
                }
            for (Filter filter : filterGroups.get(2)) {
                if (filter.isFlag()) {
                    institutionFlag = filter.getValue();
                    break;
                }
            }
            for (Filter filter : filterGroups.get(1))
                if (filter.isFlag()) {
                    projectStatusCode = filter.getValue();
                    break;
                }
            // 结果信息添加到intent
            intent.putExtra("hy", hyCode);
            intent.putExtra("bz", institutionFlag);
            intent.putExtra("zt", projectStatusCode);
            // Result code 0x1 is the case GRTInvestActivity.onActivityResult reads as a new filter
            // and reloads from page 1.
            setResult(0x1, intent);
        }
        else
            ToastUtil.showMessage(this, "获取失败，请查看网络连接");
    }

    /**
     * 展开全部
     */
    private void expandAllGroups() {
        // Called right after setAdapter, while no group is expanded yet, so the row count equals
        // the group count.
        int count = filterListView.getCount();
        for (int i = 0; i < count; i++) filterListView.expandGroup(i);
    }

    /**
     * 初始化筛选信息
     */
    private void initFilterData() {
        // 筛选数据
        filterGroups = new ArrayList<>();

        // Each group starts with a flagged "全部" entry with an empty value, so an untouched screen
        // submits no filter.
        industryFilters = new ArrayList<>();
        industryFilters.add(new Filter("全部", "", true));

        projectStatusFilters = new ArrayList<>();
        projectStatusFilters.add(new Filter("全部", "", true));

        // Institution flags are fixed at "0" and "1" besides 全部; industry and status entries come
        // from the server.
        institutionFilters = new ArrayList<>();
        institutionFilters.add(new Filter("全部", "", true));
        institutionFilters.add(new Filter("个人", "0"));
        institutionFilters.add(new Filter("机构", "1"));

        // Order matters: index 0 is industry, 1 status and 2 institution, which the load
        // callbacks, restoreSelection, submitResult and the adapter titles rely on.
        filterGroups.add(industryFilters);
        filterGroups.add(projectStatusFilters);
        filterGroups.add(institutionFilters);
    }

    protected void initViews() {
        filterListView = (ExpandableListView) findViewById(R.id.elv_filter);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("筛选");

        // Cached groups are reused only when the industry list was loaded (more than the 全部
        // entry); otherwise fresh groups are built and both lists fetched again.
        if (StoragePaths.selectedFilterGroups != null) {  // 已加载筛选数据
            if (StoragePaths.selectedFilterGroups.get(0).size() > 1) {
                filterGroups = StoragePaths.selectedFilterGroups;
                // 获取上次选择
                requestIntent = getIntent();
                restoreSelection();
                // Status can still be missing if only the industry call succeeded earlier; it is
                // fetched and appended to the cached list.
                if (filterGroups.get(1).size() == 1) {
                    // 加载项目状态数据
                    loadStatusFilters();
                }
            } else {
                initFilterData();
                // 加载行业筛选数据
                loadIndustryFilters();
                // 加载项目状态数据
                loadStatusFilters();
            }
        } else {    // 未加载筛选数据
            initFilterData();
            // 加载行业筛选数据
            loadIndustryFilters();
            // 加载项目状态数据
            loadStatusFilters();
        }

        // The title array follows the group order of filterGroups.
        adapter = new FilterExpandableAdapter(this, filterGroups, new String[]{"行业筛选", "项目状态", "机构标识"});
        filterListView.setAdapter(adapter);
        expandAllGroups();
        // Returning true consumes the click, so groups are toggled here instead of by the default
        // handling.
        filterListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });
    }

    /**
     * 加载行业筛选数据
     */
    protected void loadIndustryFilters() {
        // The response object is a JSON array of Filter, appended after the 全部 entry of group 0;
        // the whole group list is then cached so a reopened screen can skip this call.
        RequestParams params = new RequestParams("https://portal.example/service/app/website/getHylb");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                try {
                    if (r.isSuccess()) {
                        Gson gson = new Gson();
                        List<Filter> filters = gson.fromJson(r.getObject(),
                                new TypeToken<List<Filter>>() {
                                }.getType());
                        ArrayList<Filter> list = filterGroups.get(0);
                        list.addAll(filters);
                        StoragePaths.selectedFilterGroups = filterGroups;
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a message is shown; group 0 keeps just 全部, so submitResult will refuse to
                // return a result.
                ToastUtil.showMessage(x.app(), getString(R.string.get_erro));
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
     * 加载项目状态数据
     */
    protected void loadStatusFilters() {
        // Same flow as loadIndustryFilters but fills group 1; a failure leaves status with only
        // 全部, which a later visit fetches again.
        RequestParams params = new RequestParams("https://portal.example/service/app/website/getXmzt");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                try {
                    if (r.isSuccess()) {
                        Gson gson = new Gson();
                        List<Filter> filters = gson.fromJson(r.getObject(),
                                new TypeToken<List<Filter>>() {
                                }.getType());
                        ArrayList<Filter> list = filterGroups.get(1);
                        list.addAll(filters);
                        StoragePaths.selectedFilterGroups = filterGroups;
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(x.app(), getString(R.string.get_erro));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    @Override
    public void onBackPressed() {
        // -0x2 matches no case in GRTInvestActivity.onActivityResult, so the list there keeps its
        // current filters.
        // 取消所有选择
        unselectAll();
        // 返回给父Activity
        setResult(-0x2);
        super.onBackPressed();
        overridePendingTransition(R.anim.push_fixed,R.anim.push_right_out);
    }

    /**
     * Finish buttons submit and close. Cancel and the backdrop view clear all flags and return
     * -0x2 like the back key. Clear resets every group to 全部 and keeps the screen open.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
            case R.id.btn_finish:
                // 确定筛选
                submitResult();
                finish();
                overridePendingTransition(R.anim.push_fixed,R.anim.push_right_out);
                break;
            case R.id.tv_cancel:
            case R.id.view:
                // 取消所有选择
                unselectAll();
                // 返回给父Activity
                setResult(-0x2);
                finish();
                overridePendingTransition(R.anim.push_fixed,R.anim.push_right_out);
                break;
            case R.id.btn_clear:
                // 清除所有筛选
                clearFilters();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_filter);
        initViews();
    }
}
