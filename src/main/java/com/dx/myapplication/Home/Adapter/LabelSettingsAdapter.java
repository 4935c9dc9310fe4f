/*
 * Lists a user's labels, each row showing the label text with edit and delete actions. Both
 * actions build a request map and pass it to LabelSettingsActivity.addLabel, so the adapter must
 * be created with that activity as its context. Editing first opens a LabelDialog prefilled with
 * the text shown in the row. The map is sent only when the dialog confirms, while delete sends its
 * map at once.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.SelectSignByUserIdBean;
import com.dx.myapplication.Home.Activity.LabelSettingsActivity;
import com.dx.myapplication.Home.dialog.LabelDialog;
import com.dx.myapplication.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelSettingsAdapter extends BaseListViewAdapter {

    private List<SelectSignByUserIdBean.ResultBean.ListBean> labels;

    public LabelSettingsAdapter(Context context, List<SelectSignByUserIdBean.ResultBean.ListBean> labels) {
        super(context);
        this.labels = labels;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_label_settings;
    }

    @Override
    public int mCount() {
        return this.labels.size();
    }

    @Override
    public void logic(ViewHolder holder, View view, final int position) {
        LabelViewHolder viewHolder = (LabelViewHolder) holder;
        // A null label text shows as empty so the row never keeps stale text.
        viewHolder.nameText.setText(this.labels.get(position).getSign() != null ? this.labels.get(position).getSign() : "");

        viewHolder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prefill is read from the row's TextView, and + "" turns that CharSequence
                // into the String the dialog takes.
                new LabelDialog(context, viewHolder.nameText.getText() + "", new LabelDialog.NameListener() {
                    @Override
                    public void onConfirm(String name) {
                        // An edit sends the new text as signContent together with the label's id.
                        // The delete handler below sends only the id, and that is the only
                        // difference between the two maps.
                        Map<String, Object> map = new HashMap<>();
                        map.put("signContent", name);
                        map.put("id", labels.get(position).getId());
                        ((LabelSettingsActivity) context).addLabel(map);
                    }
                }).show();
            }
        });

        viewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the id goes in this map; there is no signContent entry, unlike the edit
                // path.
                Map<String, Object> map = new HashMap<>();
                map.put("id", labels.get(position).getId());
                ((LabelSettingsActivity) context).addLabel(map);

            }
        });
    }

    public class LabelViewHolder extends ViewHolder {
        TextView nameText;
        TextView editText;
        TextView deleteText;
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        // logic casts the holder back to LabelViewHolder, so this method and logic must stay
        // paired.
        LabelViewHolder viewHolder = new LabelViewHolder();
        viewHolder.nameText = (TextView) view.findViewById(R.id.NameText);
        viewHolder.editText = (TextView) view.findViewById(R.id.EditText);
        viewHolder.deleteText = (TextView) view.findViewById(R.id.DeleteText);
        return viewHolder;
    }

}
