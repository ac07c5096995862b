package com.unity3d.player.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SDKUtil {

    /** Opens the store page of the given package. */
    public static void OpenGp(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        // Needed when the Context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
