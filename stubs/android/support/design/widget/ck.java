// Stand-in for the design library's tab selection listener under its short name.
package android.support.design.widget;

public interface ck extends TabLayout.OnTabSelectedListener {
}
