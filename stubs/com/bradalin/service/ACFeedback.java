// Stand-in for the cloud SDK (com.bradalin.service): one feedback, its fields and picture URLs.
package com.bradalin.service;

import java.util.ArrayList;
import java.util.List;

public class ACFeedback extends ACObject {
    private final List<String> pictures = new ArrayList<>();

    public void addFeedback(String key, Object value) {
        put(key, value);
    }

    public void addFeedbackPicture(String url) {
        pictures.add(url);
        put("pictures", pictures);
    }
}
