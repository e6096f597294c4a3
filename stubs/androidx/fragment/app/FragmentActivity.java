/*
 * Stand-in for AndroidX Fragment (androidx.fragment.app), written for this project: only what the served
 * PictureSelector needs to load. This build uses the support library; PictureSelector v2.7.3 (served only for
 * AndroidX) names these types in its AndroidX overloads, which the app never calls, and the JVM must find them to
 * load the class whose Activity overloads and result readers the app does call.
 */
package androidx.fragment.app;

import android.app.Activity;

/** The AndroidX activity type of PictureSelector.create(FragmentActivity): an Activity. */
public class FragmentActivity extends Activity {
}
