// Stand-in for the WeChat Pay SDK (com.tencent.mm.opensdk): a billing service, so every payment
// here answers unpaid. Only test code may switch it to paid, through setPaidForTests.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import java.util.Map;

public final class WXPayService {

    /** The payment went through. */
    public static final int PAID = 0;
    /** The payment was not made. */
    public static final int NOT_PAID = -2;

    private static boolean paid = false;

    private WXPayService() {
    }

    /**
     * For tests only: true makes later payments answer paid, false unpaid again.
     */
    public static void setPaidForTests(boolean paidForTests) {
        paid = paidForTests;
    }

    /**
     * Pays the order described by the server's app parameters and answers PAID or NOT_PAID.
     */
    public static int pay(Context context, Map<String, String> params) {
        return paid ? PAID : NOT_PAID;
    }
}
