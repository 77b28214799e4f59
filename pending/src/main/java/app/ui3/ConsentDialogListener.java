package app.ui3;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.calretia.aroundus.MainActivity;

import lc.z_2;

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
        b8.d_2.s(prefName, this$0);

        // Mode 0 keeps the file private to the app. apply() updates the in-memory preferences at
        // once and writes to disk in the background, so the stored choice is readable before the
        // job below starts.
        editor = this$0.getSharedPreferences(this$0.prefsName, 0).edit();
        editor.putBoolean(this$0.consentKey, true);
        editor.apply();
        MainActivity.setAnalyticsConsent(true);
        y6.b_2.s(z_2.l(this$0), null, 0, new ConsentAcceptedJob(this$0, null), 3);
        break;
      case 1:
      default:
        prefName = "this$0";
        this$0 = this.mainActivity;
        b8.d_2.s(prefName, this$0);

        editor = this$0.getSharedPreferences(this$0.prefsName, 0).edit();
        editor.putBoolean(this$0.consentKey, false);
        editor.apply();
        MainActivity.setAnalyticsConsent(false);
        y6.b_2.s(z_2.l(this$0), null, 0, new ConsentDeclinedJob(this$0, null), 3);
    }
  }

  public ConsentDialogListener(MainActivity activity, int choice) {
    this.mainActivity = activity;
    this.choice = choice;
  }
}
