/*
 * Activity that lists the customer's saved payment accounts. It lets the user pick one to return
 * to the caller, switch into edit mode to open or delete accounts, add an account, and optionally
 * pay through Android Pay. onCreate requires an API bridge in the launch intent and stores it,
 * with an optional card formatter, in the PaymentSdk singleton. Every account load and delete then
 * goes through that bridge, and its callbacks update the AccountsAdapter. Child screens use
 * request codes 10 (create), 2 (edit) and 5 (confirmation): results from create or edit trigger a
 * reload, and a token from confirmation ends this activity with RESULT_OK.
 */
package com.bralavan.consumersdk.views.payment.accounts;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.ccconsumersdk.R;
import com.bralavan.consumersdk.CCConsumerApiBridge;
import com.bralavan.consumersdk.CCConsumerApiBridgeCallbacks;
import com.bralavan.consumersdk.androidpay.CCConsumerAndroidPayActivity;
import com.bralavan.consumersdk.androidpay.CCConsumerAndroidPayConfiguration;
import com.bralavan.consumersdk.androidpay.CConsumerConfirmationActivity;
import com.bralavan.consumersdk.domain.CCConsumerAccount;
import com.bralavan.consumersdk.domain.response.CCConsumerApiBridgeGetAccountsResponse;
import com.bralavan.consumersdk.domain.response.CCConsumerApiBridgeResponse;
import com.bralavan.consumersdk.utils.CurrencyFormatter;
import com.bralavan.consumersdk.utils.ViewFader;
import com.bralavan.consumersdk.views.payment.CCConsumerCardFormatter;
import com.bralavan.consumersdk.views.payment.PaymentSdk;
import com.bralavan.consumersdk.views.payment.accounts.adapter.AccountsAdapter;
import com.bralavan.consumersdk.views.payment.createaccount.CreateAccountActivity;
import com.bralavan.consumersdk.views.payment.editaccount.EditAccountActivity;
import com.google.android.gms.wallet.fragment.SupportWalletFragment;

import java.util.ArrayList;

public final class PaymentAccountsActivity extends CCConsumerAndroidPayActivity {

    /**
     * Launch extra holding the CCConsumerApiBridge implementation. onCreate throws
     * IllegalArgumentException when it is absent.
     */
    public static final String API_BRIDGE_IMPL_KEY = "api_bridge_implementation_key";
    /**
     * Optional launch extra; when present, its CCConsumerCardFormatter replaces the one held by
     * PaymentSdk.
     */
    public static final String CARD_FORMAT_OPTIONS_KEY = "card_format_options_key";
    /**
     * Key under which the chosen account is put into this activity's own launch intent, which is
     * then returned as the result.
     */
    public static final String PAYMENT_ACTIVITY_ACCOUNT_SELECTED = "payment_activity_account_selected";
    public static final int PAYMENT_ACTIVITY_REQUEST_CODE = 3;
    /**
     * Used both to read the token from the confirmation result and to pass it on in this
     * activity's result.
     */
    public static final String ANDROID_PAY_TOKEN_RESPONSE_KEY = "android_pay_token_response_key";

    private AccountsAdapter accountsAdapter;
    /**
     * Copy of the adapter's edit mode. Taps read it to choose between selecting and editing, and
     * it is saved across recreation under "list_edit_mode_key".
     */
    private boolean editMode;
    private Button editButton;
    private TextView notFoundMessage;
    /**
     * These three views are looked up only when Android Pay UI is enabled; otherwise they stay
     * null.
     */
    private LinearLayout androidPayLayout;
    private LinearLayout setupAndroidPayLayout;
    private TextView androidPayTotal;

