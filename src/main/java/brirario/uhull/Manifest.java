/*
 * Holds the app's own permission name, separate from the platform's android.Manifest.
 */
package brirario.uhull;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="brirario.uhull.permission.C2D_MESSAGE";
    }
}
