/*
 * Shows the SIM choices on a settings screen and saves the one that is tapped. The SIM list comes
 * from Constants.getConstants().getSIM() when the adapter is created. A tap sets the judge flags
 * and sends a sim1/sim2 map through SIMSettingsActivity.saveSimType. The save callback then runs
 * selectSim, which clears every flag and sets the tapped one again. Each row's check image
 * reflects its bean's judge flag at bind time.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.SIMBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Activity.SIMSettingsActivity;
import com.dx.myapplication.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimChoiceAdapter extends BaseListViewAdapter {
    /**
     * This is read once at field initialisation, so the count and rows come from that list.
     */
    List<SIMBean> simList = Constants.getConstants().getSIM();

    public SimChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_list_sim_choice;
    }

    @Override
    public int mCount() {
        return simList.size();
    }

    @Override
    public void logic(ViewHolder holder, View view, final int position) {
        SimChoiceViewHolder viewHolder = (SimChoiceViewHolder) holder;
        // The label comes from the position, so index 0 reads SIM卡1.
        viewHolder.simText.setText("SIM卡" + (position + 1));
        viewHolder.choiceImg.setImageResource(simList.get(position).getJudge() ? R.drawable.img_ok : R.drawable.img_no);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, Object> map = new HashMap<>();
                // The tapped SIM gets 2 and the other gets 1: index 0 sends sim1=2, sim2=1, and
                // index 1 sends sim1=1, sim2=2. Only these two positions fill the map.
                if (position == 0) {
                    map.put("sim1", 2);
                    map.put("sim2", 1);
                    // Flags are changed before the save completes; the callback's selectSim then
                    // leaves only the tapped entry selected.
                    simList.get(position).setJudge(true);
                    // This guards a list with a single SIM, where index 1 does not exist.
                    if (simList.size() >= 2) {
                        simList.get(1).setJudge(false);
                    }
                } else if (position == 1) {
                    map.put("sim1", 1);
                    map.put("sim2", 2);
                    // No size check is needed here, because position 1 exists only when the list
                    // has at least two entries.
                    simList.get(position).setJudge(true);
                    simList.get(0).setJudge(false);
                }
                ((SIMSettingsActivity) context).saveSimType(map, new BasePresenter.Callback() {
                    @Override
                    public void getData(Object data) {
                        // Runs after the save reports data and makes the tapped entry the only
                        // selected bean.
                        selectSim(position);
                    }
                });
            }
        });
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        SimChoiceViewHolder viewHolder = new SimChoiceViewHolder();
        viewHolder.choiceImg = (ImageView) view.findViewById(R.id.SingleChoiceImg);
        viewHolder.simText = (TextView) view.findViewById(R.id.SIMText);

        return viewHolder;
    }

    /**
     * Leaves exactly one flag set, the one at position, whatever the list length. It changes only
     * the beans and does not redraw the rows.
     */
    private void selectSim(int position) {
        for (SIMBean bean : simList) {
            bean.setJudge(false);
        }
        simList.get(position).setJudge(true);
    }

    public class SimChoiceViewHolder extends ViewHolder {
        ImageView choiceImg;
        TextView simText;
    }

}
