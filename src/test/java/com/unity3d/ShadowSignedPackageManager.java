/*
 * Robolectric shadow that passes package lookups to the default shadow and then overwrites the
 * signatures of the returned info. Code that checks the signing certificate therefore sees a
 * different one. appStartWithAnotherCertificateEndsTheProcess expects that to end the process.
 */
package com.unity3d;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/** Gives the app one made-up signing certificate, which is not the expected one. */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowSignedPackageManager extends ShadowApplicationPackageManager {

    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo info = super.getPackageInfo(packageName, flags);
        // Replaces the whole array, so exactly one signature is reported.
        info.signatures = new Signature[]{new Signature("01")};
        return info;
    }
}
