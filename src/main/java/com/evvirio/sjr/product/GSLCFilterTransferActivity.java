/*
 * Shows a filter screen as an expandable list of four groups: product type, rate, term and
 * starting amount. Each group holds Filter entries, and an entry's flag marks the chosen one. On
 * creation it builds the fixed groups, re-applies the choices passed in the launching intent, then
 * gives filterGroups to the adapter. The finish handler reads the flags back and returns the
 * chosen values under the same four extra keys with result code 1. Cancelling or going back clears
 * every flag and returns -2.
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

import java.util.ArrayList;

public class GSLCFilterTransferActivity extends Activity {
    /**
     * The outer order is fixed by initFilterData: index 0 type, 1 rate, 2 term, 3 amount. Every
     * other method reaches a group by these indices.
     */
    private ArrayList<ArrayList<Filter>> filterGroups;
    private ArrayList<Filter> typeFilters, rateFilters, termFilters, amountFilters;
    private ExpandableListView listView;
    private TextView titleView;
    private Intent intent;
    private FilterExpandableAdapter adapter;


    /**
     * Flags the "全部" entry in every group and clears all others. initFilterData puts one such
     * entry at the head of each group, so each group ends with exactly one flagged entry.
     */
    private void resetFilters() {
        for (ArrayList<Filter> filters : filterGroups) {
            for (Filter filter : filters) {
                if ("全部".equals(filter.getName())) {
                    filter.setFlag(true);
                } else {
                    filter.setFlag(false);
                }
            }

        }
    }

    /**
     * Leaves no entry flagged in any group; setResultIntent would then find nothing and send empty
     * strings.
     */
    private void clearFlags() {
        for (ArrayList<Filter> filters : filterGroups) {
            for (Filter filter : filters) {
                filter.setFlag(false);
            }

        }
    }

    /**
     * Clears all flags, then flags, in each group, the first entry whose value equals the matching
     * intent extra; a group with no match stays unflagged. The extras are read without a null
     * check, so all four keys must be present or equals throws.
     */
    private void restoreSelection() {
        // Returning here keeps the defaults from initFilterData, where each "全部" entry is flagged.
        if (intent == null) {
            return;
        }
        clearFlags();
        String type = intent.getStringExtra("gqlb");
        String value = intent.getStringExtra("qtje");
        String rate = intent.getStringExtra("qx");
        String term = intent.getStringExtra("gzll");

        ArrayList<Filter> typeFilters = filterGroups.get(0);
        for (Filter filter : typeFilters) {
            if (type.equals(filter.getValue())) {
                filter.setFlag(true);
                break;
            }
        }
        ArrayList<Filter> terms = filterGroups.get(1);
        for (Filter filter : terms) {
            if (term.equals(filter.getValue())) {
                filter.setFlag(true);
                break;
            }
        }
        ArrayList<Filter> rates = filterGroups.get(2);
        for (Filter filter : rates) {
            if (rate.equals(filter.getValue())) {
                filter.setFlag(true);
                break;
            }
        }
        ArrayList<Filter> amounts = filterGroups.get(3);
        for (Filter filter : amounts) {
            if (value.equals(filter.getValue())) {
                filter.setFlag(true);
                break;
            }
        }
    }

    /**
     * Takes the value of the first flagged entry per group, or an empty string if none is flagged;
     * the "全部" entry also yields "" since that is its value. Example: with the 8%-9% entry of
     * group 1 flagged, term becomes "0.08-0.09" and is sent under "gzll".
     */
    private void setResultIntent() {
        Intent intent = new Intent();

        String type = "", value = "", term = "", rate = "";
        ArrayList<Filter> typeFilters = filterGroups.get(0);
        for (Filter filter : typeFilters) {
            if (filter.isFlag()) {
                type = filter.getValue();
                break;
            }
        }

        ArrayList<Filter> terms = filterGroups.get(1);
        for (Filter filter : terms) {
            if (filter.isFlag()) {
                term = filter.getValue();
                break;
            }
        }

        ArrayList<Filter> rates = filterGroups.get(2);
        for (Filter filter : rates) {
            if (filter.isFlag()) {
                rate = filter.getValue();
                break;
            }
        }

        ArrayList<Filter> amounts = filterGroups.get(3);
        for (Filter filter : amounts) {
            if (filter.isFlag()) {
                value = filter.getValue();
                break;
            }
        }

        intent.putExtra("gqlb", type);
        intent.putExtra("gzll", term);
        intent.putExtra("qx", rate);
        intent.putExtra("qtje", value);

        setResult(1, intent);
    }

    /**
     * The count is read once before the loop, so groups expanded inside the loop don't move its
     * bound.
     */
    private void expandAllGroups() {
        int count = listView.getCount();
        for (int i = 0; i < count; i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * Each group starts with a "全部" entry created flagged and with an empty value. The other
     * entries carry a hyphenated range string as their value. The type group holds only the "全部"
     * entry.
     */
    private void initFilterData() {
        filterGroups = new ArrayList<>();
        rateFilters = new ArrayList<>();
        rateFilters.add(new Filter("全部", "", true));
        rateFilters.add(new Filter("8%以下", "0-0.08"));
        rateFilters.add(new Filter("8%-9%", "0.08-0.09"));
        rateFilters.add(new Filter("9%-10%", "0.09-0.10"));
        rateFilters.add(new Filter("10%以上", "1-0.10"));

        termFilters = new ArrayList<>();
        termFilters.add(new Filter("全部", "", true));
        termFilters.add(new Filter("3个月以内", "0-90"));
        termFilters.add(new Filter("3~6个月", "90-180"));
        termFilters.add(new Filter("6~12个月", "180-360"));
        termFilters.add(new Filter("12个月以上", "1-360"));

        amountFilters = new ArrayList<>();
        amountFilters.add(new Filter("全部", "", true));
        amountFilters.add(new Filter("1万以下", "0-10000"));
        amountFilters.add(new Filter("1万-5万", "10000-50000"));
        amountFilters.add(new Filter("5万-10万", "50000-100000"));
        amountFilters.add(new Filter("10万-20万", "100000-200000"));
        amountFilters.add(new Filter("20万以上", "1-200000"));

        typeFilters = new ArrayList<>();
        typeFilters.add(new Filter("全部", "", true));

        // This add order fixes the indices used by restoreSelection and setResultIntent.
        filterGroups.add(typeFilters);
        filterGroups.add(rateFilters);
        filterGroups.add(termFilters);
        filterGroups.add(amountFilters);
    }

    /**
     * Order matters: the data must exist before restoreSelection runs, and the selection is
     * restored before the adapter is built.
     */
    protected void initViews() {
        listView = (ExpandableListView) findViewById(R.id.elv_filter);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("筛选");

        initFilterData();

        intent = getIntent();

        restoreSelection();

        // The titles follow the group order: type, rate, term, amount.
        adapter = new FilterExpandableAdapter(this, filterGroups, new String[]{"产品类型", "年化预期收益率", "期限", "起投金额"});
        listView.setAdapter(adapter);

        expandAllGroups();

        // Returning true skips the list's own group-click handling, so only this listener toggles
        // the group.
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
     * Discards the choices in the same way as the cancel button: flags cleared, result -2.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        clearFlags();
        setResult(-2);
        finish();
        overridePendingTransition(R.anim.push_fixed, R.anim.push_right_out);
    }

    /**
     * Finish sends the flagged values. The view and cancel ids drop them. Clear resets every group
     * to "全部" and tells the adapter to redraw while the screen stays open.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
            case R.id.tv_finish:
                setResultIntent();
                finish();
                overridePendingTransition(R.anim.push_fixed, R.anim.push_right_out);
                break;
            case R.id.view:
            case R.id.tv_cancel:
                clearFlags();
                setResult(-2);
                finish();
                overridePendingTransition(R.anim.push_fixed, R.anim.push_right_out);
                break;
            case R.id.btn_clear:
                resetFilters();
                adapter.notifyDataSetChanged();
                break;
            default:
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
