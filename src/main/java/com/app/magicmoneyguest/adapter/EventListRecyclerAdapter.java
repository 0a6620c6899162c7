/*
 * Lists events as cards and records the chosen one before opening its details screen.
 * onBindViewHolder fills in the name, duration, location, distance, a cover image and a circular
 * icon from each ClsEventDetails. Tapping a card copies that event's fair and event fields into
 * AppGuestMM.preferenceData under the SELECTED_ keys of PreferenceData. It then starts
 * EventsDetailsActivity with an intent that carries no extras. setList swaps the backing list
 * without notifying the RecyclerView.
 */
package com.app.magicmoneyguest.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.scanreciept.EventsDetailsActivity;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsEventDetails;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;

public class EventListRecyclerAdapter extends RecyclerView.Adapter<EventListRecyclerAdapter.ViewHolder> implements KeyInterface {

    private Context mContext;
    /**
     * The constructor replaces this empty default with its argument. The argument is held by
     * reference, not copied, so the caller's later changes to that list are what the adapter
     * reads.
     */
    private ArrayList<ClsEventDetails> clsEventDetailsArrayList = new ArrayList<>();

    public EventListRecyclerAdapter(Context mContext, ArrayList<ClsEventDetails> clsEventDetailsArrayList) {
        this.clsEventDetailsArrayList = clsEventDetailsArrayList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return clsEventDetailsArrayList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_event_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClsEventDetails clsEventDetails = clsEventDetailsArrayList.get(position);
        holder.txtEventName.setText(clsEventDetails.getName());
        // The date view shows the event's duration string. The location below drops the city when
        // it is empty. For example, state "TX" alone gives "TX", while city "Austin" with state
        // "TX" gives "Austin,TX" with no space.
        holder.txtEventDate.setText(clsEventDetails.getEventDuration());

        //Check Location
        if (Utility.isEmpty(clsEventDetails.getCity()))
            holder.txtEventLocation.setText("" + clsEventDetails.getState());
        else
            holder.txtEventLocation.setText("" + clsEventDetails.getCity() + "," + clsEventDetails.getState());

        // The distance is formatted by Utility.convertTwoDecimalPoint, and " miles away" is
        // appended.
        holder.txtFairDistance.setText(Utility.convertTwoDecimalPoint(clsEventDetails.getDistance()) + " miles away");

        // With an empty cover URL, any Glide request pending on the recycled view is cleared
        // first, so an older cover cannot land on top of the fallback drawable.
        if (Utility.isEmpty(clsEventDetails.getEventCoverImageURL())){
            Glide.with(mContext).clear(holder.imgEventCover);
            holder.imgEventCover.setImageResource(R.drawable.bg_coupon_details);
        }else {
            // centerCrop fills the cover view and crops whatever overflows.
            Glide.with(mContext).load(clsEventDetails.getEventCoverImageURL()).centerCrop().into(holder.imgEventCover);
        }

        //Show Icon
        if (Utility.isEmpty(clsEventDetails.getEventImageURL())) {
            // With no icon URL, the fallback drawable itself goes through the same circular
            // target, so the icon is round in both branches.
            Glide.with(mContext)
                    .asBitmap()
                    .load(R.drawable.bg_coupon_details)
                    .centerCrop()
                    .placeholder(R.drawable.bg_coupon_details).centerCrop().into(new BitmapImageViewTarget(holder.imgEventIcon) {
                @Override
                protected void setResource(Bitmap resource) {
                    // Replaces Glide's default bitmap handling. A null bitmap leaves the view
                    // unchanged, and an exception while rounding is only printed.
                    if (resource != null) {
                        try {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            // The holder captured from this bind owns the same view the target was
                            // built for, so the drawable lands where the load was aimed.
                            holder.imgEventIcon.setImageDrawable(circularBitmapDrawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // The same round-icon pipeline as above, fed by the event's image URL, with the
            // fallback drawable shown while loading.
            Glide.with(mContext)
                    .asBitmap()
                    .load(clsEventDetails.getEventImageURL())
                    .centerCrop()
                    .placeholder(R.drawable.bg_coupon_details).centerCrop().into(new BitmapImageViewTarget(holder.imgEventIcon) {
                @Override
                protected void setResource(Bitmap resource) {
                    if (resource != null) {
                        try {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.imgEventIcon.setImageDrawable(circularBitmapDrawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }


    }

    /**
     * Only replaces the reference. The RecyclerView redraws after a notify call, and later taps
     * read the new list because the listener reads the field at tap time.
     */
    public void setList(ArrayList<ClsEventDetails> arrayList) {
        this.clsEventDetailsArrayList = arrayList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtEventName, txtEventDate, txtEventLocation, txtFairDistance;
        ImageView imgEventCover, imgEventIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgEventCover = itemView.findViewById(R.id.imgEventCover);
            imgEventIcon = itemView.findViewById(R.id.imgEventIcon);

            txtEventName = itemView.findViewById(R.id.txtEventName);
            txtEventDate = itemView.findViewById(R.id.txtEventDate);
            txtEventLocation = itemView.findViewById(R.id.txtEventLocation);
            txtFairDistance = itemView.findViewById(R.id.txtFairDistance);

            // The listener is created once per holder. It reads the list at tap time through
            // getAdapterPosition, so it follows whichever event the holder is currently bound to.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    ClsEventDetails clsEventDetails = clsEventDetailsArrayList.get(getAdapterPosition());

                    //Create and Save Event Details in Preference
                    AppGuestMM.preferenceData.setValueInt(PreferenceData.SELECTED_FAIR_ID, clsEventDetails.getFairMasterID());
                    AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_FAIR_NAME, clsEventDetails.getFairName());
                    AppGuestMM.preferenceData.setValueInt(PreferenceData.SELECTED_EVENT_ID, clsEventDetails.getID());
                    AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_EVENT_NAME, clsEventDetails.getName());
                    AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_EVENT_DURATION, clsEventDetails.getEventDuration());
                    AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_EVENT_ADDRESS, clsEventDetails.getAddress());
                    AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_EVENT_COVER_URL, clsEventDetails.getEventCoverImageURL());
                    AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_EVENT_ICON, clsEventDetails.getEventImageURL());
                    AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_EVENT_INSTRUCTION, clsEventDetails.getNotesAndInstructions());
                    AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_EVENT_LIABILITY_TEXT, clsEventDetails.getLiabilityLegalText());
                    // The liability flag is saved with setValueBoolean and the fair and event IDs
                    // with setValueInt. Every other field here is saved as text with setValue.
                    AppGuestMM.preferenceData.setValueBoolean(PreferenceData.SELECTED_EVENT_LIABILITY_ENABLE, clsEventDetails.isLiabilityReleaseEnabled());


                    // The intent carries no extras. The preference writes above are the only
                    // record made here of which event was tapped, and they happen before the
                    // activity is started.
                    Intent intent = new Intent(mContext, EventsDetailsActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
        }
    }
}
