/*
 * Shows gift card vendors in a RecyclerView, each cell with the vendor name and an image loaded by
 * Glide, and hands a tapped vendor's code to the hosting activity. The vendor list is kept by
 * reference, so item count and binding follow the caller's list. Each ViewHolder handles its own
 * clicks by casting the context to GiftCardVouchersActivity. The adapter must therefore be built
 * with that activity as its context.
 */
package com.app.magicmoneyguest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.giftbit.GiftCardVouchersActivity;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsGiftCard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class GiftCardRecyclerAdapter extends RecyclerView.Adapter<GiftCardRecyclerAdapter.ViewHolder> implements KeyInterface {

    private ArrayList<ClsGiftCard> clsGiftVendorsArrayList = null;
    private Context context;

    public GiftCardRecyclerAdapter(Context context, ArrayList<ClsGiftCard> clsGiftVendorsArrayList) {
        this.context = context;
        this.clsGiftVendorsArrayList = clsGiftVendorsArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_gift_voucher, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsGiftCard clsGiftVendors = clsGiftVendorsArrayList.get(position);
        holder.txtBrandName.setText(clsGiftVendors.getName());

        // DATA keeps the downloaded source on disk, and dontTransform tells Glide to skip its own
        // resizing transformations, leaving scaling to the ImageView.
        Glide.with(context).load(clsGiftVendors.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontTransform().into(holder.imgVendorIcon);
    }

    @Override
    public int getItemCount() {
        return clsGiftVendorsArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtBrandName;
        ImageView imgVendorIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            txtBrandName = itemView.findViewById(R.id.txtBrandName);
            imgVendorIcon = itemView.findViewById(R.id.imgVendorIcon);

            // The whole cell is the click target, and the holder registers itself once here, so
            // binding never has to set a listener.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current position, so the vendor code read is
            // the one for the vendor now shown in this cell.
            GiftCardVouchersActivity giftCardVouchersActivity = (GiftCardVouchersActivity) context;
            giftCardVouchersActivity.callConfirmEmailActivity(clsGiftVendorsArrayList.get(getAdapterPosition()).getVendorCode());
        }
    }
}
