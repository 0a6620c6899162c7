/*
 * Shows reload add-on options as cells whose text is the item name. A selected item gets a blue
 * background with white text; any other gets a white background with blue text. A tap sends the
 * cell's current position to ReloadBandActivity.setMultipleAddons, so the constructor's context
 * must be that activity. Cells repaint only after the selected flags change and the adapter is
 * refreshed. The list is held by reference.
 */
package com.app.magicmoneyguest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.manageband.ReloadBandActivity;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsReloadCredit;
import com.app.magicmoneyguest.utilities.Utility;

import java.util.ArrayList;

public class ReloadAddonsAdapter extends RecyclerView.Adapter<ReloadAddonsAdapter.ViewHolder> implements KeyInterface {

    private ArrayList<ClsReloadCredit> clsReloadAddonsArrayList = new ArrayList<>();
    private Context mContext;

    public ReloadAddonsAdapter(Context context, ArrayList<ClsReloadCredit> clsReloadAddonsArrayList) {
        this.clsReloadAddonsArrayList = clsReloadAddonsArrayList;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With no parent given, the root's layout attributes are not applied, and RecyclerView
        // gives the cell default layout params from its layout manager.
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_item_reload_credits, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsReloadCredit clsReloadCredit = clsReloadAddonsArrayList.get(position);

        holder.txtCredit.setText("" + clsReloadCredit.getItemName());

        // Both branches set background and text color, so a recycled cell fully takes on the
        // current item's state.
        if (clsReloadCredit.isSelected()) {
            holder.txtCredit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_reload_credit_blue));
            holder.txtCredit.setTextColor(Utility.getColor(mContext, android.R.color.white));
        } else {
            holder.txtCredit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_reload_credit_white));
            holder.txtCredit.setTextColor(Utility.getColor(mContext, R.color.theme_blue));
        }

    }

    /**
     * Only the list reference changes; the adapter is not told here, so a refresh must follow for
     * cells to match.
     */
    public void setList(ArrayList<ClsReloadCredit> clsReloadAddonsArrayList) {
        this.clsReloadAddonsArrayList = clsReloadAddonsArrayList;
    }

    @Override
    public int getItemCount() {
        return clsReloadAddonsArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtCredit;

        public ViewHolder(View itemView) {
            super(itemView);
            txtCredit = itemView.findViewById(R.id.txtCredit);
            // The whole cell is the click target, registered once per holder rather than on each
            // bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ((ReloadBandActivity) mContext).setMultipleAddons(getAdapterPosition());
        }
    }
}
