/*
 * Lists team members with avatar, name, position, education and an HTML description. The
 * description starts clamped to two lines. Tapping the row toggles between the full text with an
 * up arrow and the two-line view with a down arrow. The toggle flag lives in a listener created on
 * each bind, so every rebind starts the row collapsed.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.GrtTeamItemBinding;
import com.evvirio.sjr.bean.gsonbean.GRTProductDetail;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.view.CircleCropTransformation;
import com.bumptech.glide.Glide;

import java.util.List;

public class GrtProductTeamAdapter extends BaseAdapter {

    private Context context;
    private List<GRTProductDetail.TDXX> members;
    private LayoutInflater inflater;

    public GrtProductTeamAdapter(Context context, List<GRTProductDetail.TDXX> members) {
        this.context = context;
        this.members = members;
        inflater = LayoutInflater.from(context);
    }

    public GRTProductDetail.TDXX getMember(int position) {
        return members.get(position);
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int i) {
        return getMember(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        GrtTeamItemBinding binding;
        if (convertView == null) {
            binding = (GrtTeamItemBinding) DataBindingUtil.inflate(inflater, R.layout.product_item_grt_team, viewGroup, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (GrtTeamItemBinding) convertView.getTag();
        }

        GRTProductDetail.TDXX member = members.get(position);
        // Presence is checked on TX while the address is built from getTxUri; the avatar is
        // cropped to a circle through CircleCropTransformation.
        if (!InputValidator.isEmpty(member.getTX())) {
            String url = "https://www.app.example" + member.getTxUri();
            Glide.with(context).load(url).transform(new CircleCropTransformation(context)).into(binding.txImage);
        } else {
            // Clearing cancels any pending load for the recycled ImageView, so a previous member's
            // avatar cannot arrive after the view was emptied.
            Glide.clear(binding.txImage);
            binding.txImage.setImageDrawable(null);
        }

        binding.xmText.setText(member.getXM());
        binding.zwText.setText(member.getZW());
        binding.xlText.setText(member.getXLMC());
        // Html.fromHtml turns markup in the description into styled text.
        binding.rnText.setText(Html.fromHtml(member.getZYJL()));

        // Reset to two lines and the down arrow on every bind, because the recycled row may have
        // been left expanded.
        binding.rnText.setMaxLines(2);
        binding.ztImage.setImageResource(R.mipmap.filter_arrow_down);
        final GrtTeamItemBinding itemBinding = binding;
        binding.relativeContainer.setOnClickListener(new View.OnClickListener() {

            // Starts false, matching the collapsed state set just above; each bind creates a new
            // listener, so the flag never carries over between members.
            public boolean expanded =  false;

            @Override
            public void onClick(View view) {
                if (!expanded) {
                    // Integer.MAX_VALUE lifts the line limit so the whole description shows.
                    itemBinding.rnText.setMaxLines(Integer.MAX_VALUE);
                    itemBinding.ztImage.setImageResource(R.mipmap.filter_arrow_up);
                    expanded = true;
                } else {
                    itemBinding.rnText.setMaxLines(2);
                    itemBinding.ztImage.setImageResource(R.mipmap.filter_arrow_down);
                    expanded = false;
                }
            }


        });
        return convertView;

    }
}
