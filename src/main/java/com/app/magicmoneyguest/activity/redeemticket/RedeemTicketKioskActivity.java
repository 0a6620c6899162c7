/*
 * Shows the shared e-ticket list in a ViewPager, one page per ticket, with a row of dot
 * indicators, a "Ticket n OF m" label and previous and next arrows. setIndicator builds one dot
 * per ticket and sets the state for the first page. The page change listener then repaints the
 * dots, the label and the arrows on each page change. The arrows move the pager one page at a time
 * through getItem.
 */
package com.app.magicmoneyguest.activity.redeemticket;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.adapter.ETicketViewPagerAdapter;

public class RedeemTicketKioskActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager viewPagerTicket = null;
    private ETicketViewPagerAdapter pagerAdapter = null;
    private TextView txtTicketCount=null;
    private LinearLayout linDots;
    /**
     * One dot per ticket, sized to the list when setIndicator runs; the listener indexes it with
     * the list size, so the list must not change size while this screen is open.
     */
    private ImageView[] dots;
    private ImageView imgEticketPrevious, imgEticketNext,imgActionLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_eticket);
        initControls();
    }

    /**
     * Init layout controls here.
     */
    private void initControls() {
        viewPagerTicket = findViewById(R.id.viewPagerTicket);
        linDots = findViewById(R.id.linDots);
        txtTicketCount=findViewById(R.id.txtTicketCount);
        imgEticketPrevious = findViewById(R.id.imgEticketPrevious);
        imgEticketPrevious.setOnClickListener(this);
        imgEticketNext = findViewById(R.id.imgEticketNext);
        imgEticketNext.setOnClickListener(this);

        //assign click events to controls.
        imgActionLeft = findViewById(R.id.imgActionLeft);
        imgActionLeft.setOnClickListener(this);

        // The pager reads AppGuestMM.eTicketDetailsArrayList directly, the list that
        // WelcomeRedeemTicketActivity filled.
        pagerAdapter = new ETicketViewPagerAdapter(this, AppGuestMM.eTicketDetailsArrayList);
        viewPagerTicket.setAdapter(pagerAdapter);
        // The indicator is built before the listener is added, because onPageSelected expects dots
        // to exist already.
        setIndicator();
        viewPagerTicket.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset to deselected first, so only the dot for the new page ends up
                // marked.
                for (int i = 0; i < AppGuestMM.eTicketDetailsArrayList.size(); i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_page_deselected));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_page_selected));

                // The label is 1-based: with 3 tickets, position 2 shows "Ticket 3 OF 3".
                txtTicketCount.setText("Ticket "+(position + 1)+" OF "+AppGuestMM.eTicketDetailsArrayList.size());

                // Position 0 hides only the previous arrow, and the last position hides only the
                // next arrow; in the example above, position 2 shows previous and hides next.
                if (position == 0) {
                    imgEticketPrevious.setVisibility(View.INVISIBLE);
                    imgEticketNext.setVisibility(View.VISIBLE);
                } else if (position == AppGuestMM.eTicketDetailsArrayList.size() - 1) {
                    imgEticketPrevious.setVisibility(View.VISIBLE);
                    imgEticketNext.setVisibility(View.INVISIBLE);
                } else {
                    imgEticketPrevious.setVisibility(View.VISIBLE);
                    imgEticketNext.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void setIndicator() {
        dots = new ImageView[AppGuestMM.eTicketDetailsArrayList.size()];
        for (int i = 0; i < AppGuestMM.eTicketDetailsArrayList.size(); i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_page_deselected));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are in pixels, because LayoutParams.setMargins takes raw pixel values.
            params.setMargins(8, 0, 8, 0);
            linDots.addView(dots[i], params);
        }

        // The check keeps an empty list from indexing dots[0].
        if (dots.length > 0) {
            dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_page_selected));
        }
        txtTicketCount.setText("Ticket "+("1")+" OF "+AppGuestMM.eTicketDetailsArrayList.size());
        // The first page never has a previous page, and the next arrow is hidden as well when
        // there is only one ticket.
        imgEticketPrevious.setVisibility(View.INVISIBLE);
        if (AppGuestMM.eTicketDetailsArrayList.size() == 1) {
            imgEticketNext.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the pager's current index shifted by i; for example, at page 2 a value of -1 gives
     * 1.
     */
    private int getItem(int i) {
        return viewPagerTicket.getCurrentItem() + i;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgActionLeft:
                finish();
                break;
            case R.id.imgEticketNext:
                viewPagerTicket.setCurrentItem(getItem(+1), true);
                break;
            case R.id.imgEticketPrevious:
                viewPagerTicket.setCurrentItem(getItem(-1), true);
                break;
        }
    }
}
