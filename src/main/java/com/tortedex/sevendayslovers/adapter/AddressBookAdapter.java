/*
 * Binds a list of contacts to rows that show a letter header, a name and a tick that can be
 * toggled. A row shows its header only when it is the first row in the list whose sort letters
 * start with the same character, which is found by scanning the whole list. A tap flips the item's
 * choose flag, redraws every row and then tells the listener, if one is set.
 */
package com.tortedex.sevendayslovers.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.ContactBean;

public class AddressBookAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {

    private IOnChooseListener iOnChooseListener;

    public AddressBookAdapter() {
        super(R.layout.item_addressbook);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ContactBean item) {
        // The item's first character is not upper-cased, but getPositionForSection upper-cases
        // each row's character before comparing. So a header shows only for sort letters that
        // start with an upper-case character. Empty sort letters throw here.
        int section = item.getSortLetters().charAt(0);
        // indexOf uses equals, so if two items are equal, both resolve to the first one's
        // position.
        if (mData.indexOf(item) == getPositionForSection(section)) {
            holder.getView(R.id.item_address_book_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.item_address_book_title, item.getSortLetters());
        } else {
            holder.getView(R.id.item_address_book_title).setVisibility(View.GONE);
        }
        holder.setText(R.id.item_address_book_name, item.getDesplayName());
        holder.setImageResource(R.id.item_address_book_choose, item.isChoose() ? R.mipmap.icon_gouxuan_press : R.mipmap.icon_gouxuan);
        holder.setOnClickListener(R.id.item_address_book_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called after the flag flips and the rows are redrawn, so it sees
                // the new choose state.
                item.setChoose(!item.isChoose());
                notifyDataSetChanged();
                if (iOnChooseListener != null) iOnChooseListener.OnChoose();
            }
        });
    }

    /**
     * Returns the index of the first row whose upper-cased first character equals section, or -1
     * if there is none. Each bound row runs this scan, so binding costs time linear in the list
     * size.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mData.size(); i++) {
            String sortStr = mData.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public interface IOnChooseListener {
        void OnChoose();
    }

    public void setiOnChooseListener(IOnChooseListener iOnChooseListener) {
        this.iOnChooseListener = iOnChooseListener;
    }
}
