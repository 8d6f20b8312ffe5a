/*
 * Launches whatever activity the manifest marks as the launcher, under Robolectric, while a local
 * account server listens on the port named in the account_server string resource. It prints the
 * launched class, the server address and every visible text on the first screen, then checks that
 * the launcher is LoginActivity. The server starts before the activity and is stopped in finally,
 * so a failed launch or assertion still frees the port.
 */
package com.seldetix.waimai;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldetix.shequ.activity.LoginActivity;
import com.seldetix.stub.AccountServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does, with the account server stand-in running, and prints what the
 * first screen shows: mvn -B test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherActivityStartsOnLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri address = Uri.parse(app.getString(R.string.account_server));
        // Seeds one account (mobile, password, name). The resource URI must carry an explicit
        // port: without one Uri.getPort gives -1, which is not a valid port to bind.
        AccountServer server = new AccountServer(address.getPort(), "13800000000", "123456", "Tom");
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // Resolves the MAIN/LAUNCHER activity of this package instead of naming it, so the
            // assertion below tests the manifest; resolveActivity gives null if none is declared.
            String launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
            // setup() runs create, start and resume, so the window's views exist before print
            // walks them.
            Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main)
                    .setup().get();
            System.out.println("Started " + launcher + ", account server at " + address);
            print(activity.getWindow().getDecorView());
            assertEquals(LoginActivity.class.getName(), launcher);
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView prints its hint instead of its text.
            System.out.println("  [" + (text.length() > 0 ? text.getText() : "hint: " + text.getHint()) + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
