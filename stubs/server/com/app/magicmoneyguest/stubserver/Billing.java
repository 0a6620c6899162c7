package com.app.magicmoneyguest.stubserver;

/**
 * Stand-in for the card payment processor behind the backend (billing), which can't be had. It
 * is handed each card charge of ReloadWristBand, CreatePayByPhoneCard and ConvertBandToPayByPhone
 * and answers unpaid: the backend then refuses the operation and credits nothing. Only test code
 * hands in a processor that approves (setProcessor); StubServer.reset() puts back the unpaid one.
 */
public final class Billing {

    /**
     * Decides one charge of a saved card (account and profile of the card-payment SDK).
     */
    public interface Processor {
        boolean approve(String accountId, String profileId, double amount);
    }

    static final Processor UNPAID = (accountId, profileId, amount) -> false;

    private static volatile Processor processor = UNPAID;

    private Billing() {
    }

    public static void setProcessor(Processor chargeProcessor) {
        processor = chargeProcessor;
    }

    /**
     * Charges the saved card and tells whether the processor approved it.
     */
    static boolean charge(String accountId, String profileId, double amount) {
        return processor.approve(accountId, profileId, amount);
    }
}
