// Stand-in for WeChat's sign-in server: one-time codes it gives out through the app.
package com.tencent.mm.opensdk.openapi;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

final class WXSignIn {
    static final Set<String> CODES = new HashSet<>();

    private WXSignIn() {
    }

    static synchronized String newCode() {
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        CODES.add(code);
        return code;
    }
}
