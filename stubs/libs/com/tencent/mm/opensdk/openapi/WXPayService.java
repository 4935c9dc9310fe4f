// Stand-in for the WeChat Pay SDK (com.tencent.mm.opensdk): a billing service, so every payment
// here answers unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import java.util.Map;

public final class WXPayService {

    /** The payment went through. */
    public static final int PAID = 0;
    /** The payment was not made. */
    public static final int NOT_PAID = -2;

    private WXPayService() {
    }

    /**
     * Pays the order described by the server's app parameters and answers PAID or NOT_PAID.
     */
    public static int pay(Context context, Map<String, String> params) {
        return NOT_PAID;
    }
}
