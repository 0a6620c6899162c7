/*
 * Offers to turn the wristband's leftover credit balance into a gift card worth the dollar amount
 * saved in preferences. The wristband is looked up in AppGuestMM.myAllWristbandList by the
 * position extra, and both values are shown as colored HTML text. "Let's do it" opens
 * GiftCardVouchersActivity for the same position, and "keep my credits" just closes the screen.
 * When the started screen returns RESULT_OK, this screen also returns RESULT_OK and finishes, so a
 * completed claim closes the whole chain of screens.
 */
package com.app.magicmoneyguest.activity.giftbit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;

public class ConvertGiftCardAmountActivity extends BaseActivity implements View.OnClickListener {

    private ClsMyWristbands clsMyWristbands;
    /**
     * The same list index is forwarded to the vouchers screen, which reads the wristband from the
     * shared list itself.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card_amount);
        initControls();
    }

    private void initControls() {
        Button btnLetsDoIT= findViewById(R.id.btnLetsDoIT);
        btnLetsDoIT.setOnClickListener(this);

        Button btnKeepMyCredits= findViewById(R.id.btnKeepMyCredits);
        btnKeepMyCredits.setOnClickListener(this);

        TextView txtLeftOverAmount= findViewById(R.id.txtLeftOverAmount);
        TextView txtLeftOverCredit= findViewById(R.id.txtLeftOverCredit);

        Intent intent = getIntent();
        position = intent.getExtras().getInt("my_wrist_band");
        clsMyWristbands = AppGuestMM.myAllWristbandList.get(position);

        // The saved redemption amount is inserted into the markup as stored; Html.fromHtml renders
        // the bold and font color tags.
        String leftOverAmount = "<font color='#009EDD'>into a <b>$"+
                AppGuestMM.preferenceData.getValueFromKey(PreferenceData.REDEMPTION_DOLLAR_AMOUNT)+
                "</b> Gift Card.</font>";

        txtLeftOverAmount.setText(Html.fromHtml(leftOverAmount));

        // Balance formatted by Utility.convertTwoDecimalPoint, then placed between the two gray
        // fragments to read "Turn your <balance> leftover credits to a".
        String redColor = "<font color='#768793'><b>"+Utility.convertTwoDecimalPoint(clsMyWristbands.getBalance())+" leftover " +
                "credits </b></font>";
        String gray = "<font color='#758692'>Turn your </font>";
        String gray1 = "<font color='#758692'>to a</font>";
        String storyText = gray + "" + redColor + "" + gray1;

        txtLeftOverCredit.setText(Html.fromHtml(storyText));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any result other than RESULT_OK, such as the user
        // backing out, leaves this screen open.
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLetsDoIT:
                Intent giftCardVouchers = new Intent(ConvertGiftCardAmountActivity.this,
                        GiftCardVouchersActivity.class);
                giftCardVouchers.putExtra("my_wrist_band", position);
                startActivityForResult(giftCardVouchers, 0);
                break;

            case R.id.btnKeepMyCredits:
                finish();
                break;
        }
    }


}
