package com.app.magicmoneyguest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.payviaphone.WelcomeToPBPActivity;
import com.app.magicmoneyguest.activity.redeemticket.ETicketPlansActivity;
import com.app.magicmoneyguest.activity.scanreciept.ScanReceiptActivity;
import com.app.magicmoneyguest.utilities.PreferenceData;

/**
 * Shows the event's liability release text. Agreeing is remembered in
 * AppGuestMM.IS_AGREE_ON_LIABILITY_RELEASE, sent as HasAgreedLiabilityRelease, and the guest goes on
 * to the screen that "is_come_from" names: 1 the receipt scan, 2 a new pay-by-phone card, 3 the
 * e-ticket import.
 */
public class LiabilityReleaseActivity extends BaseActivity implements View.OnClickListener {
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liability_release);
        initControls();
    }

    /**
     * Initialise all the references here....
     */
    private void initControls() {
        TextView txtLiabilityText = findViewById(R.id.txtLiabilityText);
        txtLiabilityText.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.SELECTED_EVENT_LIABILITY_TEXT));
        findViewById(R.id.linAgree).setOnClickListener(this);
        findViewById(R.id.linCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linAgree:
                AppGuestMM.IS_AGREE_ON_LIABILITY_RELEASE = true;
                switch (getIntent().getIntExtra("is_come_from", 0)) {
                    case 1:
                        intent = new Intent(this, ScanReceiptActivity.class);
                        break;
                    case 2:
                        intent = new Intent(this, WelcomeToPBPActivity.class);
                        intent.putExtra("ClassicToPBP", false);
                        break;
                    case 3:
                        // The e-ticket extras are handed on as they were given.
                        intent = new Intent(this, ETicketPlansActivity.class);
                        intent.putExtra("ETicketCustomerID", getIntent().getStringExtra("ETicketCustomerID"));
                        intent.putExtra("FairID", getIntent().getStringExtra("FairID"));
                        intent.putExtra("FairName", getIntent().getStringExtra("FairName"));
                        break;
                }
                startActivity(intent);
                // Back from the next screen returns to the screen before this one.
                finish();
                break;
            case R.id.linCancel:
                finish();
                break;
        }
    }
}
