/*
 * Lists e-ticket plans as tiles that toggle on tap, each drawn according to its plan's selected
 * flag. onBindViewHolder paints a tile as selected or unselected from the adapter's list. A tap
 * flips the flag on the entry at the same position in the shared
 * AppGuestMM.eTicketDetailsArrayList and then redraws every tile. The tiles show the tap only when
 * the adapter's list holds the same objects as that shared list.
 */
package com.app.magicmoneyguest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsETicketDetails;
import com.app.magicmoneyguest.utilities.Utility;

import java.util.ArrayList;

public class ETicketPlanAdapter extends RecyclerView.Adapter<ETicketPlanAdapter.ViewHolder> implements KeyInterface {

    private LayoutInflater inflater = null;
    private Context mContext;
    private ArrayList<ClsETicketDetails> clsETicketDetailsArrayList = new ArrayList<>();


    public ETicketPlanAdapter(Context mContext, ArrayList<ClsETicketDetails> clsETicketDetailsArrayList) {
        this.clsETicketDetailsArrayList = clsETicketDetailsArrayList;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return clsETicketDetailsArrayList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_eticket_plans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClsETicketDetails clsETicketDetails = clsETicketDetailsArrayList.get(position);
        holder.txtPlanName.setText(clsETicketDetails.getPlanName());

        // Selected plans get the filled background and white text. Others get the unselected
        // background and the plan color. Both branches set both properties, so a recycled tile is
        // fully reset.
        if (clsETicketDetails.isSelected()){
            holder.linPlans.setBackgroundResource(R.drawable.bg_pbp_plans_selected);
            holder.txtPlanName.setTextColor(Color.WHITE);
        }else{
            holder.linPlans.setBackgroundResource(R.drawable.bg_pbp_plans_unselected);
            holder.txtPlanName.setTextColor(Utility.getColor(mContext, R.color.load_pay_by_phone_plan));
        }


    }

    /**
     * Only swaps the list reference. Nothing is redrawn until a notify call follows.
     */
    public void setList(ArrayList<ClsETicketDetails> arrayList) {
        this.clsETicketDetailsArrayList = arrayList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout linPlans = null;
        TextView txtPlanName = null;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            linPlans = itemView.findViewById(R.id.linPlans);
            // The listener goes on the tile rather than the row, and onClick matches the tile's
            // ID.
            linPlans.setOnClickListener(this);

            txtPlanName = itemView.findViewById(R.id.txtPlanName);

            itemView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                }
            });
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Each tile toggles on its own, so several plans can be selected at once, and tapping
            // a selected tile clears it.
            if (id == R.id.linPlans) {

                ClsETicketDetails clsETicketDetails=AppGuestMM.eTicketDetailsArrayList.get(getAdapterPosition());
                if (clsETicketDetails.isSelected())
                    clsETicketDetails.setSelected(false);
                else
                    clsETicketDetails.setSelected(true);

                AppGuestMM.eTicketDetailsArrayList.set(getAdapterPosition(),clsETicketDetails);

                // Rebinds every visible tile, so the changed flag is repainted whichever position
                // it sits at.
                notifyDataSetChanged();

            }
        }
    }
}
