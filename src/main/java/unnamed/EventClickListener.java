/*
 * Callback for a tapped position; HomeScreenActivity implements it and ImageAdapter calls it.
 */
package unnamed;

/** Told the position of a tapped row or picture. */
public interface EventClickListener {
    void onItemClick(int position);
}
