/*
 * Lets the user pick one value in each of three filter groups and returns the choices to the
 * caller as the gzll, qx and qtje extras. initViews either builds default groups in initData or
 * adopts StoragePaths.filterGroups when its first group has more than one entry. On the cached
 * path it then flags the entries that match the launching Intent's extras. A selection exists only
 * as each Filter's flag: clearFlags, resetFilters and restoreSelection write flags, and
 * setResultFilters reads the first flagged entry in each group.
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
import com.evvirio.sjr.bean.gsonbean.Filter;
import com.evvirio.sjr.session.StoragePaths;
import com.evvirio.sjr.util.ToastUtil;

import java.util.ArrayList;

/**
 * Offers three filter groups: rate, term and amount. Cancel and back return result -2, and finish
 * returns 1 with extras. filterGroups may be the very list held in StoragePaths, so flag changes also
 * change the cache.
 */
public class GSLCFilterActivity extends Activity {
    private ExpandableListView listView;
    private FilterExpandableAdapter adapter;
    /**
     * Index order matters: 0 rate, 1 term, 2 amount, as relied on by restoreSelection,
     * setResultFilters and the adapter's group titles.
     */
    private ArrayList<ArrayList<Filter>> filterGroups;// 筛选框数组
    /**
     * Only initData assigns the three group lists; when the cached groups are adopted, these
     * fields stay null.
     */
    private ArrayList<Filter> rateFilters;
    private ArrayList<Filter> termFilters;
    private ArrayList<Filter> amountFilters;
    private ArrayList<Filter> allFilters;
    private TextView titleView;
    /**
     * Stays null on the default path, which makes restoreSelection return at once.
     */
    private Intent intent;// 保存筛选条件，用于设置之前的选中状态


    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the backdrop view acts the same as cancel.
            case R.id.view:
            case R.id.tv_cancel:
                clearFlags();
                setResult(-2);
                finish();
                overridePendingTransition(R.anim.push_fixed, R.anim.push_right_out);
                break;
            case R.id.btn_finish:
            case R.id.tv_finish:
                // 设置返回Filter
                setResultFilters();
                finish();
                overridePendingTransition(R.anim.push_fixed, R.anim.push_right_out);
                break;
            case R.id.btn_clear:
                // 重置筛选列表成默认
                resetFilters();
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    // 设置已经被选中的Filter
    private void restoreSelection() {
        if (intent == null)
            return;
        // 若已设置过筛选条件，进行恢复
        clearFlags();
        // The three extras this screen returns are expected to be present, because equals is
        // called on each of them.
        String amount = intent.getStringExtra("qtje");
        String zq = intent.getStringExtra("qx");
        String rate = intent.getStringExtra("gzll");
        // Groups 0 to 2 are rate, term and amount, as initData builds them. Only the first match
        // in each group is flagged.
        for (Filter filter : filterGroups.get(0)) {
            // Matching uses the exact value string, e.g. "0.07-0.085" selects the 7%-8.5% entry.
            if (rate.equals(filter.getValue())) {
                filter.setFlag(true);
                break;
            }
        }

        for (Filter filter : filterGroups.get(1)) {
            if (zq.equals(filter.getValue())) {
                filter.setFlag(true);
                break;
            }
        }

        for (Filter filter : filterGroups.get(2)) {
            if (amount.equals(filter.getValue())) {
                filter.setFlag(true);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        clearFlags();
        setResult(-2);
        finish();
        overridePendingTransition(R.anim.push_fixed, R.anim.push_right_out);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_filter);
        initViews();
    }

    // 将所有的选项设置为从未选中
    private void clearFlags() {
        for (ArrayList<Filter> filters : filterGroups) {
            for (Filter filter : filters) {
                filter.setFlag(false);
            }
        }
    }

    // 设置Filter结果
    private void setResultFilters() {
        // A first group with a single entry is taken as unloaded data; the default groups from
        // initData hold four rate entries, so they pass.
        if (filterGroups.get(0).size() != 1) {
            // 第一组筛选项多于一项，说明数据已加载
            Intent intent = new Intent();
            // With "" as the default, a group with no flagged entry is returned empty, the same
            // value the 全部 entry carries.
            String lb = "", rate = "", amount = "";
            for (Filter filter : filterGroups.get(0)) {
                if (filter.isFlag()) {
                    rate = filter.getValue();
                    break;
                }
            }

            for (Filter filter : filterGroups.get(1)) {
                if (filter.isFlag()) {
                    lb = filter.getValue();
                    break;
                }
            }

            for (Filter filter : filterGroups.get(2)) {
                if (filter.isFlag()) {
                    amount = filter.getValue();
                    break;
                }
            }
            // The keys match those restoreSelection reads from the launching Intent.
            intent.putExtra("gzll", rate);
            intent.putExtra("qx", lb);
            intent.putExtra("qtje", amount);
            setResult(1, intent);
        } else {
            ToastUtil.showMessage(this, "获取失败，请查看网络连接");
        }
    }

    /**
     * 展开所有Group
     */
    private void expandAll() {
        // Called right after setAdapter, while every group is collapsed, so the row count equals
        // the group count.
        int count = listView.getCount();
        for (int i = 0; i < count; i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * 重置筛选列表，每组选中“全部”
     */
    private void resetFilters() {
        for (ArrayList<Filter> filters : filterGroups) {
            for (Filter filter : filters) {
                // The 全部 entry is found by its display name, not by its position.
                if ("全部".equals(filter.getName())) {
                    filter.setFlag(true);
                } else {
                    filter.setFlag(false);
                }
            }
        }
    }

    /**
     * 默认筛选条件
     */
    private void initData() {
        // Values are range strings such as "0.07-0.085"; the open top bands carry only a lower
        // bound, e.g. "1095" and "200000". Each 全部 entry has an empty value and starts flagged.
        filterGroups = new ArrayList<>();
        rateFilters = new ArrayList<>();
        rateFilters.add(new Filter("全部", "", true));
        rateFilters.add(new Filter("7%以下", "0-0.07"));
        rateFilters.add(new Filter("7%-8.5%", "0.07-0.085"));
        rateFilters.add(new Filter("8.5%以上", "0.085-0.10"));

        termFilters = new ArrayList<>();
        termFilters.add(new Filter("全部", "", true));
        termFilters.add(new Filter("一年以下", "0-365"));
        termFilters.add(new Filter("1年-3年", "365-1095"));
        termFilters.add(new Filter("3年以上", "1095"));

        amountFilters = new ArrayList<>();
        amountFilters.add(new Filter("全部", "", true));
        amountFilters.add(new Filter("1万以下", "0-10000"));
        amountFilters.add(new Filter("1万-5万", "10000-50000"));
        amountFilters.add(new Filter("5万-20万", "50000-200000"));
        amountFilters.add(new Filter("20万以上", "200000"));

        allFilters = new ArrayList<>();
        allFilters.add(new Filter("全部", "", true));
        filterGroups.add(rateFilters);
        filterGroups.add(termFilters);
        filterGroups.add(amountFilters);

    }

    protected void initViews() {
        listView = (ExpandableListView) findViewById(R.id.elv_filter);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("筛选");
        // Cached groups are used only when they exist and their first group has more than one
        // entry; otherwise defaults are built and no selection is restored.
        if (StoragePaths.filterGroups == null || StoragePaths.filterGroups.get(0).size() <= 1) {
            // 若没设置过筛选条件，使用初始状态
            initData();
        } else {
            filterGroups = StoragePaths.filterGroups;
            intent = getIntent();
            restoreSelection();
        }
        // Group titles follow the filterGroups order: rate, term, amount.
        adapter = new FilterExpandableAdapter(this, filterGroups, new String[]{"年化预期收益率", "期限", "起投金额"});
        listView.setAdapter(adapter);
        expandAll();
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so this handler alone expands and collapses
                // the group.
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);

                }
                return true;
            }

        });
    }

}
