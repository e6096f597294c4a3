/*
 * Stand-in for AndroidX Activity (androidx.activity.result), written for this project: only what the served
 * PictureSelector needs to load. This build uses the support library; PictureSelector v2.7.3 (served only for
 * AndroidX) names this type in its AndroidX overload forResult(ActivityResultLauncher), which the app never calls.
 */
package androidx.activity.result;

/** The launcher type of PictureSelectionModel.forResult(ActivityResultLauncher). */
public abstract class ActivityResultLauncher<I> {
}
