/*
 * Carries one message string, kept as given in a public field.
 */
package com.unity3d.events;

public class ShareEvent {
    public String msg;

    public ShareEvent(String msg) {
        this.msg = msg;
    }
}
