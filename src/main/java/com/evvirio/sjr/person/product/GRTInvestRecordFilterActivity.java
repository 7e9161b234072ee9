/*
 * Lets the user pick one status code and one type code from two fixed groups in an expanded
 * ExpandableListView and hands them back to the caller. Every Filter entry carries a flag.
 * restoreSelection sets these flags from the caller's "tzzt" and "rglx" extras. The finish buttons
 * send the first flagged entry of each group back with result code 1, while cancel and back clear
 * the flags and set -2. Group 0 is status and group 1 is type throughout, matching the header
 * labels given to the adapter.
 */
package com.evvirio.sjr.person.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.FilterExpandableAdapter;
import com.evvirio.sjr.bean.gsonbean.Filter;
import com.evvirio.sjr.util.ToastUtil;

import java.util.ArrayList;

public class GRTInvestRecordFilterActivity extends Activity {
    private ExpandableListView listView;
    private TextView titleView;
    private FilterExpandableAdapter adapter;

    private Intent intent;
    /**
     * Group 0 holds statusFilters and group 1 holds typeFilters; the adapter draws these same
     * lists, so flag changes show after a redraw.
     */
    private ArrayList<ArrayList<Filter>> filterGroups;
    private ArrayList<Filter> statusFilters;
    private ArrayList<Filter> typeFilters;

    /**
     * Each group starts with a flagged "全部" entry whose value is empty, the same empty code the
     * list screen uses for no filter; the other values are passed on unchanged.
     */
    private void initFilterData() {
        filterGroups = new ArrayList<>();

        statusFilters = new ArrayList<>();
        statusFilters.add(new Filter("全部", "", true));
        statusFilters.add(new Filter("已申报", "0"));
        statusFilters.add(new Filter("已撤单", "3"));
        statusFilters.add(new Filter("已缴款", "4"));
        statusFilters.add(new Filter("已退款", "5"));
        statusFilters.add(new Filter("缴款违约", "6"));

        typeFilters = new ArrayList<>();
        typeFilters.add(new Filter("全部", "", true));
        typeFilters.add(new Filter("我领投的", "55"));
        typeFilters.add(new Filter("我跟投的", "56"));

        filterGroups.add(statusFilters);
        filterGroups.add(typeFilters);
    }

    /**
     * The filter data must be built before restoreSelection walks it, and flags are restored
     * before the adapter is created so the first draw shows them.
     */
    protected void initViews() {
        listView = (ExpandableListView) findViewById(R.id.elv_filter);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("筛选");

        initFilterData();

        intent = this.getIntent();
        restoreSelection();
        adapter = new FilterExpandableAdapter(this, filterGroups, new String[]{"投资状态", "认购类型"});
        listView.setAdapter(adapter);
        expandAllGroups();
        //设置单个分组是否打开
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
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

    private void expandAllGroups() {
        // Counted once before the loop while every group is still collapsed, so it equals the
        // number of groups, two here.
        int groupCount = listView.getCount();
        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_filter);
        initViews();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view:
            // Clears all flags, sets result -2, which the list screen's switch ignores, and slides
            // out.
            case R.id.tv_cancel:
                clearSelection();
                setResult(-2);
                this.finish();
                this.overridePendingTransition(R.anim.push_fixed, R.anim.push_right_out);
                break;
            case R.id.btn_clear:
                // Marks the "全部" entry in each group and redraws, without closing the screen.
                selectAll();
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_finish:
            case R.id.tv_finish:
                // submitResult sets the result before finish so the caller receives it.
                submitResult();
                this.finish();
                this.overridePendingTransition(R.anim.push_fixed, R.anim.push_right_out);
                break;
        }
    }

    private void submitResult() {
        // With the six status entries built here this branch is taken; otherwise a message is
        // shown and no result is set, leaving the platform default code.
        if (filterGroups.get(0).size() != 1) {
            Intent intent = new Intent();
            String status = "";
            // Takes the first flagged entry; if none is flagged the code stays empty.
            for (Filter filter : filterGroups.get(0)) {
                if (filter.isFlag()) {
                    status = filter.getValue();
                    break;
                }
            }
            String type = "";
            for (Filter filter : filterGroups.get(1)) {
                if (filter.isFlag()) {
                    type = filter.getValue();
                    break;
                }
            }

            intent.putExtra("tzzt", status);
            intent.putExtra("rglx", type);
            // Code 1 is the case the list screen reads the "tzzt" and "rglx" extras from.
            setResult(1, intent);
        } else {
            ToastUtil.showMessage(this, "获取失败，请查看网络连接");
        }
    }

    private void restoreSelection() {
        if (intent != null) {
            // All flags, including the default "全部" ones, are cleared first, so only entries whose
            // value equals the passed code end up marked; an unmatched code leaves its group
            // unflagged.
            clearSelection();
            String status = intent.getStringExtra("tzzt");
            String type = intent.getStringExtra("rglx");
            for (Filter filter : filterGroups.get(0)) {
                if (status.equals(filter.getValue())) {
                    filter.setFlag(true);
                    break;
                }
            }
            for (Filter filter : filterGroups.get(1)) {
                if (type.equals(filter.getValue())) {
                    filter.setFlag(true);
                    break;
                }
            }
        }
    }

    private void clearSelection() {
        for (ArrayList<Filter> filterGroup : filterGroups) {
            for (Filter filter : filterGroup) {
                filter.setFlag(false);
            }
        }
    }

    private void selectAll() {
        for (ArrayList<Filter> filterGroup : filterGroups) {
            for (Filter filter : filterGroup) {
                // Matches by display name, so only the "全部" entries become flagged.
                if ("全部".equals(filter.getName())) {
                    filter.setFlag(true);
                } else {
                    filter.setFlag(false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Follows the same steps as the cancel button after the default back handling.
        super.onBackPressed();
        clearSelection();
        setResult(-2);
        this.finish();
        this.overridePendingTransition(R.anim.push_fixed, R.anim.push_right_out);
    }
}
