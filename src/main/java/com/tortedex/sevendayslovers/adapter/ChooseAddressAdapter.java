/*
 * Lists address strings and puts a tick on the one equal to the address given at construction,
 * reporting any tapped string to the listener.
 */
package com.tortedex.sevendayslovers.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;

public class ChooseAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String address;

    /**
     * address must not be null, because every bind calls equals on it. It is set only here, so a
     * tap never moves the tick by itself.
     */
    public ChooseAddressAdapter(String address) {
        super(R.layout.item_chooseaddress);
        this.address = address;
    }

    @Override
    protected void convert(BaseViewHolder holder, final String item) {
        holder.getView(R.id.item_chooseaddress_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped string is passed on; choosing, and any rebuild with a new
                // address, is left to the listener.
                if (iChooseAddressAdapter != null) iChooseAddressAdapter.OnClickListener(item);
            }
        });
        holder.setText(R.id.item_chooseaddress_labal, item);
        ((ImageView) holder.getView(R.id.item_chooseaddress_image)).setImageResource(
                address.equals(item) ? R.mipmap.btn_xc_nonegx_20x20_press : R.mipmap.btn_xc_nonegx_20x20);
    }

    private IChooseAddressAdapter iChooseAddressAdapter;

    public void setiChooseAddressAdapter(IChooseAddressAdapter iChooseAddressAdapter) {
        this.iChooseAddressAdapter = iChooseAddressAdapter;
    }

    public interface IChooseAddressAdapter {
        void OnClickListener(String address);
    }
}
