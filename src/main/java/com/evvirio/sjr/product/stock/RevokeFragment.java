/*
 * Inflates the revoke layout with data binding, binds a new RevokeViewModel hosted by this
 * fragment, and flushes bindings before returning the root view; the model's constructor starts
 * the first list load.
 */
package com.evvirio.sjr.product.stock;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.ProductFrgmDealRevokeBinding;

public class RevokeFragment extends BaseFragment {
    private ProductFrgmDealRevokeBinding binding;
    private RevokeViewModel revokeModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_frgm_deal_revoke, null, false);
        revokeModel = new RevokeViewModel(this);
        binding.setViewModel(revokeModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
