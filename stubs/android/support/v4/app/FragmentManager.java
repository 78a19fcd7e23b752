// Replacement for the support library's FragmentManager: only named by Glide's support-fragment code.
package android.support.v4.app;

public class FragmentManager {
}
