package br.com.zalrerix.vanillamounthud.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class MountHeartLayoutTest {
    @Test
    void fullLayoutStacksRowsOfTenUpToThirtyHearts() {
        MountHeartLayout layout = MountHeartLayout.calculate(53.0f, false);
        assertEquals(26, layout.getVisibleHeartCount());
        assertEquals(3, layout.getRowCount());
        assertEquals(10, layout.heartsInRow(1));
        assertEquals(6, layout.heartsInRow(2));
        assertEquals(30, MountHeartLayout.calculate(100.0f, false).getVisibleHeartCount());
    }

    @Test
    void compactLayoutKeepsOneRowOfAtMostTen() {
        MountHeartLayout layout = MountHeartLayout.calculate(53.0f, true);
        assertEquals(1, layout.getRowCount());
        assertEquals(10, layout.heartsInRow(0));
        assertEquals(7, MountHeartLayout.calculate(15.0f, true).heartsInRow(0));
    }

    @Test
    void heartsInRowRejectsRowsOutsideTheLayout() {
        MountHeartLayout layout = MountHeartLayout.calculate(53.0f, false);
        assertThrows(IndexOutOfBoundsException.class, () -> layout.heartsInRow(-1));
        assertThrows(IndexOutOfBoundsException.class, () -> layout.heartsInRow(3));
    }

    @Test
    void filledHalfHeartsRoundUpAndCompactRescalesAboveTwentyHp() {
        assertEquals(8, MountHeartLayout.filledHalfHearts(7.2f, 20.0f));
        assertEquals(20, MountHeartLayout.filledHalfHearts(30.0f, 20.0f));
        assertEquals(15, MountHeartLayout.filledHalfHearts(15.0f, 20.0f, true));
        assertEquals(5, MountHeartLayout.filledHalfHearts(15.0f, 60.0f, true));
        assertEquals(15, MountHeartLayout.filledHalfHearts(15.0f, 60.0f, false));
    }

    @Test
    void zeroOrNaNHealthShowsNothing() {
        assertEquals(0, MountHeartLayout.calculate(Float.NaN, false).getRowCount());
        assertEquals(0, MountHeartLayout.calculate(1.4f, true).getVisibleHeartCount());
        assertEquals(0, MountHeartLayout.filledHalfHearts(Float.NaN, 20.0f));
        assertEquals(0, MountHeartLayout.filledHalfHearts(0.0f, 20.0f, true));
        assertEquals(0, MountHeartLayout.filledHalfHearts(10.0f, 0.0f));
    }
}
