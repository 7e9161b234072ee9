/*
 * Invest-tab fragment. It inflates its layout, sets the title, routes five tiles to product
 * screens by view id, and backs a list view with gslcList through GslcAdapter. Tapping a list item
 * passes the whole GslcLb object to the GSLC invest screen under "gqlb".
 */
package com.evvirio.sjr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evvirio.sjr.adapter.GslcAdapter;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.MainFrgmInvestBinding;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.GslcLb;
import com.evvirio.sjr.product.GLTInvestActivity;
import com.evvirio.sjr.product.GRTInvestActivity;
import com.evvirio.sjr.product.GSLCInvestActivity;
import com.evvirio.sjr.product.HGBInvestActivity;
import com.evvirio.sjr.product.stock.ProductDealActivity;

import java.util.ArrayList;
import java.util.List;

public class InvestFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Backing list shared with the adapter; adding to it needs notifyDataSetChanged for the view
     * to update.
     */
    private List<GslcLb> gslcList;
    private GslcAdapter adapter;

    private Context context;
    private MainFrgmInvestBinding binding;

    public InvestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the root is returned and attached by the framework.
        binding = (MainFrgmInvestBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.main_frgm_invest, null, false);
        this.context = binding.getRoot().getContext();
        initView();
        return binding.getRoot();
    }


    @Override
    protected void initView() {
        binding.setTitle(new Title("投资理财"));

        binding.rlHgb.setOnClickListener(this);
        binding.rlGslc.setOnClickListener(this);
        binding.rlGlt.setOnClickListener(this);
        binding.rlSmz.setOnClickListener(this);
        binding.rlGqjy.setOnClickListener(this);


        gslcList = new ArrayList<>();
        adapter = new GslcAdapter(context, gslcList);
        binding.gslcView.setAdapter(adapter);
        binding.gslcView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the home tab, this item tap has no login check.
                GslcLb product = (GslcLb) (parent.getAdapter().getItem(position));
                Bundle bundle = new Bundle();
                // putSerializable only accepts Serializable values, so GslcLb must implement
                // Serializable for this to compile.
                bundle.putSerializable("gqlb", product);
                navigateTo(GSLCInvestActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // rl_glt opens GRTInvestActivity, while rl_smz opens GLTInvestActivity with "pro" set to
        // "smz", the same screen the home tab opens with "zcjy".
        switch (v.getId()) {
            case R.id.rl_hgb:
                navigateTo(HGBInvestActivity.class);
                break;
            case R.id.rl_gqjy:
                navigateTo(ProductDealActivity.class);
                break;
            case R.id.rl_gslc:
                navigateTo(GSLCInvestActivity.class);
                break;
            case R.id.rl_glt:
                navigateTo(GRTInvestActivity.class);
                break;
            case R.id.rl_smz:
                Intent intent = new Intent(context, GLTInvestActivity.class);
                intent.putExtra("pro", "smz");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onStart() {
        // No data request runs on start, unlike the home tab.
        super.onStart();
    }

}
