/*
 * Resolves the launcher intent through the package manager and checks that it names StartActivity.
 * It then starts that activity through the full Robolectric lifecycle. Finally it prints every
 * visible view that has an app id or text, plus the latest toast, so the test output shows what a
 * player first sees.
 */
package com.tormelor.androidgame.xcelhotkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android would, from the manifest's launcher intent, and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentBringsUpStartScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so a launcher activity of another installed
        // package cannot be the answer.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        // Fails if the manifest marks some other activity as the launcher.
        assertEquals(StartActivity.class.getName(), info.activityInfo.name);

        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup() drives create, start, postCreate, resume and visible, so the screen is laid out
        // before it is printed.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // The sound toggle's id is expected on the start screen.
        assertNotNull(activity.findViewById(R.id.btn_PlaySound));
        System.out.println("Screen of " + activity.getLocalClassName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
        System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with all its children, since the recursion
        // below is never reached for it.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
        // && binds tighter than ||, so a view prints when its id belongs to the app's own package
        // (top byte 0x7f) or when it has any text. Framework containers without text are left out,
        // but their children are still visited.
        if (view.getId() > 0 && view.getId() >> 24 == 0x7f || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list in tree order rather
                // than a nested outline.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
