package com.app.magicmoneyguest.activity.scanreciept;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.activity.LiabilityReleaseActivity;
import com.app.magicmoneyguest.activity.MainFragmentActivity;
import com.app.magicmoneyguest.activity.payviaphone.WelcomeToPBPActivity;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.bumptech.glide.Glide;

/**
 * Shows the event chosen in the events list (saved in preferences) and leads on to adding a
 * receipt's bands or a pay-by-phone card, through the liability release when the event asks for it.
 */
public class EventsDetailsActivity extends BaseActivity implements View.OnClickListener {
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        initControls();
    }

    /**
     * Initialise all the references here....
     */
    private void initControls() {
        // Reset so that an agreement given for an earlier event does not carry over to this one.
        AppGuestMM.IS_AGREE_ON_LIABILITY_RELEASE = false;
        ((TextView) findViewById(R.id.txtEventName)).setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_NAME));
        ((TextView) findViewById(R.id.txtEventDuration)).setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_DURATION));
        ((TextView) findViewById(R.id.txtEventLocation)).setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_ADDRESS));
        ((TextView) findViewById(R.id.txtEventTime)).setText("Open Daily at");
        ((TextView) findViewById(R.id.txtRulesAndInstruction)).setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_INSTRUCTION));

        // Empty image URLs fall back to a local drawable, as on the wristbands-added screen.
        String strImagePath = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_COVER_URL);
        ImageView imgEventCover = findViewById(R.id.imgEventCover);
        if (Utility.isEmpty(strImagePath)) {
            imgEventCover.setImageResource(R.drawable.bg_coupon_details);
        } else {
            Glide.with(this).load(strImagePath).centerCrop().into(imgEventCover);
        }
        String strIconImagePath = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_ICON);
        Glide.with(this).load(Utility.isEmpty(strIconImagePath) ? R.drawable.bg_coupon_details : strIconImagePath)
                .placeholder(R.drawable.bg_coupon_details).circleCrop().into((ImageView) findViewById(R.id.imgEventIcon));

        findViewById(R.id.linAddYourBand).setOnClickListener(this);
        findViewById(R.id.linPayByPhone).setOnClickListener(this);
        findViewById(R.id.txtBackTOMyBands).setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        boolean isLiabilityEnabled = AppGuestMM.preferenceData.getValueBooleanFromKey(PreferenceData.SELECTED_EVENT_LIABILITY_ENABLE);
        switch (v.getId()) {
            case R.id.linAddYourBand:
                // is_come_from 1 tells the liability screen to go on to the receipt scan.
                if (isLiabilityEnabled) {
                    intent = new Intent(this, LiabilityReleaseActivity.class);
                    intent.putExtra("is_come_from", 1);
                } else {
                    intent = new Intent(this, ScanReceiptActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linPayByPhone:
                // is_come_from 2 tells the liability screen to go on to a new pay-by-phone card.
                if (isLiabilityEnabled) {
                    intent = new Intent(this, LiabilityReleaseActivity.class);
                    intent.putExtra("is_come_from", 2);
                } else {
                    intent = new Intent(this, WelcomeToPBPActivity.class);
                    intent.putExtra("ClassicToPBP", false);
                }
                startActivity(intent);
                break;
            case R.id.txtBackTOMyBands:
                intent = new Intent(this, MainFragmentActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }
}
