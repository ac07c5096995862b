package com.amazonaws.mobile.client;

import android.content.Context;

/**
 * Stand-in for AWS's sign-in client: initialize(context).execute() runs, and nothing signs in.
 */
public class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public AWSMobileClient initialize(Context context) {
        return this;
    }

    public void execute() {
    }
}
