/*
 * Declares the app-specific C2D_MESSAGE permission name as a string constant.
 */
package com.ixvevan.piano;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "fnaf.piano.tile.music.permission.C2D_MESSAGE";
  }
}
