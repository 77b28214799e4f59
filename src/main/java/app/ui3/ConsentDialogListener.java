/*
 * Handles a dialog button click by recording an analytics consent choice. Choice 0 stores true and
 * any other value stores false under the activity's consent key in its shared preferences, passes
 * the same flag to MainActivity.setAnalyticsConsent, and launches an accept or decline job in the
 * activity's lifecycle scope.
 */
package app.ui3;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.calretia.aroundus.MainActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConsentDialogListener implements DialogInterface.OnClickListener {

  /**
   * 0 selects the accept path; 1 and every other value select the decline path.
   */
  public final int choice;
  public final MainActivity mainActivity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    String parameterName;
    MainActivity activity;
    SharedPreferences.Editor editor;
    // which is ignored, so the outcome is fixed by the choice given at construction, not by the
    // button pressed.
    switch (this.choice) {
      case 0:
        parameterName = "this$0";
        activity = this.mainActivity;
        app.ui3.JavaComposeCalls.notNullParameter(parameterName, activity);

        // Mode 0 is Context.MODE_PRIVATE; apply() updates the in-memory preferences at once and
        // writes to disk in the background.
        editor = activity.getSharedPreferences(activity.prefsName, 0).edit();
        editor.putBoolean(activity.consentKey, true);
        editor.apply();
        MainActivity.setAnalyticsConsent(true);
        // The job runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentAcceptedJob(activity));
        break;
      case 1:
      default:
        parameterName = "this$0";
        activity = this.mainActivity;
        app.ui3.JavaComposeCalls.notNullParameter(parameterName, activity);

        editor = activity.getSharedPreferences(activity.prefsName, 0).edit();
        editor.putBoolean(activity.consentKey, false);
        editor.apply();
        MainActivity.setAnalyticsConsent(false);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentDeclinedJob(activity));
    }
  }

  /**
   * Each button gets its own listener with the same activity and a different choice.
   */
  public ConsentDialogListener(MainActivity activity, int choice) {
    this.mainActivity = activity;
    this.choice = choice;
  }
}
