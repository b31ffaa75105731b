/*
 * JUnit 5 tests that drive the namethisgame2 sketch frame by frame and check its public fields
 * after each batch of frames. Each test builds the sketch through iniciar, which binds a Sons
 * recorder as the sound hooks and lets Processing run setup and the first frame only. After that,
 * quadros calls draw() directly between beginDraw and endDraw, so frames advance only when a test
 * asks. Most tests set inicioJogo to false to skip the title screen and plant positions, timers or
 * counters before drawing. They then compare score, lives, oxygen, positions and how many times
 * each sound played.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;
import processing.core.PApplet;

public class namethisgame2Test {

    // Stands where a host page hands in its sound hooks, and records which ones play.
    static class Sons implements namethisgame2.JavaScript {
        /**
         * Keeps the name of every hook call in the order played; vezes counts one name with
         * Collections.frequency, so a sound played twice counts twice.
         */
        final List<String> tocados = new ArrayList<>();
        public void playSoundIntro() { tocados.add("intro"); }
        public void playSoundTubarao() { tocados.add("tubarao"); }
        public void playSoundNivel() { tocados.add("nivel"); }
        public void playSoundTentaculo() { tocados.add("tentaculo"); }
        public void playSoundOxi() { tocados.add("oxi"); }
        public void playSoundFaltaOxi() { tocados.add("faltaoxi"); }
        public void playSoundTiro() { tocados.add("tiro"); }
        public void playSoundGameover() { tocados.add("gameover"); }
        int vezes(String som) { return Collections.frequency(tocados, som); }
    }

    // Starts the sketch as its main() does. Without looping, Processing's own thread runs setup()
    // and draws frame 1, then stops; the test draws every later frame itself.
    static namethisgame2 iniciar(Sons sons) throws InterruptedException {
        namethisgame2 jogo = new namethisgame2();
        // Bound before runSketch so sounds played during setup and the first frame, such as the
        // intro, reach the recorder.
        jogo.bindJavascript(sons);
        // With looping off before the start, Processing's thread never draws alongside the frames
        // the test draws through quadros.
        jogo.noLoop();
        PApplet.runSketch(new String[] {"namethisgame2"}, jogo);
        // Polls every 10 ms, at most 3000 times (about 30 s), until frameCount shows the first
        // frame was drawn; the limit turns a sketch that never starts into a failure instead of a
        // hang.
        for (int espera = 0; jogo.frameCount < 2; espera++) {
            assertTrue(espera < 3000, "the sketch did not start");
            Thread.sleep(10);
        }
        return jogo;
    }

    // Draws n frames as Processing does, between beginDraw() and endDraw().
    static void quadros(namethisgame2 jogo, int n) {
        for (int i = 0; i < n; i++) {
            // Calling draw() directly skips handleDraw, so frameCount stays where iniciar left it.
            jogo.g.beginDraw();
            jogo.draw();
            jogo.g.endDraw();
        }
    }

    @Test
    void telaDeTitulo() throws Exception {
        Sons sons = new Sons();
        namethisgame2 jogo = iniciar(sons);
        assertEquals("COPYRIGHT 1982", jogo.txt);
        // Counting the frame drawn in iniciar, the text holds for 19 draws and switches on the
        // 20th; 19 more keep U.S. GAMES, and the 40th draw gives GAME |.
        quadros(jogo, 18);
        assertEquals("COPYRIGHT 1982", jogo.txt);
        quadros(jogo, 1);
        assertEquals("U.S. GAMES", jogo.txt);
        quadros(jogo, 19);
        assertEquals("U.S. GAMES", jogo.txt);
        quadros(jogo, 1);
        assertEquals("GAME |", jogo.txt);
        assertTrue(jogo.inicioJogo);
        assertEquals(1, sons.vezes("intro"));
    }

    @Test
    void teclaIniciaJogo() throws Exception {
        namethisgame2 jogo = iniciar(new Sons());
        // One draw from iniciar plus 39 reaches the 40th draw, the GAME | screen from
        // telaDeTitulo; keyCode 0 is a key other than the arrows, and the next frame starts a game
        // with the values asserted below.
        quadros(jogo, 39);
        jogo.keyPressed = true;
        jogo.keyCode = 0;
        quadros(jogo, 1);
        assertFalse(jogo.inicioJogo);
        assertEquals("0", jogo.txt);
        assertEquals(3, jogo.vidas);
        assertEquals(100, jogo.oxigenio);
        assertEquals(100, jogo.dificuldade);
    }

    @Test
    void setasMovemMergulhador() throws Exception {
        namethisgame2 jogo = iniciar(new Sons());
        // Setting inicioJogo to false skips the title screen, as in the tests below.
        jogo.inicioJogo = false;
        jogo.keyPressed = true;
        jogo.keyCode = PApplet.RIGHT;
        quadros(jogo, 1);
        // One frame moves the diver 20 px right; 15 more give 380 + 15 × 20 = 680, where it stops.
        assertEquals(380, jogo.xMergu);
        assertTrue(jogo.merguDireita);
        quadros(jogo, 15);
        assertEquals(680, jogo.xMergu);
        quadros(jogo, 1);
        assertEquals(680, jogo.xMergu);
        jogo.keyCode = PApplet.LEFT;
        quadros(jogo, 1);
        // Moving left also goes 20 px a frame: 660 − 31 × 20 = 40 is the left limit.
        assertEquals(660, jogo.xMergu);
        assertFalse(jogo.merguDireita);
        quadros(jogo, 31);
        assertEquals(40, jogo.xMergu);
        quadros(jogo, 1);
        assertEquals(40, jogo.xMergu);
    }

    @Test
    void teclaDisparaUmArpao() throws Exception {
        Sons sons = new Sons();
        namethisgame2 jogo = iniciar(sons);
        jogo.inicioJogo = false;
        jogo.keyPressed = true;
        jogo.keyCode = PApplet.RIGHT;
        // One frame with RIGHT turns the diver right, so the shot below starts 44 px to its right;
        // after LEFT it starts 44 px to the left.
        quadros(jogo, 1);
        jogo.keyCode = 0;
        quadros(jogo, 1);
        assertTrue(jogo.tiroArpao);
        assertEquals(jogo.xMergu + 44, jogo.xArpao);
        // The key is still down: the harpoon in flight climbs on and no second one starts.
        quadros(jogo, 1);
        assertEquals(jogo.yMergu - 20 - 2 * jogo.vArpao, jogo.yArpao);
        assertEquals(1, sons.vezes("tiro"));
        // With the key up, the harpoon stays in flight 9 more frames and is gone on the 10th,
        // above height / 10.
        jogo.keyPressed = false;
        quadros(jogo, 9);
        assertTrue(jogo.tiroArpao);
        quadros(jogo, 1);
        assertFalse(jogo.tiroArpao);
        assertTrue(jogo.yArpao < jogo.height / 10);
        jogo.keyPressed = true;
        jogo.keyCode = PApplet.LEFT;
        // A second shot starts once the first has ended, and it plays the tiro sound again.
        quadros(jogo, 1);
        jogo.keyCode = 0;
        quadros(jogo, 1);
        assertEquals(jogo.xMergu - 44, jogo.xArpao);
        assertEquals(2, sons.vezes("tiro"));
    }

    @Test
    void arpaoAcertaTubarao() throws Exception {
        Sons sons = new Sons();
        namethisgame2 jogo = iniciar(sons);
        jogo.inicioJogo = false;
        jogo.keyPressed = true;
        jogo.keyCode = 0;
        // keyCode 0 with the key down fires on this frame; releasing the key keeps a second shot
        // from starting.
        quadros(jogo, 1);
        jogo.keyPressed = false;
        // The shark moves vTuba to the left before it meets the harpoon.
        jogo.xTuba = jogo.xArpao + jogo.vTuba;
        jogo.yTuba = jogo.yArpao;
        quadros(jogo, 1);
        // A hit scores 100, sends the shark back to x width − 100 at height / 10 + 27, and ends
        // the harpoon's flight.
        assertEquals(100, jogo.ponto);
        assertEquals(jogo.width - 100, jogo.xTuba);
        assertEquals(jogo.height / 10 + 27, jogo.yTuba);
        assertFalse(jogo.tiroArpao);
        assertEquals(1, sons.vezes("tubarao"));
    }

    @Test
    void arpaoAcertaSoPontaDoTentaculo() throws Exception {
        Sons sons = new Sons();
        namethisgame2 jogo = iniciar(sons);
        jogo.inicioJogo = false;
        // Rows of tentaculos come in runs of tamanhoTentaculos, one run per tentacle, so this row
        // starts the fourth; the test uses column 0 as x, 1 as y, 3 as the shown flag and 4 as the
        // tip flag.
        int primeiro = 3 * jogo.tamanhoTentaculos;
        for (int j = 0; j < 4; j++) {
            jogo.tentaculos[primeiro + j][0] = jogo.initPosiPolvo[3];
            // Four segments 18 px apart going down from height × 2 / 9 + 49, with only the last
            // one marked as the tip.
            jogo.tentaculos[primeiro + j][1] = jogo.height * 2 / 9 + 49 + 18 * j;
            jogo.tentaculos[primeiro + j][3] = 1;
        }
        jogo.tentaculos[primeiro + 3][4] = 1;
        jogo.xArpao = jogo.initPosiPolvo[3] + 8;
        jogo.yArpao = jogo.tentaculos[primeiro + 1][1];
        // The harpoon on segment 1 leaves the tentacle in place and scores nothing.
        quadros(jogo, 1);
        assertEquals(1, jogo.tentaculos[primeiro][3]);
        assertEquals(0, jogo.ponto);
        jogo.yArpao = jogo.tentaculos[primeiro + 3][1];
        // On the tip row the whole run is cleared, both flags at 0, for 50 points and one
        // tentaculo sound.
        quadros(jogo, 1);
        for (int j = 0; j < jogo.tamanhoTentaculos; j++) {
            assertEquals(0, jogo.tentaculos[primeiro + j][3]);
            assertEquals(0, jogo.tentaculos[primeiro + j][4]);
        }
        assertEquals(50, jogo.ponto);
        assertEquals(1, sons.vezes("tentaculo"));
    }

    @Test
    void tentaculoNoFundoTiraVida() throws Exception {
        namethisgame2 jogo = iniciar(new Sons());
        jogo.inicioJogo = false;
        // Every tentacle lacks only its last segment, so the one added at frame 8 touches the bottom.
        for (int x = 0; x < jogo.tentaculos.length; x++) {
            // x / tamanhoTentaculos picks the tentacle and x % tamanhoTentaculos the segment
            // within it; every segment up to the second-last is shown, and the second-last is
            // marked as the tip.
            int j = x % jogo.tamanhoTentaculos;
            if (j < jogo.tamanhoTentaculos - 1) {
                jogo.tentaculos[x][0] = jogo.initPosiPolvo[x / jogo.tamanhoTentaculos];
                jogo.tentaculos[x][3] = 1;
                jogo.tentaculos[x][4] = j == jogo.tamanhoTentaculos - 2 ? 1 : 0;
            }
        }
        // The test expects toqueFundo after 8 frames and tintaPolvo at 0.95 after 18 more. The
        // life is lost on the next frame, which also resets the ink and clears every segment.
        quadros(jogo, 8);
        assertTrue(jogo.toqueFundo);
        quadros(jogo, 18);
        assertEquals(0.95f, jogo.tintaPolvo, 0.001f);
        assertEquals(3, jogo.vidas);
        quadros(jogo, 1);
        assertEquals(2, jogo.vidas);
        assertEquals(0, jogo.tintaPolvo);
        assertFalse(jogo.toqueFundo);
        for (int[] segmento : jogo.tentaculos) {
            assertEquals(0, segmento[3]);
        }
    }

    @Test
    void tubaraoLevaMergulhador() throws Exception {
        Sons sons = new Sons();
        namethisgame2 jogo = iniciar(sons);
        jogo.inicioJogo = false;
        // At x 100 and 25 px above yMergu, the shark meets the diver on this frame.
        jogo.xTuba = 100;
        jogo.yTuba = jogo.yMergu - 25;
        quadros(jogo, 1);
        assertTrue(jogo.tubaWins);
        assertTrue(sons.vezes("faltaoxi") > 0);
        float oxigenio = jogo.oxigenio;
        // The shark swims on from x 92 and reaches the left wall on the eighth frame.
        quadros(jogo, 6);
        assertEquals(3, jogo.vidas);
        // Oxygen stays unchanged while the shark carries the diver off.
        assertEquals(oxigenio, jogo.oxigenio);
        quadros(jogo, 1);
        assertEquals(2, jogo.vidas);
        assertFalse(jogo.tubaWins);
        assertEquals(jogo.height / 10 + 27, jogo.yTuba);
    }

    @Test
    void oxigenioDaLanchaEFaltaDeOxigenio() throws Exception {
        Sons sons = new Sons();
        namethisgame2 jogo = iniciar(sons);
        jogo.inicioJogo = false;
        // At tempMag 90 the line is down (it comes after 80 at the first level), and the boat
        // right above the diver refills oxygen.
        jogo.tempMag = 90;
        jogo.xLancha = jogo.xMergu;
        jogo.oxigenio = 50;
        quadros(jogo, 1);
        // 50 − 0.2 + 2 = 51.8: one frame's 0.2 loss plus a refill of 2, together with 10 points
        // and one oxi sound.
        assertEquals(50 - 0.2f + 2, jogo.oxigenio, 0.001f);
        assertEquals(10, jogo.ponto);
        assertEquals(1, sons.vezes("oxi"));
        // The line goes up on the next frame, and the oxygen runs out 20 frames from 0.
        jogo.tempMag = 101;
        jogo.oxigenio = 0;
        // With the 0.2 loss per frame seen above, 20 frames take oxygen from 0 to about −4, and
        // the life goes on the 20th; faltaoxi plays 4 times meanwhile.
        quadros(jogo, 19);
        assertEquals(3, jogo.vidas);
        assertEquals(4, sons.vezes("faltaoxi"));
        quadros(jogo, 1);
        assertEquals(2, jogo.vidas);
        // The lost life refills oxygen to 100 without playing the oxi sound.
        assertEquals(100, jogo.oxigenio);
        assertEquals(1, sons.vezes("oxi"));
    }

    @Test
    void dificuldadeAcabadaSobeNivel() throws Exception {
        Sons sons = new Sons();
        namethisgame2 jogo = iniciar(sons);
        jogo.inicioJogo = false;
        // A difficulty of 0 raises the level on the next frame: the nivel sound plays, and oxygen
        // and difficulty return to 100.
        jogo.dificuldade = 0;
        jogo.oxigenio = 30;
        quadros(jogo, 1);
        assertEquals(1, sons.vezes("nivel"));
        assertEquals(100, jogo.oxigenio);
        assertEquals(100, jogo.dificuldade);
        // At the first level the line comes after tempMag 80; now after 85.
        jogo.tempMag = 85;
        // From tempMag 85, the line is still up after one frame and down after the second.
        quadros(jogo, 1);
        assertFalse(jogo.magLanch);
        quadros(jogo, 1);
        assertTrue(jogo.magLanch);
        // The shark near the left wall comes back on the next frame at the new level's speed, 8 +
        // 8 + 5 = 21.
        jogo.xTuba = 50;
        quadros(jogo, 1);
        assertEquals(8 + 8 + 5, jogo.vTuba);
    }

    @Test
    void fimDeJogoVoltaAoTitulo() throws Exception {
        Sons sons = new Sons();
        namethisgame2 jogo = iniciar(sons);
        jogo.inicioJogo = false;
        jogo.tempAnim = 0;
        jogo.tempMag = 90;
        // With one life and oxygen at −3.9, one more 0.2 loss passes −4, so the game ends within
        // these 2 frames; the score of 250 is later kept as recorde.
        jogo.ponto = 250;
        jogo.vidas = 1;
        jogo.oxigenio = -3.9f;
        quadros(jogo, 2);
        assertEquals("GAME OVER", jogo.txt);
        assertEquals(1, sons.vezes("gameover"));
        // temp is negative on these frames; every sprite must still be drawn on each of them
        // (the placeholders' colours: diver, boat, shark).
        for (int i = 0; i < 40; i++) {
            quadros(jogo, 1);
            assertEquals("GAME OVER", jogo.txt);
            assertEquals(0, jogo.vidas);
            // get() reads the pixel at each sprite's position after the frame is drawn.
            assertEquals(jogo.color(255, 140, 0), jogo.get(jogo.xMergu, jogo.yMergu));
            assertEquals(jogo.color(220, 20, 20), jogo.get(jogo.xLancha, jogo.yLancha));
            assertEquals(jogo.color(120, 120, 120), jogo.get(jogo.xTuba, jogo.yTuba));
        }
        // After 40 GAME OVER frames, the next frame resets lives and score, and the one after
        // brings back the title and plays the intro again.
        quadros(jogo, 1);
        assertEquals(3, jogo.vidas);
        assertEquals(0, jogo.ponto);
        quadros(jogo, 1);
        assertEquals("COPYRIGHT 1982", jogo.txt);
        assertEquals(2, sons.vezes("intro"));
        assertEquals(250, jogo.recorde);
        assertEquals(1, sons.vezes("gameover"));
        // The line was down when the game ended; the next game starts with it up.
        jogo.inicioJogo = false;
        jogo.xLancha = jogo.xMergu;
        // With the boat over the diver, no oxi sound plays.
        quadros(jogo, 1);
        assertEquals(0, sons.vezes("oxi"));
    }
}
