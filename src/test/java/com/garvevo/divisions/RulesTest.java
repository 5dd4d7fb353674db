/*
 * Checks how M2's tiles move between their home spots and the two board cells, and how right
 * answers add footprints. Each test gets a fresh Phone and opens M2 through ExerciseTest. It then
 * places tiles with Exercise.put or Phone.drag, and checks both the actor found at a stage point
 * and the value Principal.mat2 holds for that cell.
 */
package com.garvevo.divisions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules that every exercise's tiles share, played on M2: its cells at (70,460) and (138,460),
 * board cells (2,0) and (2,1) of Principal.mat2, are in use in every problem.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Bottom-left corners of board cells (2,0) and (2,1); NEXT_X is 68 to the right of CELL_X.
     */
    private static final float CELL_X = 70, CELL_Y = 460, NEXT_X = 138;
    private Phone phone;
    private Exercise exercise;

    @Before
    public void open() throws Exception {
        phone = new Phone();
        exercise = ExerciseTest.m2();
        exercise.open(phone);
    }

    private Actor tileAt(float x, float y) {
        // Aims 34 past the corner on each axis, half the 68 between the two cells, so the hit
        // falls within the tile placed at (x, y).
        return ((Stage) Gdx.input.getInputProcessor()).hit(x + 34, y + 34, true);
    }

    private Vector2 home(int digit) {
        return M2.inicial[digit];
    }

    private void settle(Actor tile) throws InterruptedException {
        // A tile that is sent back moves by actions over several frames, so its position is final
        // only once none remain, waited for at most 200 frames.
        phone.waitFor(() -> !tile.hasActions(), 200);
    }

    @Test
    public void tileLeavingHomeForAnEmptyCellLeavesANewTileThere() {
        Actor tile = tileAt(home(3).x, home(3).y);
        exercise.put(phone, CELL_X, CELL_Y, 3);
        assertSame(tile, tileAt(CELL_X, CELL_Y));
        assertEquals(3, Principal.mat2.GetValue(2, 0));
        // Taking a tile from home leaves a new actor in its place, the one that M2.ListaFichas now
        // holds first.
        Actor fresh = tileAt(home(3).x, home(3).y);
        assertNotSame(tile, fresh);
        assertSame(M2.ListaFichas.get(0)._imagen, fresh);
    }

    @Test
    public void tileDroppedOnAnOccupiedCellGoesBack() throws Exception {
        exercise.put(phone, CELL_X, CELL_Y, 3);
        Actor tile = tileAt(home(5).x, home(5).y);
        exercise.put(phone, CELL_X, CELL_Y, 5);
        settle(tile);
        // Cell (2,0) is occupied, so it refuses tile 5, which ends at its home while the cell
        // keeps 3.
        assertEquals(home(5), new Vector2(tile.getX(), tile.getY()));
        assertEquals(3, Principal.mat2.GetValue(2, 0));

        // From another cell, it goes back to that cell.
        exercise.put(phone, NEXT_X, CELL_Y, 5);
        // The +34 keeps both ends of the drag inside the cells: from (2,1), which holds 5, onto
        // (2,0), which holds 3.
        phone.drag(NEXT_X + 34, CELL_Y + 34, CELL_X + 34, CELL_Y + 34);
        settle(tile);
        assertEquals(new Vector2(NEXT_X, CELL_Y), new Vector2(tile.getX(), tile.getY()));
        assertEquals(5, Principal.mat2.GetValue(2, 1));
    }

    @Test
    public void tileDroppedOffTheBoardGoesHomeAndEmptiesItsCell() throws Exception {
        exercise.put(phone, CELL_X, CELL_Y, 3);
        Actor tile = tileAt(CELL_X, CELL_Y);
        // (460, 420) is off the board.
        phone.drag(CELL_X + 34, CELL_Y + 34, 460, 420);
        settle(tile);
        assertEquals(home(3), new Vector2(tile.getX(), tile.getY()));
        // 99 is what mat2 holds for an empty cell.
        assertEquals(99, Principal.mat2.GetValue(2, 0));

        // A tile dropped off the board from home goes home too.
        Actor other = tileAt(home(5).x, home(5).y);
        phone.drag(home(5).x + 34, home(5).y + 34, 460, 420);
        settle(other);
        assertEquals(home(5), new Vector2(other.getX(), other.getY()));
    }

    @Test
    public void tenRightAnswersMakeASetOfFootprints() {
        M2 screen = (M2) phone.screen();
        for (int round = 1; round <= 10; round++) {
            // Each filled problem shows one more footprint in M2.huella_u, so round n expects n
            // visible.
            exercise.fill(phone, false);
            int shown = 0;
            for (Image footprint : M2.huella_u) {
                shown += footprint.isVisible() ? 1 : 0;
            }
            assertEquals(round, shown);
            exercise.nextProblem(phone);
        }
        // After the tenth round the footprints become one set: maxhuellas and its label mhc both
        // read 1, and every footprint is hidden again.
        assertEquals(1, screen.maxhuellas);
        assertEquals("1", screen.mhc.getText().toString());
        for (Image footprint : M2.huella_u) {
            assertEquals(false, footprint.isVisible());
        }
    }
}
