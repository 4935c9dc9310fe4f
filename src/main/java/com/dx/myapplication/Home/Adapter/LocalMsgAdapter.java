/*
 * Edits per-SIM sending settings, one row per MsgSimBean, writing every change straight into the
 * beans of the list it was given. Tapping a row's choice area makes that SIM the only selected
 * one. The A and B images set the fixed field to 0 or 1. Plus and minus buttons adjust three
 * second counts: fixedtime, randomtop and randomb. After each change the handler calls
 * notifyDataSetChanged, so the rows redraw from the beans. A row's settings panel shows when its
 * SIM is selected, or on every row while edit mode is on.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.MsgSimBean;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;

import java.util.List;

public class LocalMsgAdapter extends BaseListViewAdapter {

    private List<MsgSimBean> messages;
    /**
     * When true, every row's settings panel is shown regardless of selection. setEditMode redraws
     * so the change shows at once.
     */
    private boolean editMode = false;

    public LocalMsgAdapter(Context context, List<MsgSimBean> messages) {
        super(context);
        this.messages = messages;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_local_msg;
    }

    @Override
    public int mCount() {
        return this.messages.size();
    }

    @Override
    public void logic(ViewHolder holder, View view, final int position) {
        LocalMsgViewHolder viewHolder = (LocalMsgViewHolder) holder;
        // Rows are labelled by position rather than by a bean field: index 0 shows SIM1 and index
        // 1 shows SIM2.
        viewHolder.nameText.setText("SIM" + (position + 1));
        viewHolder.choiceImg.setImageResource(this.messages.get(position).isJudge() ? R.drawable.img_ok : R.drawable.img_no);
        // The panel's visibility is set in both directions on every bind, so it follows the bean's
        // selection. Edit mode then forces it visible.
        viewHolder.setUpView.setVisibility(this.messages.get(position).isJudge() ? View.VISIBLE : View.GONE);
        if (editMode) {
            viewHolder.setUpView.setVisibility(View.VISIBLE);
        }
        // Exactly one of the two images shows as checked: fixed 0 checks A, and any other value
        // checks B.
        viewHolder.aImg.setImageResource(this.messages.get(position).getFixed() == 0 ? R.drawable.img_ok : R.drawable.img_no);
        viewHolder.bImg.setImageResource(this.messages.get(position).getFixed() != 0 ? R.drawable.img_ok : R.drawable.img_no);

        viewHolder.choiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag before setting the tapped one leaves that bean as the only
                // one selected.
                for (MsgSimBean bean : messages) {
                    bean.setJudge(false);
                }
                messages.get(position).setJudge(true);
                notifyDataSetChanged();
            }
        });

        viewHolder.aImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messages.get(position).setFixed(0);
                notifyDataSetChanged();
            }
        });

        viewHolder.bImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messages.get(position).setFixed(1);
                notifyDataSetChanged();
            }
        });

        // Counts are shown with an s suffix, so a fixedtime of 5 reads 5s.
        viewHolder.aText.setText(this.messages.get(position).getFixedtime() + "s");
        viewHolder.aReduceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The floor is 1: a tap at 2 goes to 1, and a tap at 1 does nothing. The matching
                // plus button has no cap.
                if (messages.get(position).getFixedtime() > 1) {
                    messages.get(position).setFixedtime(messages.get(position).getFixedtime() - 1);
                    notifyDataSetChanged();
                }
            }
        });
        viewHolder.aAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messages.get(position).setFixedtime(messages.get(position).getFixedtime() + 1);
                notifyDataSetChanged();
            }
        });

        viewHolder.bText.setText(this.messages.get(position).getRandomtop() + "s");
        viewHolder.bReduceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check keeps randomtop above randomb. With randomb 3 and randomtop 4, 4 - 1
                // <= 3 holds, so the tap is refused with a warning dialog and nothing changes.
                if (messages.get(position).getRandomtop() - 1 <= messages.get(position).getRandomb()){
                    new MessageDialog(context).setMessage(false, "必须大于下限时间").show();
                    return;
                }
                // Once past that check, the top value is also kept at 2 or more: a tap at 3 gives
                // 2, and a tap at 2 is ignored without a message.
                if (messages.get(position).getRandomtop() > 2) {
                    messages.get(position).setRandomtop(messages.get(position).getRandomtop() - 1);
                    notifyDataSetChanged();
                }
            }
        });
        viewHolder.bAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messages.get(position).setRandomtop(messages.get(position).getRandomtop() + 1);
                notifyDataSetChanged();
            }
        });

        viewHolder.bbText.setText(this.messages.get(position).getRandomb() + "s");
        viewHolder.bbReduceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The floor is 1, the same as for fixedtime.
                if (messages.get(position).getRandomb() > 1) {
                    messages.get(position).setRandomb(messages.get(position).getRandomb() - 1);
                    notifyDataSetChanged();
                }
            }
        });
        viewHolder.bbAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // This mirrors the randomtop check. With randomb 3 and randomtop 4, 3 + 1 >= 4
               // holds, so a warning is shown and randomb stays 3. Together the two checks keep
               // randomb below randomtop, provided that already holds when the beans are loaded.
               if (messages.get(position).getRandomb() + 1 >= messages.get(position).getRandomtop()){
                   new MessageDialog(context).setMessage(false, "不得大于等于上限时间").show();
                   return;
                }

                messages.get(position).setRandomb(messages.get(position).getRandomb() + 1);
                notifyDataSetChanged();

            }
        });
    }

    /**
     * The a* views drive fixedtime, the b* views drive randomtop and the bb* views drive randomb.
     */
    public class LocalMsgViewHolder extends ViewHolder {
        View setUpView;
        TextView nameText;
        View choiceView;
        ImageView choiceImg;
        ImageView aImg;
        ImageView bImg;
        View aReduceImg;
        View aAddImg;  //增加
        TextView aText;
        View bReduceImg;
        View bAddImg;
        TextView bText;
        View bbReduceImg;
        View bbAddImg;
        TextView bbText;
    }


    @Override
    public ViewHolder InstantiationView(View view) {
        LocalMsgViewHolder viewHolder = new LocalMsgViewHolder();
        viewHolder.setUpView = view.findViewById(R.id.SetUpView);
        viewHolder.nameText = (TextView) view.findViewById(R.id.NameText);
        viewHolder.choiceView = view.findViewById(R.id.ChoiceView);
        viewHolder.choiceImg = (ImageView) view.findViewById(R.id.ChoiceImg);
        viewHolder.aImg = (ImageView) view.findViewById(R.id.AImg);
        viewHolder.bImg = (ImageView) view.findViewById(R.id.BImg);
        viewHolder.aReduceImg = view.findViewById(R.id.AreduceImg);
        viewHolder.aAddImg = view.findViewById(R.id.AaddImg);
        viewHolder.aText = (TextView) view.findViewById(R.id.AText);
        viewHolder.bReduceImg = view.findViewById(R.id.BareduceImg);
        viewHolder.bAddImg = view.findViewById(R.id.BaaddImg);
        viewHolder.bText = (TextView) view.findViewById(R.id.BText);
        viewHolder.bbReduceImg = view.findViewById(R.id.BbreduceImg);
        viewHolder.bbAddImg = view.findViewById(R.id.BbaddImg);
        viewHolder.bbText = (TextView) view.findViewById(R.id.BbText);
        return viewHolder;
    }
}