    /**
     * The dialog cannot be dismissed by tapping outside it. Only OK calls deleteAccount; Cancel
     * just closes the dialog.
     */
    private void confirmDeleteAccount(final CCConsumerAccount account) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.accounts_confirm_delete_text)
                .setMessage(R.string.accounts_delete_account_text)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAccount(account);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The progress dialog is hidden in the callback whether the call succeeds or fails. On success
     * the account is removed from the adapter locally instead of reloading. If that empties the
     * list, edit mode ends, the empty message fades in and the edit button is hidden.
     */
    private void deleteAccount(final CCConsumerAccount account) {
        showProgressDialog();
        PaymentSdk.getInstance().getApiBridge().deleteCustomerAccount(account, new CCConsumerApiBridgeCallbacks() {

            @Override
            public void onApiResponse(CCConsumerApiBridgeResponse response) {
                hideProgressDialog();
                if (response.getCCConsumerError() != null) {
                    showAlertDialog(R.string.error, response.getCCConsumerError().getResponseMessage());
                } else {
                    accountsAdapter.removeAccount(account);
                    if (accountsAdapter.getItemCount() == 0) {
                        setEditMode(false);
                        setNotFoundVisible(true);
                        editButton.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The mode is read back from the adapter rather than taken from value, so the field and button
     * label follow whatever state the adapter actually holds.
     */
    private void setEditMode(boolean value) {
        accountsAdapter.setEditMode(value);
        editMode = accountsAdapter.isEditMode();
        updateEditButtonText(editMode);
    }

    /**
     * Edit mode shows the system "Cancel" label; otherwise the button shows the edit label.
     */
    private void updateEditButtonText(boolean value) {
        editButton.setText(value ? android.R.string.cancel : R.string.accounts_edit_text);
    }

    /**
     * Expects a non-null list. Its contents replace the adapter's rather than being added to them;
     * an empty list leaves the adapter empty.
     */
    private void updateAccountList(ArrayList<CCConsumerAccount> accounts) {
        if (accounts.isEmpty()) {
            // The adapter is created in setupViews, which onCreate runs before loadAccounts, so
            // this check matters only if the list arrives earlier.
            if (accountsAdapter != null) {
                accountsAdapter.clearAccounts();
            }
            setNotFoundVisible(true);
            editButton.setVisibility(View.GONE);
        } else {
            setNotFoundVisible(false);
            if (accountsAdapter != null) {
                accountsAdapter.clearAccounts();
                accountsAdapter.addAccounts(accounts);
            }
            editButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fades the empty-list message to full opacity or to zero, passing ViewFader a duration of
     * 100.
     */
    private void setNotFoundVisible(boolean value) {
        ViewFader.fadeTo(notFoundMessage, value ? 1.0f : 0.0f, 100);
    }

    /**
     * Request code 2 makes onActivityResult reload the list once the editor returns.
     */
    private void openEditAccount(CCConsumerAccount account) {
        Intent intent = new Intent(this, EditAccountActivity.class);
        intent.putExtra("account_edit_key", account);
        startActivityForResult(intent, 2);
    }

    /**
     * notFoundMessage is looked up here and must be set before updateAccountList, which runs later
     * from the loadAccounts callback.
     */
    private void setupViews() {
        setupTitleBarButton();
        setupBackButton();
        setupAddNewCardButton();
        setupEditButton();
        setupEditButton();
        setupRecyclerView();

        notFoundMessage = findViewById(R.id.textview_not_found_message);
    }

    /**
     * Each tap flips edit mode through setEditMode, which also updates the button label.
     */
    private void setupEditButton() {
        editButton = findViewById(R.id.button_edit);
        editButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setEditMode(!editMode);
            }
        });
    }

    private void setupBackButton() {
        findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupTitleBarButton() {
        Button button = findViewById(R.id.button_title);

        button.setText(R.string.accounts_text);
    }

    private void setupAddNewCardButton() {
        View view = findViewById(R.id.button_add_new_card);

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openCreateAccount();
            }
        });
    }

    /**
     * The adapter starts in the current editMode, which onCreate may already have restored from
     * saved state before calling setupViews.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view_accounts);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        accountsAdapter = new AccountsAdapter(new AccountsAdapter.AccountListener() {

            @Override
            public void onAccountClicked(CCConsumerAccount account) {
                // Outside edit mode a tap picks the account: it is put into this activity's own
                // intent, returned with RESULT_OK, and the screen closes. In edit mode the same
                // tap opens the editor instead.
                if (!editMode) {
                    getIntent().putExtra(PAYMENT_ACTIVITY_ACCOUNT_SELECTED, account);
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    openEditAccount(account);
                }
            }

            @Override
            public void onAccountDeleteRequested(CCConsumerAccount account) {
                // Delete requests for the default account are ignored without any message.
                if (!account.isDefaultAccount()) {
                    confirmDeleteAccount(account);
                }
            }
        }, editMode);
        recyclerView.setAdapter(accountsAdapter);
    }

    /**
     * No progress dialog is shown here. On error an alert appears and the list stays as it was. On
     * success the response is cast to CCConsumerApiBridgeGetAccountsResponse, and its list
     * replaces the adapter contents.
     */
    private void loadAccounts() {
        PaymentSdk.getInstance().getApiBridge().getAccounts(new CCConsumerApiBridgeCallbacks() {

            @Override
            public void onApiResponse(CCConsumerApiBridgeResponse responseObj) {
                if (responseObj.getCCConsumerError() != null) {
                    showAlertDialog(R.string.error, responseObj.getCCConsumerError().getResponseMessage());
                } else {
                    updateAccountList(((CCConsumerApiBridgeGetAccountsResponse) responseObj).getCCConsumerAccounts());
                }
            }
        });
    }

    /**
     * Leaves edit mode on both the adapter and the field before fetching again, so the refreshed
     * list appears in selection mode.
     */
    private void reloadAccounts() {
        accountsAdapter.setEditMode(false);
        editMode = false;
        updateEditButtonText(editMode);
        loadAccounts();
    }

    /**
     * Request code 10 makes onActivityResult reload the list once account creation returns.
     */
    private void openCreateAccount() {
        Intent intent = new Intent(this, CreateAccountActivity.class);
        startActivityForResult(intent, 10);
    }

    /**
     * Order matters here: the bridge must reach PaymentSdk before loadAccounts reads it from
     * there, and editMode is restored before setupViews so the adapter is built in that mode.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts);
        if (getIntent().getParcelableExtra(API_BRIDGE_IMPL_KEY) == null) {
            throw new IllegalArgumentException("CCConsumerApiBridge implementer object must be provided");
        } else {
            // Replaces whatever bridge the PaymentSdk singleton held before, so every later call
            // from this screen uses the one passed in this launch.
            PaymentSdk.getInstance().setApiBridge((CCConsumerApiBridge) getIntent().getParcelableExtra(API_BRIDGE_IMPL_KEY));
            if (getIntent().getParcelableExtra(CARD_FORMAT_OPTIONS_KEY) != null) {
                PaymentSdk.getInstance().setCardFormatter((CCConsumerCardFormatter) getIntent().getParcelableExtra(CARD_FORMAT_OPTIONS_KEY));
            }
        }

        // On first launch there is no saved state, so editMode keeps its default of false.
        if (savedInstanceState != null) {
            editMode = savedInstanceState.getBoolean("list_edit_mode_key");
        }
        if (isAndroidPayUiEnabled()) {
            bindAndroidPayViews();
        }
        setupViews();
        loadAccounts();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("list_edit_mode_key", editMode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10: account created, 2: account edited
        if (requestCode == 10 || requestCode == 2) {
            reloadAccounts();
        }
        // 5: returning from the confirmation screen
        if (requestCode == 5 && data != null) {
            if (data.hasExtra(ANDROID_PAY_TOKEN_RESPONSE_KEY)) {
                // Clears the merchant transaction id held by the configuration singleton, then
                // copies the token into this activity's intent and returns it to the caller with
                // RESULT_OK.
                CCConsumerAndroidPayConfiguration.getInstance().setMerchantTransactionId(null);
                getIntent().putExtra(ANDROID_PAY_TOKEN_RESPONSE_KEY, (Parcelable) data.getParcelableExtra(ANDROID_PAY_TOKEN_RESPONSE_KEY));
                setResult(RESULT_OK, getIntent());
                finish();
            }
        }
        // Any result under request code 1, whatever its resultCode, dismisses the progress dialog
        // and shows the Android Pay communication error.
        if (requestCode == 1) {
            hideProgressDialog();
            showAlertDialog(R.string.error, getString(R.string.confirmation_activity_android_pay_comm_error));
        }
    }

    /**
     * Runs only when isAndroidPayUiEnabled is true; onAndroidPayReady writes to these views.
     */
    private void bindAndroidPayViews() {
        androidPayLayout = findViewById(R.id.linear_layout_android_pay);
        setupAndroidPayLayout = findViewById(R.id.linear_layout_setup_android_pay);
        androidPayTotal = findViewById(R.id.text_view_android_pay_total);
    }

    /**
     * Uses the inherited cart for the total. When pay is ready, the pay section shows and the
     * setup prompt hides; otherwise the reverse.
     */
    @Override
    protected void onAndroidPayReady(boolean isPayReady) {
        if (isPayReady) {
            androidPayTotal.setText(CurrencyFormatter.format(cart.getTotalPrice()));
            androidPayLayout.setVisibility(View.VISIBLE);
            setupAndroidPayLayout.setVisibility(View.GONE);
        } else {
            androidPayLayout.setVisibility(View.GONE);
            setupAndroidPayLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates to the configuration singleton; onCreate uses the answer to decide whether to bind
     * the Android Pay views.
     */
    @Override
    protected boolean isAndroidPayUiEnabled() {
        return CCConsumerAndroidPayConfiguration.getInstance().isAndroidPayUiEnabled();
    }

    /**
     * replace swaps any fragment already in the buy-button frame for this one.
     */
    @Override
    protected void showBuyButton(SupportWalletFragment buyButton) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout_android_pay_buy_button, buyButton).commit();
    }

    /**
     * Passes the inherited wallet and cart to the confirmation screen. Its result comes back under
     * request code 5, which onActivityResult checks for a token.
     */
    @Override
    protected void launchConfirmation() {
        Intent intent = new Intent(this, CConsumerConfirmationActivity.class);
        intent.putExtra("wallet_key", wallet);
        intent.putExtra("wallet_cart_key", cart);
        startActivityForResult(intent, 5);
    }
}
