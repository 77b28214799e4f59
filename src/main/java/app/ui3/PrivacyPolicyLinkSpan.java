/*
 * Clickable text span that opens a privacy policy page in a browser. The URL is built from the API
 * service's language as the first host label plus a fixed domain and path. It is sent as an
 * ACTION_VIEW intent from the activity, and a toast is shown instead if no app can open it.
 */
package app.ui3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.calretia.aroundus.MainActivity;
import com.calretia.aroundus.R;

import app.api.ApiClient;

public final class PrivacyPolicyLinkSpan extends ClickableSpan {
    public final MainActivity activity;

    public PrivacyPolicyLinkSpan(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View widget) {
        Context context = this.activity;
        app.ui3.JavaComposeCalls.notNullParameter("widget", widget);
        try {
            StringBuilder sb = new StringBuilder("https://");
            // The language becomes the first host label; a null language would be appended as
            // the text "null".
            sb.append(ApiClient.getService().language);
            sb.append(".poiapp.example/privacy/");
            // Starting the intent from an activity context means FLAG_ACTIVITY_NEW_TASK is not
            // needed.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
        } catch (ActivityNotFoundException e) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, R.string.no_browser_found, 0).show();
        }
    }
}
