/*
 * One-method sink; the caller formats the gold text before calling showGold.
 */
package unnamed;

/**
 * Receives a gold amount already formatted for display.
 */
public interface GoldTextCallback {

    void showGold(String goldText);
}
