package com.evvirio.sjr.binding;

import android.view.View;

import com.evvirio.sjr.view.XListView;

/**
 * The binding of user_activity_grt_lead_record: the same slots as the GQ history screen's (title and date includes, the
 * list xlv), with the list named listView as the GRT lead record screen reads it.
 */
public class LeadRecordBinding extends UserActivityGqHistoryBinding {

    public final XListView listView;

    public LeadRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.listView = xlv;
    }

    public static LeadRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/user_activity_grt_lead_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LeadRecordBinding(bindingComponent, view);
    }
}
