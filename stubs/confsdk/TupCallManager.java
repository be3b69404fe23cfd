/* Stand-in for the media engine's TupCallManager: hands the engine the Android objects it needs (here: keeps the context). */
package confsdk;

import android.content.Context;

import com.huawei.hwmlogger.HCLog;

public class TupCallManager {
    private final Context context;
    private Context engineContext;

    public TupCallManager(Context context) {
        this.context = context;
    }

    /** Old-so mode: the terminal-engine library is part of the libraries SdkPreInit loaded. */
    public void onlyLoadLibForTE() {
        HCLog.i("TupCallManager", "TE library comes with the loaded libraries");
    }

    public void setAndroidObjects() {
        engineContext = context.getApplicationContext();
    }
}
