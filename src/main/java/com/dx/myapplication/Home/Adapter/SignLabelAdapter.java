package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.SelectSignBean;
import com.dx.myapplication.Home.Activity.TaskDetails;
import com.dx.myapplication.Home.dialog.LabelDialog;
import com.dx.myapplication.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row is one sign with a check toggle, a name, an edit action and a delete action. The
 * context passed in must be a TaskDetails, because edit and delete cast it to reach
 * operationSign.
 */
public class SignLabelAdapter extends BaseListViewAdapter {

    private List<SelectSignBean.ResultBean> signs;

    public SignLabelAdapter(Context context, List<SelectSignBean.ResultBean> signs) {
        super(context);
        this.signs = signs;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_label_settings;
    }

    @Override
    public int mCount() {
        return signs.size();
    }

    @Override
    public void logic(ViewHolder base, View view, final int position) {
        final SignViewHolder vh = (SignViewHolder) base;

        vh.checkImage.setVisibility(View.VISIBLE);
        // The check icon shows the item's current judge flag, so it is reset on every bind and a
        // recycled row never keeps a stale icon.
        vh.checkImage.setImageResource(signs.get(position).isJudge()? R.drawable.img_ok:R.drawable.img_no);
        vh.checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle changes only the local bean; no request is sent, so the flag is kept
                // only in this list.
                signs.get(position).setJudge(!signs.get(position).isJudge());
                notifyDataSetChanged();
            }
        });
        vh.nameView.setText(signs.get(position).getSign());
        vh.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog starts with the name the row currently shows.
                LabelDialog labelDialog = new LabelDialog(context, "" + vh.nameView.getText(), new LabelDialog.NameListener() {
                    @Override
                    public void onConfirm(final String s) {
                        // Edit sends both "signContent" and "id". Delete sends only "id" through
                        // the same operationSign call.
                        // The sign is held itself, so a delete answered meanwhile can't shift
                        // the rename onto another row.
                        final SelectSignBean.ResultBean sign = signs.get(position);
                        Map<String ,Object> map = new HashMap<>();
                        map.put("signContent",s);
                        map.put("id",sign.getId());
                        ((TaskDetails)context).operationSign(map, new BasePresenter.Callback() {
                            @Override
                            public void getData(Object data) {
                                // The new name is written locally only after the callback runs, so
                                // the row keeps its old name until the server call answers.
                                sign.setSign(s);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                labelDialog.show();
            }
        });
        vh.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removed by the sign itself, as an earlier delete may have shifted the positions
                // by the time this one answers.
                final SelectSignBean.ResultBean sign = signs.get(position);
                Map<String,Object> map = new HashMap<>();
                map.put("id",sign.getId());
                ((TaskDetails)context).operationSign(map, new BasePresenter.Callback() {
                    @Override
                    public void getData(Object data) {
                        // The item is removed from the shared list only once the request succeeds,
                        // then the whole list is redrawn.
                        signs.remove(sign);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        SignViewHolder vh = new SignViewHolder();
        vh.checkImage = (ImageView) view.findViewById(R.id.xzImg);
        vh.nameView = (TextView) view.findViewById(R.id.NameText);
        vh.editView = (TextView) view.findViewById(R.id.EditText);
        vh.deleteView = (TextView) view.findViewById(R.id.DeleteText);
        return vh;
    }

    private class SignViewHolder extends ViewHolder {
        ImageView checkImage;
        TextView deleteView;
        TextView editView;
        TextView nameView;

        private SignViewHolder() {
            super();
        }
    }
}
