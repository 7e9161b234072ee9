/*
 * Shows a single group of status filters in an expandable list, preselects the one matching the
 * caller's "status" extra, and returns the chosen value as an activity result. Every helper reads
 * or changes the flag of the same Filter objects held in filterGroups, which the adapter also
 * displays. Confirming returns result code 1 with a "status" extra, while cancel and back return
 * -2 with no data. onCreate must set the layout before initViews, because initViews looks up the
 * views and then builds the data the adapter needs.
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

public class GRTLeadRecordFilterActivity extends Activity {
    private ExpandableListView listView;
    private TextView titleView;
    /**
     * Outer list is one group per header passed to the adapter; only index 0 is ever filled, so
     * every lookup uses get(0).
     */
    private ArrayList<ArrayList<Filter>> filterGroups;
    private ArrayList<Filter> filters;
    private FilterExpandableAdapter filterAdapter;
    /**
     * The launching intent, kept so selectStatusFilter can read its "status" extra after the
     * filter data exists.
     */
    private Intent intent;

    /**
     * Clears every flag first, then flags only the first filter whose value equals the extra; e.g.
     * status "4" flags "中心审核中", and status "" flags "全部" since its value is empty. If nothing
     * matches, no filter stays flagged.
     */
    private void selectStatusFilter(){
        if(null != intent) {
            clearFilterFlags();
            String status = intent.getStringExtra("status");
            for(Filter filter : filterGroups.get(0)){
                // Comparing from status rather than from the filter value relies on the extra
                // being present.
                if(status.equals(filter.getValue())) {
                    filter.setFlag(true);
                    break;
                }
            }
        }
    }

    /**
     * Reset used by the clear button: filters named "全部" become flagged and all others unflagged,
     * across every group.
     */
    private void selectAllFilters(){
        for(ArrayList<Filter> filterList : filterGroups){
            for(Filter filter : filterList){
                // Matches on the display name, not the value, so a renamed label stops being
                // picked.
                if("全部".equals(filter.getName()))
                    filter.setFlag(true);
                else
                    filter.setFlag(false);
            }
        }
    }

    /**
     * Unflags every filter in every group; called before preselecting and when leaving without
     * confirming.
     */
    private void clearFilterFlags(){
        for(ArrayList<Filter> filterList : filterGroups){
            for(Filter filter : filterList){
                filter.setFlag(false);
            }
        }
    }

    /**
     * Builds the result from the first flagged filter in group 0; with no flag set, status stays
     * "" which equals the value of "全部".
     */
    private void confirmFilter(){
        if(filterGroups.get(0).size() != 1) {
            Intent intent = new Intent();
            String status = "";
            for (Filter filter : filterGroups.get(0)) {
                if (filter.isFlag()) {
                    status = filter.getValue();
                    break;
                }
            }
            // The result intent always carries "status", even when it is the empty default.
            intent.putExtra("status", status);
            setResult(1, intent);
        }else{
            // Only reached when group 0 holds exactly one filter; no result is set in that case.
            ToastUtil.showMessage(this, "获取失败，请查看网络连接");
        }
    }

    /**
     * Expands each group so the filters are visible without a tap.
     */
    private void expandAllGroups(){
        // Read once before the loop; while all groups are still collapsed the row count equals the
        // group count, here 1, and expanding group 0 does not move the bound.
        int groupCount = listView.getCount();
        for(int i = 0; i < groupCount; i++){
            listView.expandGroup(i);
        }
    }

    /**
     * Builds the one status group: "全部" with value "" starts flagged, and the other five carry the
     * values "1", "3", "4", "5" and "6" that are sent back to the caller.
     */
    private void initFilterData(){
        filterGroups = new ArrayList<>();
        filters = new ArrayList<>();
        filters.add(new Filter("全部", "", true));
        filters.add(new Filter("项目方确认中", "1"));
        filters.add(new Filter("项目方拒绝", "3"));
        filters.add(new Filter("中心审核中", "4"));
        filters.add(new Filter("中心审核通过", "5"));
        filters.add(new Filter("中心审核不通过", "6"));
        filterGroups.add(filters);
    }

    protected void initViews(){
        listView = (ExpandableListView) findViewById(R.id.elv_filter);
        titleView = (TextView) findViewById(R.id.tv_title);

        titleView.setText("筛选");
        initFilterData();

        // Must follow initFilterData, since selectStatusFilter walks filterGroups.
        intent = getIntent();
        selectStatusFilter();

        // The single header title matches the single group in filterGroups.
        filterAdapter = new FilterExpandableAdapter(this, filterGroups, new String[]{"投资状态"});
        listView.setAdapter(filterAdapter);

        expandAllGroups();

        // Toggles the group by hand, and returning true consumes the click so the list does not
        // toggle it a second time.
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

    /**
     * Leaving with back counts as cancel: flags are cleared and result -2 is set, matching the
     * cancel buttons.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        clearFilterFlags();
        setResult(-2);
        finish();
        // The exit animation is applied right after finish so it replaces the default transition.
        overridePendingTransition(R.anim.push_fixed, R.anim.push_right_out);
    }

    /**
     * Dispatches on the clicked view's id; both finish ids confirm, the cancel ids leave, and the
     * clear id resets.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_finish:
            case R.id.tv_finish:
                // The result is set before finish so the caller receives it.
                confirmFilter();
                finish();
                overridePendingTransition(R.anim.push_fixed, R.anim.push_right_out);
                break;
            case R.id.view:
            case R.id.tv_cancel:
                // Unflagging before returning -2 means no stale selection is held by the shared
                // Filter objects.
                clearFilterFlags();
                setResult(-2);
                finish();
                overridePendingTransition(R.anim.push_fixed, R.anim.push_right_out);
                break;
            case R.id.btn_clear:
                // Only resets the flags and redraws; the activity stays open and no result is set.
                selectAllFilters();
                filterAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initViews calls findViewById.
        setContentView(R.layout.main_activity_filter);
        initViews();
    }
}
