/*
 * Supplies ViewPager pages, one per e-ticket, each showing the event name, plan, date, a barcode
 * image with its number, and a round logo. instantiateItem builds a page, attaches it to the
 * container and returns the view itself as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes the same view. All three methods must agree on using the view
 * as the key.
 */
package com.app.magicmoneyguest.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.viewpager.widget.PagerAdapter;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.model.ClsETicketDetails;
import com.app.magicmoneyguest.utilities.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;

public class ETicketViewPagerAdapter extends PagerAdapter {

    Activity activity;
    ArrayList<ClsETicketDetails> clsETicketDetailsArrayList = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public ETicketViewPagerAdapter(Activity activity, ArrayList<ClsETicketDetails> clsETicketDetailsArrayList) {
        this.activity = activity;
        this.clsETicketDetailsArrayList = clsETicketDetailsArrayList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched from the activity on every call. The page is inflated against
        // the container for its layout params and is attached by hand further down.
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_viewpager_ticket, container, false);

        ImageView imgFairLogo = view.findViewById(R.id.imgFairLogo);
        ImageView imgPresoldBarcode = view.findViewById(R.id.imgPresoldBarcode);

        TextView txtFairName = view.findViewById(R.id.txtFairName);
        TextView txtPlanName = view.findViewById(R.id.txtPlanName);
        TextView txtFairDate = view.findViewById(R.id.txtFairDate);
        TextView txtBarcode = view.findViewById(R.id.txtBarcode);

        ClsETicketDetails clsETicketDetails = clsETicketDetailsArrayList.get(position);

        txtFairName.setText(clsETicketDetails.getEventName());
        txtPlanName.setText(clsETicketDetails.getPlanName());
        txtFairDate.setText(clsETicketDetails.getEventDate());

        // The same barcode value feeds both the generated image and the text beneath it, so the
        // two always show the same code.
        imgPresoldBarcode.setImageBitmap(Utility.generateCode128Barcode(activity, clsETicketDetails.getBarcode(), false));
        txtBarcode.setText("" + clsETicketDetails.getBarcode());

        String imageURL = "";

        //Show Event Icon if set, otherwise show Fair Icon
        if (Utility.isEmpty(clsETicketDetails.getEventImageURL()))
            imageURL = clsETicketDetails.getFairImageURL();
        else
            imageURL = clsETicketDetails.getEventImageURL();

        // Loaded as a bitmap so that setResource can wrap it in a circular drawable. The
        // placeholder shows until the load completes.
        Glide.with(activity)
                .asBitmap()
                .load(imageURL)
                .centerCrop()
                .placeholder(R.drawable.ic_image_placeholder).centerCrop().into(new BitmapImageViewTarget(imgFairLogo) {
            @Override
            protected void setResource(Bitmap resource) {
                // Replaces Glide's default handling. A null bitmap leaves the view as it is, and
                // an exception while rounding is only printed, so the placeholder stays.
                if (resource != null) {
                    try {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imgFairLogo.setImageDrawable(circularBitmapDrawable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        // The page has to be added to the container here, because ViewPager does not attach the
        // returned object itself.
        container.addView(view);

        return view;
    }

    @Override
    public int getCount() {
        return clsETicketDetailsArrayList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Removes the view that instantiateItem returned as this position's key.
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
