/*
 * Fills an import list with one row per AddressBookBean through BaseListViewAdapter's hooks:
 * getLayoutView names the row layout, mCount gives the row count, InstantiationView builds the
 * holder and logic binds a row. Each row's icon mirrors the bean's judge flag, and a tap flips
 * that flag in place and redraws. The ticks therefore live in the list given to the constructor.
 * positionOfLetter finds the first row for an index letter.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.AddressBookBean;
import com.dx.myapplication.R;

import java.util.List;

/**
 * Lists address-book contacts for import. Tapping a row ticks or unticks it; any number can be
 * ticked.
 */
public class AddressBookImportAdapter extends BaseListViewAdapter {

    /**
     * The caller's list is held by reference, so the judge flags flipped here are the ones the
     * owner of that list sees.
     */
    private List<AddressBookBean> addresses;

    public AddressBookImportAdapter(Context context, List<AddressBookBean> addresses) {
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
        // A null name is shown as empty text instead of the word "null".
        vh.nameView.setText(addresses.get(position).getName() != null ? addresses.get(position).getName() : "");
        vh.phoneView.setText(addresses.get(position).getTelephone());
        // getJudge returns a Boolean that is unboxed here, so every bean needs a non-null flag.
        vh.checkImage.setImageResource(addresses.get(position).getJudge() ? R.drawable.img_ok : R.drawable.img_no);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap uses the position captured at bind time. The flag is flipped in the
                // bean, for example true becomes false, and the full redraw then swaps the icon.
                addresses.get(position).setJudge(!addresses.get(position).getJudge());
                notifyDataSetChanged();
            }
        });
    }

    public class AddressViewHolder extends ViewHolder {
        TextView nameView;
        TextView phoneView;
        ImageView checkImage;
    }

    /**
     * The index of the first entry whose uppercased pinyin starts with the given letter, or -1.
     */
    public int positionOfLetter(int letter) {
        // The scan runs from the top, so with sorted pinyins "li", "liu", "wang", the letter 'L'
        // gives 0. letter is compared as a char code, so a lower-case 'l' never matches. Each
        // pinyin must be non-empty or charAt(0) throws.
        for (int i = 0; i < getCount(); i++) {
            if (addresses.get(i).getPingYing().toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }
}
