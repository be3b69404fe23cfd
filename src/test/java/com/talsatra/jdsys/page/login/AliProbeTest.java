package com.talsatra.jdsys.page.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AliProbeTest {
    @Test
    public void probe() throws Exception {
        AppTestSupport.server();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5)); screen.findViewById(R.id.iv_alipay).performClick();
        for (int i = 0; i < 200; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("PROBE1 next=" + next + " extras=" + (next == null ? null : next.getExtras()) + " toasts=" + ShadowToast.shownToastCount() + ShadowToast.getTextOfLatestToast());
        PackageInfo pi = new PackageInfo(); pi.packageName = "com.eg.android.AlipayGphone"; pi.versionCode = 200; pi.versionName="10.5.0";
        pi.applicationInfo = new android.content.pm.ApplicationInfo(); pi.applicationInfo.packageName = pi.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5)); screen.findViewById(R.id.iv_alipay).performClick();
        for (int i = 0; i < 200; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("PROBE2 next=" + next + " extras=" + (next == null ? null : next.getExtras()) + " toasts=" + ShadowToast.shownToastCount() + ShadowToast.getTextOfLatestToast());
        next = shadowOf(screen).getNextStartedActivity();
        System.out.println("PROBE3 next=" + next + " data=" + (next == null ? null : next.getData()));
    }
}
