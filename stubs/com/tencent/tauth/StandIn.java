// Part of the QQ and WeChat stand-ins: the identity they answer with, read from stubs/standin.properties.
package com.tencent.tauth;

import java.io.InputStream;
import java.util.Properties;

public final class StandIn {
    private static Properties settings;

    private StandIn() {
    }

    public static synchronized String get(String key) {
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = StandIn.class.getClassLoader().getResourceAsStream("standin.properties")) {
                settings.load(new java.io.InputStreamReader(in, "UTF-8"));
            } catch (Exception e) {
                throw new IllegalStateException("standin.properties is missing", e);
            }
        }
        return settings.getProperty(key, "");
    }
}
