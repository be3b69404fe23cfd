/* Stand-in for the TPNS push SDK (not served): a pass-through message (the app ignores them). */
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
