// Stand-in for Google Play services' wallet SupportWalletFragment (the old Android Pay buy button;
// its UI is off in this app): an empty fragment.
package com.google.android.gms.wallet.fragment;

import androidx.fragment.app.Fragment;

public final class SupportWalletFragment extends Fragment {
}
