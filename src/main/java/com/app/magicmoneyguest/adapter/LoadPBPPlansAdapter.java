/*
 * Lists pay-by-phone reload plans in a RecyclerView, each row showing a plan name and a price with
 * a dollar sign. The user picks a plan by tapping it. A tap on a plan's container sends that row's
 * position and plan ID to LoadPlansPayByPhoneActivity, which the context must be. How a row looks
 * comes only from its item's selected flag, so a change of selection appears only after the flags
 * change and the adapter is refreshed. The list is held by reference.
 */
package com.app.magicmoneyguest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.payviaphone.LoadPlansPayByPhoneActivity;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsReloadCredit;
import com.app.magicmoneyguest.utilities.Utility;

import java.util.ArrayList;

public class LoadPBPPlansAdapter extends RecyclerView.Adapter<LoadPBPPlansAdapter.ViewHolder> implements KeyInterface {

    private LayoutInflater inflater = null;
    private ArrayList<ClsReloadCredit> clsReloadCreditArrayList = new ArrayList<>();
    private Context mContext;

    public LoadPBPPlansAdapter(Context context, ArrayList<ClsReloadCredit> clsReloadCreditArrayList) {
        this.clsReloadCreditArrayList = clsReloadCreditArrayList;
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return clsReloadCreditArrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the RecyclerView's layout params
        // without attaching it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_load_pbp_plans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsReloadCredit clsReloadCredit = clsReloadCreditArrayList.get(position);

        holder.txtPlanName.setText(clsReloadCredit.getItemName());
        holder.txtPlanPrice.setText("$" + Utility.convertTwoDecimalPoint(clsReloadCredit.getPrice()));

        // Both branches set the background, both text colors and the divider. A recycled row
        // switching state therefore never keeps any of the other state's look.
        if (clsReloadCredit.isSelected()) {
            holder.linPlans.setBackgroundResource(R.drawable.bg_pbp_plans_selected);
            holder.txtPlanName.setTextColor(Color.WHITE);
            holder.txtPlanPrice.setTextColor(Color.WHITE);
            holder.viewDivider.setBackgroundResource(R.color.use_pay_by_phone_divider_selected);
        } else {
            holder.linPlans.setBackgroundResource(R.drawable.bg_pbp_plans_unselected);
            holder.txtPlanName.setTextColor(Utility.getColor(mContext, R.color.load_pay_by_phone_plan));
            holder.txtPlanPrice.setTextColor(Utility.getColor(mContext, R.color.pay_by_phone_green));
            holder.viewDivider.setBackgroundResource(R.color.use_pay_by_phone_divider);
        }

    }

    /**
     * Only the list reference changes here; the adapter is not told, so the caller has to trigger
     * a refresh before rows match the new list.
     */
    public void setList(ArrayList<ClsReloadCredit> clsReloadCreditArrayList) {
        this.clsReloadCreditArrayList = clsReloadCreditArrayList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout linPlans = null;
        TextView txtPlanName = null;
        TextView txtPlanPrice = null;
        View viewDivider = null;

        public ViewHolder(View itemView) {
            super(itemView);
            linPlans = itemView.findViewById(R.id.linPlans);
            // Clicks on the plan container go to the holder's onClick below, which picks the
            // action by view ID.
            linPlans.setOnClickListener(this);
            txtPlanName = itemView.findViewById(R.id.txtPlanName);
            txtPlanPrice = itemView.findViewById(R.id.txtPlanPrice);
            viewDivider = itemView.findViewById(R.id.viewDivider);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linPlans:
                    ((LoadPlansPayByPhoneActivity) mContext).setSelectedCredit(getAdapterPosition(), clsReloadCreditArrayList.get(getAdapterPosition()).getId());
                    break;
            }
        }
    }
}
