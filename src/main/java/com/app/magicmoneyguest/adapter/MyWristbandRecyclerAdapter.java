/*
 * Lists the user's wristbands and pay-by-phone cards in a RecyclerView. Each row shows fair name,
 * holder name, balance, band RFID and profile photo, plus a nested list of add-ons, or a no-plans
 * text when the band has none. A band's isPayByPhone flag picks one of two color schemes, pink for
 * pay by phone and blue for wristband or card. The reload button opens ReloadBandActivity; the
 * manage button and a tap anywhere else on the row open ManageWristbandActivity. Each passes the
 * row position under the extra "my_wrist_band". The list is held by reference, and setList only
 * swaps that reference.
 */
package com.app.magicmoneyguest.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.manageband.ManageWristbandActivity;
import com.app.magicmoneyguest.activity.manageband.ReloadBandActivity;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.utilities.Utility;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MyWristbandRecyclerAdapter extends RecyclerView.Adapter<MyWristbandRecyclerAdapter.ViewHolder> implements KeyInterface {

    private ArrayList<ClsMyWristbands> clsMyWristbandsArrayList = new ArrayList<>();
    private Context mContext;
    /**
     * Shared by both button branches of the holder's onClick; each branch builds a new Intent
     * before using it.
     */
    private Intent intent;
    /**
     * Holds the nested adapter created by the latest bind with add-ons; each row's RecyclerView
     * keeps its own adapter after setAdapter.
     */
    private BandInfoAddonsAdapter bandInfoGateAddonsAdapter;
    /**
     * Set again on every bind, so it only describes the band bound last.
     */
    private int bandAddonsListSize = 0;

    public MyWristbandRecyclerAdapter(Context context, ArrayList<ClsMyWristbands> clsMyWristbandsArrayList) {
        this.clsMyWristbandsArrayList = clsMyWristbandsArrayList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return clsMyWristbandsArrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with false gives the row the list's layout params while leaving the
        // attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_bands, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsMyWristbands clsMyWristbands = clsMyWristbandsArrayList.get(position);
        holder.txtFairName.setText(clsMyWristbands.getFairName());
        holder.txtBandUserName.setText(clsMyWristbands.getName());
        holder.txtBalanceCredit.setText("" + Utility.convertTwoDecimalPoint(clsMyWristbands.getBalance()));
        holder.txtWristbandID.setText("#" + clsMyWristbands.getBandRFID());

        // Only balances above 1 get the plural label. For example, 1.5 uses the credits string,
        // while 1.0, 0.5 and 0 use the credit string.
        if (clsMyWristbands.getBalance() > 1) {
            holder.txtLabelCredits.setText(mContext.getResources().getString(R.string.credits));
        } else {
            holder.txtLabelCredits.setText(mContext.getResources().getString(R.string.credit));
        }

        // The null check comes first, so a band whose add-on list is null counts as empty instead
        // of throwing. A null list and an empty list both give 0.
        if (clsMyWristbands.getClsAddonsBandInfoArrayList() != null && clsMyWristbands.getClsAddonsBandInfoArrayList().size() > 0) {
            bandAddonsListSize = clsMyWristbands.getClsAddonsBandInfoArrayList().size();
        } else {
            bandAddonsListSize = 0;
        }

        // With no add-ons the nested list is hidden and the no-plans text shown, and the reverse
        // otherwise. Each branch sets both views because rows are recycled.
        if (bandAddonsListSize == 0) {
            holder.recyclerGateAddons.setVisibility(View.GONE);
            holder.txtNoPlans.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerGateAddons.setVisibility(View.VISIBLE);
            holder.txtNoPlans.setVisibility(View.GONE);
            // A new nested adapter is built on each bind from this band's add-ons, its
            // pay-by-phone flag and the row position, then set on the row's own nested list.
            bandInfoGateAddonsAdapter = new BandInfoAddonsAdapter(mContext, false, clsMyWristbands.getClsAddonsBandInfoArrayList(), clsMyWristbands.isPayByPhone(), position);
            holder.recyclerGateAddons.setAdapter(bandInfoGateAddonsAdapter);
        }

        // An empty photo URL takes the clear-and-placeholder path. Otherwise Glide loads the photo
        // center-cropped and shows the placeholder while it loads.
        if (Utility.isEmpty(clsMyWristbands.getPhotoURL())) {
            // Clearing Glide's request on this view stops a load still pending for the row's
            // previous band, so that photo cannot replace the placeholder later.
            Glide.with(mContext).clear(holder.imgProfile);
            holder.imgProfile.setImageResource(R.drawable.ic_image_placeholder);
        } else {
            // On failure, the placeholder shows
            Glide.with(mContext).load(clsMyWristbands.getPhotoURL())
                    .centerCrop()
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .into(holder.imgProfile);
        }

        // Both schemes set the same nine properties, so a recycled row that switches between pay
        // by phone and wristband is fully repainted. Only drawables, colors and the card type
        // label differ.
        if (clsMyWristbands.isPayByPhone()) {
            holder.linCardLeftBg.setBackgroundResource(R.drawable.bg_list_item_pink);
            holder.imgCardType.setBackgroundResource(R.drawable.ic_pay_by_phone_small);
            holder.txtBalanceCredit.setBackgroundResource(R.drawable.bg_balance_credit_pink);
            holder.txtReloadBand.setBackgroundResource(R.drawable.border_button_pink);
            holder.txtReloadBand.setTextColor(Utility.getColor(mContext, R.color.theme_pink));
            holder.txtLabelCredits.setTextColor(Utility.getColor(mContext, R.color.theme_pink));
            holder.txtCardType.setText("Pay By\nPhone");
            holder.viewDivider1.setBackgroundColor(Utility.getColor(mContext, R.color.pbp_payment_divider_pink));
            holder.viewDivider2.setBackgroundColor(Utility.getColor(mContext, R.color.pbp_payment_divider_pink));
        } else {
            holder.linCardLeftBg.setBackgroundResource(R.drawable.bg_list_item_blue);
            holder.imgCardType.setBackgroundResource(R.drawable.ic_wristband_card);
            holder.txtBalanceCredit.setBackgroundResource(R.drawable.bg_balance_credit_blue);
            holder.txtReloadBand.setBackgroundResource(R.drawable.border_button_barcode_scan);
            holder.txtReloadBand.setTextColor(Utility.getColor(mContext, R.color.theme_blue));
            holder.txtLabelCredits.setTextColor(Utility.getColor(mContext, R.color.theme_blue));
            holder.txtCardType.setText("Wristband\n/Card");
            holder.viewDivider1.setBackgroundColor(Utility.getColor(mContext, R.color.pbp_payment_divider_blue));
            holder.viewDivider2.setBackgroundColor(Utility.getColor(mContext, R.color.pbp_payment_divider_blue));
        }

    }

    /**
     * Only the list reference changes; the caller has to refresh the adapter for rows to show the
     * new list.
     */
    public void setList(ArrayList<ClsMyWristbands> clsMyWristbandsArrayList) {
        this.clsMyWristbandsArrayList = clsMyWristbandsArrayList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtReloadBand = null, txtManageBand = null, txtFairName = null, txtBandUserName = null, txtWristbandID = null, txtBalanceCredit = null, txtLabelCredits;
        TextView txtNoPlans, txtCardType;
        ImageView imgProfile = null, imgCardType;
        LinearLayout linCardLeftBg;
        RecyclerView recyclerGateAddons = null;
        View viewDivider1 = null, viewDivider2 = null;

        public ViewHolder(View itemView) {
            super(itemView);

            txtReloadBand = itemView.findViewById(R.id.txtReloadBand);
            txtManageBand = itemView.findViewById(R.id.txtManageBand);
            txtFairName = itemView.findViewById(R.id.txtFairName);
            txtBandUserName = itemView.findViewById(R.id.txtBandUserName);
            txtBalanceCredit = itemView.findViewById(R.id.txtBalanceCredit);
            txtWristbandID = itemView.findViewById(R.id.txtWristbandID);
            imgProfile = itemView.findViewById(R.id.imgProfile);
            txtNoPlans = itemView.findViewById(R.id.txtNoPlans);
            txtLabelCredits = itemView.findViewById(R.id.txtLabelCredits);
            linCardLeftBg = itemView.findViewById(R.id.linCardLeftBg);
            imgCardType = itemView.findViewById(R.id.imgCardType);
            txtCardType = itemView.findViewById(R.id.txtCardType);
            viewDivider1 = itemView.findViewById(R.id.viewDivider1);
            viewDivider2 = itemView.findViewById(R.id.viewDivider2);

            recyclerGateAddons = itemView.findViewById(R.id.recyclerGateAddons);
            // Each row's nested list gets its own vertical LinearLayoutManager once, when the
            // holder is created. A layout manager can belong to only one RecyclerView.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerGateAddons.setLayoutManager(layoutManager);

            // The two buttons go to the holder's onClick, while a tap elsewhere on the row uses
            // the separate listener set below.
            txtReloadBand.setOnClickListener(this);
            txtManageBand.setOnClickListener(this);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the same screen with the same extra as the manage button, so tapping
                    // the row body acts like pressing manage.
                    Intent intent = new Intent(mContext, ManageWristbandActivity.class);
                    intent.putExtra("my_wrist_band", getAdapterPosition());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Each case sends the row's current adapter position, not a band ID, under
            // "my_wrist_band".
            switch (v.getId()) {
                case R.id.txtReloadBand:
                    intent = new Intent(mContext, ReloadBandActivity.class);
                    intent.putExtra("my_wrist_band", getAdapterPosition());
                    mContext.startActivity(intent);
                    break;
                case R.id.txtManageBand:
                    intent = new Intent(mContext, ManageWristbandActivity.class);
                    intent.putExtra("my_wrist_band", getAdapterPosition());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
