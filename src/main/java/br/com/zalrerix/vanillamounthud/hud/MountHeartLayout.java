/*
 * Turns a mount's maximum and current health into a heart-row layout and a count of filled
 * half-heart sprites for drawing. Maximum health is rounded to whole heart containers and capped
 * at thirty. Full mode wraps the containers into rows of ten, while compact mode shows at most one
 * row of ten. In compact mode, a mount with more than twenty maximum health has its current health
 * scaled to fit that single row.
 */
package br.com.zalrerix.vanillamounthud.hud;

/** Computes how mount-health hearts are laid out in rows. */
public final class MountHeartLayout {
    /**
     * Upper limit on containers from visibleHeartContainers; at 30 containers, full mode draws
     * three rows.
     */
    public static final int MAX_VISIBLE_HEARTS = 30;
    public static final int HEARTS_PER_VANILLA_ROW = 10;
    public static final int VANILLA_HORIZONTAL_SPACING = 8;

    private final int visibleHeartCount;
    private final int rowCount;
    private final int horizontalSpacing;
    private final boolean compact;

    private MountHeartLayout(int visibleHeartCount, int rowCount, int horizontalSpacing,
                             boolean compact) {
        this.visibleHeartCount = visibleHeartCount;
        this.rowCount = rowCount;
        this.horizontalSpacing = horizontalSpacing;
        this.compact = compact;
    }

    /**
     * Example: a maximum of 53 gives 26 containers; full mode lays them out in 3 rows, while
     * compact mode gives 10 hearts in 1 row.
     */
    public static MountHeartLayout calculate(float maximumHealth, boolean compact) {
        int vanillaHearts = visibleHeartContainers(maximumHealth);
        // Zero, negative, NaN or infinite maximum health yields an empty layout with no rows, so
        // heartsInRow rejects every index.
        if (vanillaHearts == 0) {
            return new MountHeartLayout(0, 0, VANILLA_HORIZONTAL_SPACING, compact);
        }
        int visibleHearts = compact ? Math.min(HEARTS_PER_VANILLA_ROW, vanillaHearts)
                : vanillaHearts;
        int rows = compact ? 1 : divideRoundUp(visibleHearts, HEARTS_PER_VANILLA_ROW);
        return new MountHeartLayout(visibleHearts, rows, VANILLA_HORIZONTAL_SPACING, compact);
    }

    public static int visibleHeartContainers(float maximumHealth) {
        if (Float.isNaN(maximumHealth) || Float.isInfinite(maximumHealth) || maximumHealth <= 0.0f) {
            return 0;
        }
        // Adds 0.5 before truncating and then halves with integer division. For example, 53
        // becomes (int) 53.5 = 53, then 26 containers; 1.0 becomes 0 containers; 100 becomes 50,
        // capped to 30.
        return Math.min(MAX_VISIBLE_HEARTS, (int) (maximumHealth + 0.5f) / 2);
    }

    /**
     * Maps mount health to filled vanilla HUD half-heart sprites. Full mode is full fidelity;
     * compact mode may distribute a large-HP mount across one visible row.
     */
    public static int filledHalfHearts(float currentHealth, float maximumHealth) {
        return filledHalfHearts(currentHealth, maximumHealth, false);
    }

    /**
     * Returns the number of half hearts to draw as filled, capped at twice the visible container
     * count. Non-positive or non-finite current health returns 0.
     */
    public static int filledHalfHearts(float currentHealth, float maximumHealth,
                                       boolean compact) {
        if (Float.isNaN(currentHealth) || Float.isInfinite(currentHealth) || currentHealth <= 0.0f) {
            return 0;
        }
        int vanillaContainers = visibleHeartContainers(maximumHealth);
        int visibleContainers = compact ? Math.min(HEARTS_PER_VANILLA_ROW, vanillaContainers)
                : vanillaContainers;
        int capacity = visibleContainers * 2;
        if (capacity == 0) {
            return 0;
        }
        // Only compact mode with more than 20 maximum health scales by the health ratio. For
        // example, 26.5 of 53 gives a ratio of 0.5, so ceil(0.5 × 20) = 10 half hearts. The check
        // also keeps the division away from zero.
        if (compact && maximumHealth > 20.0f) {
            double ratio = Math.max(0.0, Math.min(1.0, currentHealth / maximumHealth));
            return Math.min(capacity, (int) Math.ceil(ratio * capacity));
        }
        // Otherwise each health point fills one half heart, rounded up. For example, 7.2 health
        // gives 8 half hearts.
        return Math.min(capacity, (int) Math.ceil(currentHealth));
    }

    private static int divideRoundUp(int value, int divisor) {
        // Integer ceiling for non-negative values: 26 hearts with a divisor of 10 gives (26 + 9) /
        // 10 = 3 rows.
        return (value + divisor - 1) / divisor;
    }

    public int getVisibleHeartCount() { return visibleHeartCount; }
    public int getRowCount() { return rowCount; }
    public int getHorizontalSpacing() { return horizontalSpacing; }
    public boolean isCompact() { return compact; }

    /**
     * Valid indexes run from 0 to rowCount − 1. Compact layouts have a single row holding every
     * visible heart. In full mode the last row holds the remainder, for example 26 − 2 × 10 = 6
     * hearts in row 2.
     */
    public int heartsInRow(int rowIndex) {
        if (rowIndex < 0 || rowIndex >= rowCount) {
            throw new IndexOutOfBoundsException("rowIndex=" + rowIndex + ", rows=" + rowCount);
        }
        if (compact) {
            return visibleHeartCount;
        }
        return Math.min(HEARTS_PER_VANILLA_ROW,
                visibleHeartCount - rowIndex * HEARTS_PER_VANILLA_ROW);
    }
}
