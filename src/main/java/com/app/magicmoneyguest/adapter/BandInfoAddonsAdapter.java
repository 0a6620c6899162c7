/*
 * Shows a wristband's add-ons as rows, each with a label, an optional remaining count and a color
 * chosen by the pay-by-phone flag. onBindViewHolder reads each ClsAddonsBandInfo from the list
 * passed to the constructor. The ViewHolder constructor uses isComeFromManage to decide whether
 * rows can be tapped. A tap opens ManageWristbandActivity with selectedItemPosition, which is the
 * same value for every row, so the tapped add-on itself is never passed on.
 */
package com.app.magicmoneyguest.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.manageband.ManageWristbandActivity;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsAddonsBandInfo;
import com.app.magicmoneyguest.utilities.Utility;

import java.util.ArrayList;

public class BandInfoAddonsAdapter extends RecyclerView.Adapter<BandInfoAddonsAdapter.ViewHolder> implements KeyInterface {
    private Context context;
    /**
     * Set by the constructor. When true, rows get no click listener, so this list never navigates.
     */
    private boolean isComeFromManage = false;
    private ArrayList<ClsAddonsBandInfo> clsGateAddonsArrayList;
    private boolean isPayByPhone;
    /**
     * Sent as the "my_wrist_band" extra whichever row is tapped. It is not a row index of this
     * adapter.
     */
    private int selectedItemPosition;

    public BandInfoAddonsAdapter(Context context, boolean isComeFromManage, ArrayList<ClsAddonsBandInfo> clsGateAddonsArrayList, boolean isPayByPhone, int selectedItemPosition) {
        this.context = context;
        this.clsGateAddonsArrayList = clsGateAddonsArrayList;
        this.isPayByPhone = isPayByPhone;
        this.isComeFromManage = isComeFromManage;
        this.selectedItemPosition = selectedItemPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_gate_addons, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClsAddonsBandInfo clsAddonsBandInfo = clsGateAddonsArrayList.get(position);
        // Type IDs 1 and 2 get fixed labels. Any other type ID falls back to the attraction name.
        // All three cases share the same prefix character.
        if (clsAddonsBandInfo.getAddOnTypeID() == 1)
            holder.txtGateName.setText("\u2714ULR");
        else if (clsAddonsBandInfo.getAddOnTypeID() == 2)
            holder.txtGateName.setText("\u2714FastPass");
        else
            holder.txtGateName.setText("\u2714" + clsAddonsBandInfo.getAttractionName());

        // A count of 0 hides the suffix. A count of 3 renders " (3 Remaining)", and a negative
        // count is shown the same way.
        if (clsAddonsBandInfo.getRemainingCount()==0){
            holder.txtRemainingGate.setVisibility(View.GONE);
        }else {
            holder.txtRemainingGate.setVisibility(View.VISIBLE);
            holder.txtRemainingGate.setText(" ("+clsAddonsBandInfo.getRemainingCount()+" Remaining)");
        }

        // Both texts are recolored on every bind, so a recycled row never keeps the other flag's
        // color.
        if (isPayByPhone){
            holder.txtGateName.setTextColor(Utility.getColor(context,R.color.theme_pink));
            holder.txtRemainingGate.setTextColor(Utility.getColor(context,R.color.theme_pink));
        }else {
            holder.txtGateName.setTextColor(Utility.getColor(context,R.color.theme_blue));
            holder.txtRemainingGate.setTextColor(Utility.getColor(context,R.color.theme_blue));
        }
    }

    @Override
    public int getItemCount() {
        return clsGateAddonsArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtGateName,txtRemainingGate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtGateName=itemView.findViewById(R.id.txtGateName);
            txtRemainingGate=itemView.findViewById(R.id.txtRemainingGate);

            // Decided once per holder when it is created, since isComeFromManage does not change
            // after construction.
            if (!isComeFromManage)
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ManageWristbandActivity.class);
                    intent.putExtra("my_wrist_band", selectedItemPosition);
                    context.startActivity(intent);
                }
            });
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
        }
    }
}
