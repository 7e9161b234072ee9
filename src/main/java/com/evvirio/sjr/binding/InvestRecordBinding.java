package com.evvirio.sjr.binding;

import android.view.View;

import com.evvirio.sjr.view.XListView;

/**
 * The binding of user_activity_grt_invest_record: the same slots as the GQ history screen's (title and date includes, the
 * list xlv), with the list named listView as the GRT invest record screen reads it.
 */
public class InvestRecordBinding extends UserActivityGqHistoryBinding {

    public final XListView listView;

    public InvestRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.listView = xlv;
    }

    public static InvestRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/user_activity_grt_invest_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InvestRecordBinding(bindingComponent, view);
    }
}
