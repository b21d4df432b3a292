/*
 * Single callback reporting the position of the clicked button.
 */
package unnamed;

public interface OnButtonClickListener {
    void onButtonClick(int position);
}
