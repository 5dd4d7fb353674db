/*
 * Drives all eight exercise screens by touch through the Phone helper under Robolectric. Each
 * screen is described by an Exercise built from its tile size, its board layout and its static
 * fields. play checks that a right board scores and that a board with one wrong digit counts as
 * wrong. moveTiles checks where tiles land, that taps are ignored, and that a tile can be caught
 * while it bounces back.
 */
package com.garvevo.divisions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each exercise played by touch: a right answer, then a wrong one; and its tiles' own moves. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {
    /**
     * NaN as quotX tells Exercise.answer that the quotient's digits sit over the dividend's own
     * columns, as on the BM screens.
     */
    static final float NONE = Float.NaN;

    /**
     * Button 0, tiles of 82, the dividend's column at x 81, work rows at y 497 and 380, and the
     * quotient from x 208 on row 497. Its three cells are listed here rather than read from a
     * board.
     */
    static Exercise m1() {
        return new Exercise(M1.class, 0, 82, 81, new float[] {497, 380}, 208, 497,
                () -> Exercise.at(208, 497, 81, 497, 81, 380), () -> M1.inicial, () -> M1.pb, () -> M1.pm,
                () -> M1.lnum1, () -> M1.lnum2, () -> M1.entrastart);
    }

    static Exercise m2() {
        return new Exercise(M2.class, 1, 68, 70, new float[] {545, 460, 380, 300}, 230, 545,
                () -> Exercise.shown(M2.ficha1), () -> M2.inicial, () -> M2.pb, () -> M2.pm,
                () -> M2.lnum1, () -> M2.lnum2, () -> M2.entrastart);
    }

    static Exercise m3() {
        return new Exercise(M3.class, 2, 55, 60, new float[] {570, 510, 450, 390, 330, 270}, 235, 570,
                () -> Exercise.shown(M3.ficha1), () -> M3.inicial, () -> M3.pb, () -> M3.pm,
                () -> M3.lnum1, () -> M3.lnum2, () -> M3.entrastart);
    }

    static Exercise m4() {
        return new Exercise(M4.class, 3, 65, 30, new float[] {560, 480, 400, 320, 240, 160}, 245, 560,
                () -> Exercise.shown(M4.ficha1), () -> M4.inicial, () -> M4.pb, () -> M4.pm,
                () -> M4.lnum1, () -> M4.lnum2, () -> M4.entrastart);
    }

    /**
     * The quotient cell at x 223 is 3 off colX 226. Since 3 / 82 is under half a tile, it rounds
     * to column 0.
     */
    static Exercise bm1() {
        return new Exercise(BM1.class, 4, 82, 226, new float[] {462, 360}, NONE, 668,
                () -> Exercise.at(223, 668, 226, 462, 226, 360), () -> BM1.inicial, () -> BM1.pb, () -> BM1.pm,
                () -> BM1.lnum1, () -> BM1.lnum2, () -> BM1.entrastart);
    }

    static Exercise bm2() {
        return new Exercise(BM2.class, 5, 68, 210, new float[] {540, 460, 380, 300}, NONE, 700,
                () -> Exercise.shown(BM2.ficha1), () -> BM2.inicial, () -> BM2.pb, () -> BM2.pm,
                () -> BM2.lnum1, () -> BM2.lnum2, () -> BM2.entrastart);
    }

    static Exercise bm3() {
        return new Exercise(BM3.class, 6, 55, 180, new float[] {570, 510, 450, 390, 330, 270}, NONE, 700,
                () -> Exercise.shown(BM3.ficha1), () -> BM3.inicial, () -> BM3.pb, () -> BM3.pm,
                () -> BM3.lnum1, () -> BM3.lnum2, () -> BM3.entrastart);
    }

    static Exercise bm4() {
        return new Exercise(BM4.class, 7, 65, 200, new float[] {540, 460, 380, 300, 220, 140}, NONE, 700,
                () -> Exercise.shown(BM4.ficha1), () -> BM4.inicial, () -> BM4.pb, () -> BM4.pm,
                () -> BM4.lnum1, () -> BM4.lnum2, () -> BM4.entrastart);
    }

    /**
     * A right answer, worked out from the two numbers shown, counts and brings a new problem after
     * the wait; a full board with one wrong digit counts as wrong.
     */
    private static void play(Exercise exercise) throws Exception {
        Phone phone = new Phone();
        exercise.open(phone);
        // Kept to show that the wait after a right answer brings a different problem.
        int dividend = exercise.num1();
        exercise.fill(phone, false);
        assertEquals(1, exercise.right.getAsInt());
        assertEquals(0, exercise.wrong.getAsInt());
        exercise.nextProblem(phone);
        assertNotEquals(dividend, exercise.num1());

        // The last cell gets (d + 1) % 10, so a 9 becomes 0 and the board is full but wrong.
        exercise.fill(phone, true);
        // A full board with a wrong digit must not add to right.
        assertEquals(1, exercise.right.getAsInt());
        assertEquals(1, exercise.wrong.getAsInt());
    }

    @Test public void m1Plays() throws Exception { play(m1()); }
    @Test public void m2Plays() throws Exception { play(m2()); }
    @Test public void m3Plays() throws Exception { play(m3()); }
    @Test public void m4Plays() throws Exception { play(m4()); }
    @Test public void bm1Plays() throws Exception { play(bm1()); }
    @Test public void bm2Plays() throws Exception { play(bm2()); }
    @Test public void bm3Plays() throws Exception { play(bm3()); }
    @Test public void bm4Plays() throws Exception { play(bm4()); }

    private static void assertAt(float x, float y, Actor tile, Phone phone) throws Exception {
        // Tiles move by actions, so their place is read only once no actions are left.
        phone.waitFor(() -> !tile.hasActions(), 200);
        assertEquals(new Vector2(x, y), new Vector2(tile.getX(), tile.getY()));
    }

    /**
     * Each screen's tiles: a tile lands where the drag ends, even when the last step crosses into
     * another cell; a tap moves nothing, even after an earlier drag ended over a cell that is now
     * empty; and a tile caught while it bounces back to its cell lands where it is dropped, and
     * leaves that cell, not the one it bounced from.
     */
    private static void moveTiles(Exercise exercise) throws Exception {
        Phone phone = new Phone();
        exercise.open(phone);
        List<float[]> cells = exercise.cells.get();
        // Three board cells a, b and c, and the tray spot of digit 3. Adding half a tile aims each
        // touch at a centre.
        float[] a = cells.get(0), b = cells.get(1), c = cells.get(2);
        Vector2 home = exercise.homes.get()[3];
        float half = exercise.size / 2f;
        Stage stage = (Stage) Gdx.input.getInputProcessor();

        // The tile is picked by hit before it moves, so the later steps can follow it wherever it
        // goes.
        Actor first = stage.hit(home.x + half, home.y + half, true);
        phone.touch(MotionEvent.ACTION_DOWN, home.x + half, home.y + half);
        // The move passes over a and only the last step reaches b, so the tile must land on b, not
        // on a.
        phone.touch(MotionEvent.ACTION_MOVE, a[0] + half, a[1] + half);
        phone.touch(MotionEvent.ACTION_MOVE, b[0] + half, b[1] + half);
        phone.touch(MotionEvent.ACTION_UP, b[0] + half, b[1] + half);
        assertAt(b[0], b[1], first, phone);

        Actor second = stage.hit(home.x + half, home.y + half, true);
        // b already holds the first tile, so this second tile goes back to its tray spot.
        exercise.put(phone, b[0], b[1], 3);
        assertAt(home.x, home.y, second, phone);
        // The first tile moves from b to a, leaving b empty. A tap on the tray must then move
        // nothing.
        phone.drag(b[0] + half, b[1] + half, a[0] + half, a[1] + half);
        phone.tap(home.x + half, home.y + half);
        assertAt(home.x, home.y, second, phone);

        exercise.put(phone, b[0], b[1], 3);
        Actor third = stage.hit(home.x + half, home.y + half, true);
        // Dropping the first tile on b, which the second tile holds, sends it bouncing back to a.
        // Two frames in, it is caught where it is and dropped on c.
        phone.drag(a[0] + half, a[1] + half, b[0] + half, b[1] + half);
        phone.frames(2);
        phone.drag(first.getX() + half, first.getY() + half, c[0] + half, c[1] + half);
        assertAt(c[0], c[1], first, phone);
        // b still holds the second tile, so the third returns home; the bounced tile left a, not
        // b.
        exercise.put(phone, b[0], b[1], 3);
        assertAt(home.x, home.y, third, phone);
    }

    @Test public void m1Tiles() throws Exception { moveTiles(m1()); }
    @Test public void m2Tiles() throws Exception { moveTiles(m2()); }
    @Test public void m3Tiles() throws Exception { moveTiles(m3()); }
    @Test public void m4Tiles() throws Exception { moveTiles(m4()); }
    @Test public void bm1Tiles() throws Exception { moveTiles(bm1()); }
    @Test public void bm2Tiles() throws Exception { moveTiles(bm2()); }
    @Test public void bm3Tiles() throws Exception { moveTiles(bm3()); }
    @Test public void bm4Tiles() throws Exception { moveTiles(bm4()); }
}
