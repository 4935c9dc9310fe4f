/*
 * Lists address-book entries as rows of name, phone number and a check mark for a selection
 * screen. Each bind reads the entry at its position. Tapping a row hands that position to
 * selectItem on the context, which must therefore be an AddressBookSelectionActivity. The check
 * image only mirrors getJudge, so the activity has to change the entries and refresh the list
 * itself. findPositionByLetter maps an index letter to the first matching row.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.AddressBookBean;
import com.dx.myapplication.Home.Activity.AddressBookSelectionActivity;
import com.dx.myapplication.R;

import java.util.List;

public class AddressBookSelectionAdapter extends BaseListViewAdapter {

    private List<AddressBookBean> addresses;

    public AddressBookSelectionAdapter(Context context, List<AddressBookBean> addresses) {
        super(context);
        this.addresses = addresses;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_address_book_import;
    }

    @Override
    public int mCount() {
        return addresses.size();
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        AddressViewHolder vh = new AddressViewHolder();
        vh.nameView = (TextView) view.findViewById(R.id.NameText);
        vh.phoneView = (TextView) view.findViewById(R.id.TelephoneText);
        vh.checkImage = (ImageView) view.findViewById(R.id.buttonImg);
        return vh;
    }

    @Override
    public void logic(ViewHolder base, View view, final int position) {
        AddressViewHolder vh = (AddressViewHolder) base;
        // A missing name shows as empty text, while the phone number is passed on as it is.
        vh.nameView.setText(addresses.get(position).getName() != null ? addresses.get(position).getName() : "");
        vh.phoneView.setText(addresses.get(position).getTelephone());
        vh.checkImage.setImageResource(addresses.get(position).getJudge().booleanValue()?R.drawable.img_ok:R.drawable.img_no);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddressBookSelectionActivity)context).selectItem(position);
            }
        });
    }

    public class AddressViewHolder extends ViewHolder {
        TextView nameView;
        TextView phoneView;
        ImageView checkImage;

        public AddressViewHolder() {
            super();
        }
    }

    /**
     * Scans from the top and returns the first row whose upper-cased pinyin starts with letter, or
     * -1 if none does. The char is compared to the int code, so letter 'B' (66) matches a row with
     * pinyin "bai". Every row scanned needs a non-empty pinyin, as charAt(0) is read.
     */
    public int findPositionByLetter(int letter) {
        for (int i = 0; i < getCount(); i++) {
            char item = addresses.get(i).getPingYing().toUpperCase().charAt(0);//根据数据源得到该项的首字母
            if (item == letter) {
                return i;
            }
        }
        return -1;
    }
}
