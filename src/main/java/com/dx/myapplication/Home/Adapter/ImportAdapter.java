/*
 * Shows a checklist of imported entries by phone number, where tapping a row flips its judge flag
 * and redraws the list. The flag lives on the bean in the list passed in, so whoever built the
 * adapter reads the choices from that same list.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.ImportSucceededBean;
import com.dx.myapplication.R;

import java.util.List;

public class ImportAdapter extends BaseListViewAdapter {
    private List<ImportSucceededBean> list;

    public ImportAdapter(Context context, List<ImportSucceededBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_import_succeeded;
    }

    @Override
    public int mCount() {
        return list.size();
    }

    @Override
    public void logic(ViewHolder base, View view, final int position) {
        ImportViewHolder holder = (ImportViewHolder) base;
        // img_ok marks a set flag and img_no a clear one; a null phone number shows as empty text.
        holder.Img.setImageResource(list.get(position).isJudge() ? R.drawable.img_ok : R.drawable.img_no);
        holder.Text.setText(list.get(position).getTel() != null ? list.get(position).getTel() : "");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling changes only the bean; notifyDataSetChanged makes logic redraw the icon
                // from it.
                list.get(position).setJudge(!list.get(position).isJudge());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        ImportViewHolder holder = new ImportViewHolder();
        holder.Img = (ImageView) view.findViewById(R.id.SingleChoiceImg);
        holder.Text = (TextView) view.findViewById(R.id.FileNameText);
        return holder;
    }

    public class ImportViewHolder extends ViewHolder {
        ImageView Img;
        TextView Text;
    }
}
