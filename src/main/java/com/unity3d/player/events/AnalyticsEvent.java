/*
 * Name and value that AwsAnalyticsHolder records as one analytics event.
 */
package com.unity3d.player.events;

public class AnalyticsEvent {
    public String mName;
    public String mValue;

    public AnalyticsEvent(String name, String value) {
        mName = name;
        mValue = value;
    }
}
