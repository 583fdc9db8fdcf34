// Stands in for the SMS service the API server sends verification codes through: keeps the last text each number got, as its phone would show it.
package com.jallenor.ok.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SmsGateway {
    private static final Map<String, String> LAST = new ConcurrentHashMap<>();

    private SmsGateway() {
    }

    static void send(String mobile, String text) {
        LAST.put(mobile, text);
    }

    /** The last text sent to the number, or null. */
    public static String lastText(String mobile) {
        return LAST.get(mobile);
    }
}
