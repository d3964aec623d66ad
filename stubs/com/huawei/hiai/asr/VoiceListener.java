// Stand-in for the phone's HiAI speech engine (com.huawei.hiai.asr): the recognition listener.
package com.huawei.hiai.asr;

import android.os.Bundle;

public interface VoiceListener {
    void onError(int error);

    void onResults(Bundle results);
}
