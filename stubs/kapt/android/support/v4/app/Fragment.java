/*
 * Stand-in for the name of the old support library's Fragment, read by kapt only (the app does not
 * carry it: stubs/kapt is a kapt source root, not a compile source root). arouter-compiler 1.5.2
 * looks this type up to tell fragment routes apart and stops when it is missing; on an Android build
 * the jetifier rewrites that lookup to androidx.fragment.app.Fragment. No route here is a fragment.
 */
package android.support.v4.app;

public class Fragment {
}
