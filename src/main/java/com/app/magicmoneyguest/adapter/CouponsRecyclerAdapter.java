/*
 * Fills a grid of coupon cards from a list of ClsCoupons and lets the user claim one.
 * onBindViewHolder sets the texts, the divider, the used or unused panel and the image for a
 * position. The ViewHolder sends both button clicks and row clicks into its own onClick. There,
 * only the claim button starts ClaimCouponActivity, passing the coupon at the holder's current
 * adapter position. The constructor replaces the empty default list with the caller's own list
 * instance.
 */
package com.app.magicmoneyguest.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.ClaimCouponActivity;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsCoupons;
import com.app.magicmoneyguest.utilities.Utility;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CouponsRecyclerAdapter extends RecyclerView.Adapter<CouponsRecyclerAdapter.ViewHolder> implements KeyInterface {

    private ArrayList<ClsCoupons> clsCouponsArrayList=new ArrayList<>();

    private Context context;

    public CouponsRecyclerAdapter(Context context, ArrayList<ClsCoupons> clsCouponsArrayList) {
        this.context = context;
        this.clsCouponsArrayList = clsCouponsArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_coupon, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ClsCoupons clsCoupons = clsCouponsArrayList.get(position);
        // The coupon's description goes into the title view and its title into the details view.
        holder.txtCouponTitle.setText("" + clsCoupons.getDescription());
        holder.txtCouponDetails.setText("" + clsCoupons.getTitle());

        // Even positions (0, 2, 4) show the vertical divider and odd positions hide it. The line
        // depends only on position, never on the coupon.
        if (position % 2 == 0){
            holder.viewVerticalLine.setVisibility(View.VISIBLE);
        }else {
            holder.viewVerticalLine.setVisibility(View.GONE);
        }

        // Both panels are hidden first and then exactly one is shown. This way a recycled holder
        // never shows both the used and the unused state.
        holder.linCouponUnUsed.setVisibility(View.GONE);
        holder.linCouponUsed.setVisibility(View.GONE);
        if (clsCoupons.getIsUsed()){
            holder.linCouponUsed.setVisibility(View.VISIBLE);
        }else{
            holder.linCouponUnUsed.setVisibility(View.VISIBLE);
        }


        // Clearing cancels any Glide load still pending for this recycled view, so an earlier
        // coupon's image cannot arrive later on top of the placeholder.
        if(Utility.isEmpty(clsCoupons.getImageURL())){
            Glide.with(context).clear(holder.imgCoupon);
            holder.imgCoupon.setImageResource(R.drawable.ic_image_placeholder);
        }else{
            Glide.with(context).load(clsCoupons.getImageURL()).into(holder.imgCoupon);
        }
    }


    @Override
    public int getItemCount() {
        return clsCouponsArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtCouponTitle, txtCouponDetails;
        ImageView imgCoupon;
        Button btnClaim;
        LinearLayout linCouponUsed,linCouponUnUsed;
        View viewHorizontalLineTop,viewVerticalLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtCouponTitle = itemView.findViewById(R.id.txtCouponTitle);
            txtCouponDetails = itemView.findViewById(R.id.txtCouponDetails);

            viewHorizontalLineTop = itemView.findViewById(R.id.viewHorizontalLineTop);
            viewVerticalLine = itemView.findViewById(R.id.viewVerticalLine);

            linCouponUsed=itemView.findViewById(R.id.linCouponUsed);
            linCouponUnUsed=itemView.findViewById(R.id.linCouponUnUsed);

            imgCoupon = itemView.findViewById(R.id.imgCoupon);

            btnClaim = itemView.findViewById(R.id.btnClaim);

            // The button and the whole row both use this holder as their listener. onClick tells
            // them apart by view ID.
            btnClaim.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Row taps also arrive here but match no branch, so only the claim button navigates.
            if (id == R.id.btnClaim) {
                Intent intent = new Intent(context, ClaimCouponActivity.class);
                // getAdapterPosition returns the holder's current position, which stays correct
                // after items shift even without a full rebind.
                intent.putExtra("coupon_details", clsCouponsArrayList.get(getAdapterPosition()));
                context.startActivity(intent);

            }
        }
    }
}
