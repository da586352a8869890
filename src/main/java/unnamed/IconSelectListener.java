/*
 * Callback that IconAdapter calls with the tapped icon's adapter position.
 */
package unnamed;

/** Told which icon of the picker's grid was tapped. */
public interface IconSelectListener {
    void onIconSelected(int position);
}
