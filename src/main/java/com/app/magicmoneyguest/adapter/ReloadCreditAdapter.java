/*
 * Shows reload credit amounts as tappable RecyclerView cells and reports taps back to the hosting
 * activity. Binding formats each item's credit with Utility.convertTwoDecimalPoint and styles the
 * cell blue or white from the item's isSelected flag. The adapter never changes that flag itself.
 * A click passes the holder's adapter position to setSelectedCredit on either ReloadBandActivity
 * or AutoReloadBandActivity, chosen by the flag given at construction. The list is held by
 * reference, so changes made by the caller show up on the next bind.
 */
package com.app.magicmoneyguest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.manageband.AutoReloadBandActivity;
import com.app.magicmoneyguest.activity.manageband.ReloadBandActivity;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsReloadCredit;
import com.app.magicmoneyguest.utilities.Utility;

import java.util.ArrayList;

public class ReloadCreditAdapter extends RecyclerView.Adapter<ReloadCreditAdapter.ViewHolder> implements KeyInterface {

    private ArrayList<ClsReloadCredit> clsReloadCreditArrayList = new ArrayList<>();
    private Context mContext;
    /**
     * Chooses which activity type onClick casts mContext to, so the context passed in must be an
     * instance of that activity or the cast throws ClassCastException.
     */
    private boolean isComeFromReload;

    public ReloadCreditAdapter(Context mContext, ArrayList<ClsReloadCredit> clsReloadCreditArrayList,boolean isComeFromReload) {
        this.clsReloadCreditArrayList = clsReloadCreditArrayList;
        this.mContext = mContext;
        this.isComeFromReload = isComeFromReload;
    }

    @NonNull
    @Override
    public ReloadCreditAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                             int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_item_reload_credits, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReloadCreditAdapter.ViewHolder holder, final int position) {
        ClsReloadCredit clsReloadCredit = clsReloadCreditArrayList.get(position);
        holder.txtCredit.setText("" + Utility.convertTwoDecimalPoint(clsReloadCredit.getCredit()));
        // Both branches set the background and the text color because holders are recycled; a cell
        // last bound to a selected item would otherwise stay blue.
        if (clsReloadCredit.isSelected()) {
            holder.txtCredit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_reload_credit_blue));
            holder.txtCredit.setTextColor(Utility.getColor(mContext, android.R.color.white));
        }else {
            holder.txtCredit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_reload_credit_white));
            holder.txtCredit.setTextColor(Utility.getColor(mContext, R.color.theme_blue));
        }

    }

    /**
     * Only replaces the reference and does not call notifyDataSetChanged, so the caller must
     * notify before the RecyclerView shows the new list.
     */
    public void setList(ArrayList<ClsReloadCredit> mClsReloadCreditArrayList) {
        this.clsReloadCreditArrayList= mClsReloadCreditArrayList;
    }

    @Override
    public int getItemCount() {
        return clsReloadCreditArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView txtCredit;

        public ViewHolder(View v) {
            super(v);
            txtCredit = v.findViewById(R.id.txtCredit);
            // The whole item view is the click target, not just the text, so a tap anywhere on the
            // cell selects it.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder's item is
            // being removed or changed, and that value is passed on unchecked.
            if (isComeFromReload)
                ((ReloadBandActivity) mContext).setSelectedCredit(getAdapterPosition());
            else
                ((AutoReloadBandActivity) mContext).setSelectedCredit(getAdapterPosition());
        }
    }

}
