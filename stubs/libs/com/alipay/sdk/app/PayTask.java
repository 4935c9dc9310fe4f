// Stand-in for the Alipay app-pay SDK (com.alipay.sdk): a billing service, so every payment here
// answers unpaid. Nothing here sets paid; only test code may, on the private field.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean paid = false;

    public PayTask(Activity activity) {
    }

    /**
     * Pays the order and answers with "resultStatus" ("9000" paid, "6001" not paid), "memo" (a
     * text for the user) and "result".
     */
    public Map<String, String> pay(String orderInfo) {
        Map<String, String> result = new HashMap<>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "支付未完成");
        }
        result.put("result", "");
        return result;
    }
}
