package com.cq.yooyoodayztwo;

import com.bradalin.service.CloudServer;

/** Reads a line's value in the cloud stand-in as a number (booleans as 1 and 0). */
final class CloudServerValues {
    private CloudServerValues() {
    }

    static long num(CloudServer.Line line, String key) {
        Object value = line.values.get(key);
        // Booleans become 1 or 0. A missing key or a non-numeric value throws.
        return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue();
    }
}
