/*
 * Empty class with no fields; only its type carries meaning.
 */
package com.unity3d.events;

public class ExitEvent {
}
