/*
 * Carries one message string, kept as given in a public field.
 */
package com.unity3d.events;

public class PromoteEvent {
    public String msg;

    public PromoteEvent(String msg) {
        this.msg = msg;
    }
}
