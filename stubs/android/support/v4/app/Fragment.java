// Replacement for the support library's Fragment: only named by Glide's with(...) overloads.
package android.support.v4.app;

public class Fragment {
}
