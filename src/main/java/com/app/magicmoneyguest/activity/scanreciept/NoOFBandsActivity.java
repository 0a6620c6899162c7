/*
 * Confirms how many wristbands were added, using the size of AppGuestMM.clsUSerWristbandArrayList,
 * and shows the selected event's name, duration, address and images read from preferences. The
 * cover is loaded with Glide, or a bundled drawable is used when no URL is stored. The icon is
 * drawn as a circle from either the stored URL or that same drawable. The two buttons go on to
 * AddPhotosToAccountActivity or start again at EventsListActivity to pick another event.
 */
package com.app.magicmoneyguest.activity.scanreciept;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * This Activity called after user scanned wristband  how many wristband scan here.
 */
public class NoOFBandsActivity extends BaseActivity implements View.OnClickListener {
    private Intent intent;
    private ImageView imgEventCover, imgEventIcon;
    private TextView txtEventName, txtEventDuration, txtEventLocation, txtEventTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_of_wristband);
        initControls();
    }

    /**
     * Initialise all the references here....
     */
    private void initControls() {
        TextView textView = findViewById(R.id.txtNoOfbands);
        // The count is read once on create, so later changes to the shared list do not update it.
        textView.setText("" + AppGuestMM.clsUSerWristbandArrayList.size());

        imgEventCover = findViewById(R.id.imgEventCover);
        imgEventIcon = findViewById(R.id.imgEventIcon);
        txtEventName = findViewById(R.id.txtEventName);
        txtEventDuration = findViewById(R.id.txtEventDuration);
        txtEventTime = findViewById(R.id.txtEventTime);
        txtEventLocation = findViewById(R.id.txtEventLocation);

        Button btnContinueToEvent = findViewById(R.id.btnContinueToEvent);
        btnContinueToEvent.setOnClickListener(this);

        Button btnBuyMore = findViewById(R.id.btnBuyMore);
        btnBuyMore.setOnClickListener(this);
        TextView txtBandAddedMsg = findViewById(R.id.txtBandAddedMsg);
        // More than one band selects the plural message; zero or one selects the singular.
        if(AppGuestMM.clsUSerWristbandArrayList.size()>1){
            txtBandAddedMsg.setText(getString(R.string.wristbands_added));
        }else {
            txtBandAddedMsg.setText(getString(R.string.wristband_added));
        }
        setEventDetails();
    }

    /**
     * In this Method we Set Event Details and Cover Image
     */
    private void setEventDetails() {
        txtEventName.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_NAME));
        txtEventDuration.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_DURATION));
        txtEventLocation.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_ADDRESS));
        // This label is fixed text and is not read from preferences.
        txtEventTime.setText("Open Daily at");
        String strImagePath = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_COVER_URL);
        // When Utility.isEmpty reports the URL as empty, the bundled drawable is set directly
        // instead of being loaded through Glide.
        if (Utility.isEmpty(strImagePath)) {
            imgEventCover.setImageResource(R.drawable.bg_coupon_details);

        } else {
            Glide.with(this).load(strImagePath).centerCrop().into(imgEventCover);
        }
        String strIconImagePath = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_ICON);
        // Both branches load a bitmap so that setResource can wrap it in a circular
        // RoundedBitmapDrawable; only the source differs, either the bundled drawable or the
        // stored URL.
        if (Utility.isEmpty(strIconImagePath)) {
            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.bg_coupon_details)
                    .centerCrop()
                    .placeholder(R.drawable.bg_coupon_details)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(imgEventIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Overriding setResource replaces the target's default of setting the
                            // plain bitmap; a null bitmap leaves whatever the view already shows.
                            if (resource != null) {
                                try {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    imgEventIcon.setImageDrawable(circularBitmapDrawable);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(strIconImagePath)
                    .centerCrop()
                    .placeholder(R.drawable.bg_coupon_details)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(imgEventIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            if (resource != null) {
                                try {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    imgEventIcon.setImageDrawable(circularBitmapDrawable);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnContinueToEvent:
                // Continue keeps this screen on the back stack beneath the next one.
                intent = new Intent(this, AddPhotosToAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.btnBuyMore:
                intent = new Intent(this, EventsListActivity.class);
                startActivity(intent);
                // The event list is started before finishAffinity, which closes this screen and
                // the activities below it with the same affinity, so the list is left at the root.
                finishAffinity();
                break;
        }
    }
}
