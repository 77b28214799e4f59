package app.ui3;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.calretia.aroundus.MainActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * choice 0 records acceptance. Choice 1 and every other value record refusal.
 */
public final class ConsentDialogListener implements DialogInterface.OnClickListener {

  public final int choice;
  public final MainActivity mainActivity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    String prefName;
    MainActivity this$0;
    SharedPreferences.Editor editor;
    switch (this.choice) {
      case 0:
        prefName = "this$0";
        this$0 = this.mainActivity;
        app.ui3.JavaComposeCalls.notNullParameter(prefName, this$0);

        // Mode 0 keeps the file private to the app. apply() updates the in-memory preferences at
        // once and writes to disk in the background, so the stored choice is readable before the
        // job below starts.
        editor = this$0.getSharedPreferences(this$0.prefsName, 0).edit();
        editor.putBoolean(this$0.consentKey, true);
        editor.apply();
        MainActivity.setAnalyticsConsent(true);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentAcceptedJob(this$0));
        break;
      case 1:
      default:
        prefName = "this$0";
        this$0 = this.mainActivity;
        app.ui3.JavaComposeCalls.notNullParameter(prefName, this$0);

        editor = this$0.getSharedPreferences(this$0.prefsName, 0).edit();
        editor.putBoolean(this$0.consentKey, false);
        editor.apply();
        MainActivity.setAnalyticsConsent(false);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentDeclinedJob(this$0));
    }
  }

  public ConsentDialogListener(MainActivity activity, int choice) {
    this.mainActivity = activity;
    this.choice = choice;
  }
}
