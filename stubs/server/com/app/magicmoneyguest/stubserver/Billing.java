package com.app.magicmoneyguest.stubserver;

/**
 * Stand-in for the card payment processor behind the backend (billing), which can't be had. It
 * is handed each card charge of ReloadWristBand, CreatePayByPhoneCard and ConvertBandToPayByPhone
 * and answers unpaid: the backend then refuses the operation and credits nothing. The one way to
 * an approved charge is setPaid(true), which only test code calls; StubServer.reset() puts it
 * back to unpaid.
 */
public final class Billing {

    private static volatile boolean paid = false;

    private Billing() {
    }

    /**
     * For tests only: whether charges are approved from now on.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * Charges the saved card (account and profile of the card-payment SDK) and tells whether the
     * processor approved it.
     */
    static boolean charge(String accountId, String profileId, double amount) {
        return paid;
    }
}
