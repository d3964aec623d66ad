// Stand-in for the phone's HiAI speech engine (com.huawei.hiai.asr), absent here: the recogniser type the app names.
package com.huawei.hiai.asr;

import android.content.Context;

public class AsrRecognizer extends Recognizer {
    public AsrRecognizer(Context context) {
        super(context);
    }
}
