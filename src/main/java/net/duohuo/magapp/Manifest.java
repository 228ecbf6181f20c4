/*
 * Exposes the custom permission names declared in the app manifest as string constants, each
 * prefixed with the application id.
 */
package net.duohuo.magapp;

/** Automatically generated resources referenced from your AndroidManifest.xml file. */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "net.duohuo.magapp.ycjt.permission.C2D_MESSAGE";
    public static final String MESSAGE = "net.duohuo.magapp.ycjt.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "net.duohuo.magapp.ycjt.permission.MIPUSH_RECEIVE";
  }
}
