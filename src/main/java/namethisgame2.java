/*
 * Runs a one-screen diving game as a Processing sketch. The player moves a diver left and right,
 * fires a harpoon upward at a shark and at growing octopus tentacles, and refills oxygen while
 * standing under the boat's periodic line. At 10 frames per second, draw() first calls
 * controlador() to advance timers, levels and the game-over and restart state, then calls each
 * drawing method, which both renders and moves its actor. All state lives in shared fields: temp
 * drives animation and tentacle timing, inicioJogo switches between the intro loop and play, and
 * xArpao/yArpao feed every collision test. Each sound goes to a bound JavaScript object when one
 * is set, otherwise to a SoundFile loaded in setup.
 */
import processing.core.PApplet;
import processing.core.PImage;
import processing.sound.SoundFile;

public class namethisgame2 extends PApplet {

    SoundFile intro;
    SoundFile gameover;
    SoundFile nivel;
    SoundFile oxi;
    SoundFile tent;
    SoundFile tiro;
    SoundFile tubarao;
    SoundFile faltaoxi;

    /**
     * Sound hooks for a host page; each method stands in for one SoundFile, and every play site
     * checks for a binding before touching the local files.
     */
    interface JavaScript {
        public void playSoundIntro();
        public void playSoundTubarao();
        public void playSoundNivel();
        public void playSoundTentaculo();
        public void playSoundOxi();
        public void playSoundFaltaOxi();
        public void playSoundTiro();
        public void playSoundGameover();
    }

    /**
     * Null means the local SoundFile objects are used.
     */
    JavaScript javascript;

    /**
     * Positions come from the 720x580 size set in settings(), so the diver starts at (360, 421),
     * the boat at (620, 45) and the shark at (620, 85). The game opens in the intro state, and at
     * 10 fps every per-frame rate below means per tenth of a second.
     */
    public void setup() {
        frameRate(10);
        noStroke();
        textSize(40);
        carregarImagens();
        xMergu = width / 2;
        yMergu = height * 8 / 11;
        vMergu = 20;
        xLancha = width - 100;
        yLancha = height / 10 - 13;
        vLancha = 15;
        xTuba = width - 100;
        yTuba = height / 10 + 27;
        addVTuba = 8;
        vTuba = addVTuba;
        vidas = 3;
        vArpao = 30;
        tempWichMag = 80;
        widthBarra = width * 0.95f;
        oxigenio = 100;
        dificuldade = 100;
        inicioJogo = true;
    }

    /**
     * controlador() must run first so txt is set before cenario() draws it. tintaPolvoFundo() runs
     * last so the ink covers everything else.
     */
    public void draw() {
        background(0, 0, 255);
        controlador();
        cenario();
        lancha();
        tubarao();
        polvoGigante();
        mergulhador();
        atirarArpao();
        tintaPolvoFundo();
    }

    /**
     * Draws and advances the single harpoon 30 px upward per frame until it passes the sand strip.
     */
    public void atirarArpao() {
        if (tiroArpao) {
            // The harpoon is at its launch height only in the first frame after firing, so the
            // shot sound plays once per shot.
            if (yArpao == yMergu - 20) {
                if(this.javascript != null) {
                    this.javascript.playSoundTiro();
                } else {
                  tiro.play();
                  tiro.amp(0.25f);
                }
            }
            fill(255);
            ellipse(xArpao, yArpao, 5, 5);
            yArpao -= vArpao;
            // height / 10 is 58 px, the bottom edge of the sand strip. Starting from y 401, the
            // harpoon stops after reaching 41.
            if (yArpao < height / 10) {
                tiroArpao = false;
            }
        }
    }
    
    // JS bindings
    public void bindJavascript(JavaScript js) {
      // Bind before setup() runs to keep the SoundFile objects from loading. A binding added later
      // still takes over every sound call.
      this.javascript = js;
    }

    // controle de tempo
    int temp = 0;
    /**
     * Frame counter for the intro text. It is reset to 0 when a key starts play, and temp counts
     * frames during play and during the game-over pause.
     */
    int tempAnim = 0;
    // pontos
    int ponto = 0;
    // jogador
    int vidas;
    // recorde
    int recorde = 0;
    // tempo do oxigenio
    float widthBarra;
    /**
     * Oxygen percentage. It falls below 0 to about -4 before the diver dies, and controlador
     * clamps it to 100 at the top.
     */
    float oxigenio;
    /**
     * Level timer that counts down from 100; reaching 0 raises the level.
     */
    float dificuldade;

    // inicio do jogo
    boolean inicioJogo = false;
    /**
     * Centered bottom text: intro captions, the score, or GAME OVER.
     */
    String txt;

    // imagens
    PImage mergulhador01E;
    PImage mergulhador01D;
    PImage mergulhador02E;
    PImage mergulhador02D;
    PImage mergulhador03E;
    PImage mergulhador03D;
    // posicao x/y mergulhador
    int xMergu;
    int yMergu;
    // velocidade mergulhador
    int vMergu;
    /**
     * Facing direction, which picks the sprite and the side the harpoon leaves from.
     */
    boolean merguDireita = false;
    // arpao do mergulhador
    int xArpao;
    /**
     * The last shot position stays in these fields after the shot ends; a hit moves xArpao to -50
     * so later collision tests miss.
     */
    int yArpao;
    int vArpao;
    boolean tiroArpao = false;

    // imagens
    PImage lancha01E;
    PImage lancha01D;
    PImage lancha02E;
    PImage lancha02D;
    // posicao x/y lancha
    int xLancha;
    int yLancha;
    // velocidade lancha
    int vLancha;
    boolean lanchaDireita = false;
    // magnet da lancha
    int xMag;
    int yMag;
    /**
     * Frame counter for the boat's line cycle.
     */
    int tempMag = 0;
    /**
     * The line shows while tempMag is above this and at most 100. Each level adds 5, so the window
     * shrinks from 20 frames to 15, and at 100 the line never opens.
     */
    int tempWichMag;
    /**
     * True while the line is down and the diver can take oxygen.
     */
    boolean magLanch = false;

    // imagens
    PImage tuba01E;
    PImage tuba01D;
    PImage tuba02E;
    PImage tuba02D;
    PImage tubaMerguD;
    PImage tubaMerguE;
    // posicao x/y tubarao
    int xTuba;
    int yTuba;
    // velocidade tubarao
    int vTuba;
    /**
     * Speed added to the shark at every wall turn; each level adds 5 to it.
     */
    int addVTuba;
    boolean tubaDireita = false;
    /**
     * Set when the shark reaches the diver's depth. It freezes oxygen and input, hides the diver
     * and ends the life at the shark's next wall.
     */
    boolean tubaWins = false;

    // imagens
    PImage polvo;
    // tesouros
    PImage tesouro1;
    PImage tesouro2;
    PImage tesouro3;
    // funcao carregar imagens.
    public void carregarImagens() {
        // CENTER mode treats every image x,y as the sprite's center, so the 50 px edge limits used
        // for 100 px sprites keep them on screen.
        imageMode(CENTER);
        mergulhador01E = loadImage("codigo/namethisgame/mergulhador01E.png");
        mergulhador01D = loadImage("codigo/namethisgame/mergulhador01D.png");
        mergulhador02E = loadImage("codigo/namethisgame/mergulhador02E.png");
        mergulhador02D = loadImage("codigo/namethisgame/mergulhador02D.png");
        mergulhador03E = loadImage("codigo/namethisgame/mergulhador03E.png");
        mergulhador03D = loadImage("codigo/namethisgame/mergulhador03D.png");

        lancha01E = loadImage("codigo/namethisgame/lancha01E.png");
        lancha01D = loadImage("codigo/namethisgame/lancha01D.png");
        lancha02E = loadImage("codigo/namethisgame/lancha02E.png");
        lancha02D = loadImage("codigo/namethisgame/lancha02D.png");

        polvo = loadImage("codigo/namethisgame/polvo.png");

        tuba01E = loadImage("codigo/namethisgame/tubarao01E.png");
        tuba01D = loadImage("codigo/namethisgame/tubarao01D.png");
        tuba02E = loadImage("codigo/namethisgame/tubarao02E.png");
        tuba02D = loadImage("codigo/namethisgame/tubarao02D.png");
        tubaMerguE = loadImage("codigo/namethisgame/tubamerguE.png");
        tubaMerguD = loadImage("codigo/namethisgame/tubamerguD.png");

        tesouro1 = loadImage("codigo/namethisgame/tesouro01.png");
        tesouro2 = loadImage("codigo/namethisgame/tesouro02.png");
        tesouro3 = loadImage("codigo/namethisgame/tesouro03.png");
        // audios

        if(this.javascript == null) {
          // Loaded only when no JavaScript binding exists, which is why every play site checks the
          // binding first.
          intro = new SoundFile(this, "introducao.mp3");
          tiro = new SoundFile(this, "tiro.mp3");
          oxi = new SoundFile(this, "oxigenio.mp3");
          tubarao = new SoundFile(this, "tubaraomorto.mp3");
          tent = new SoundFile(this, "tentaculo.mp3");
          gameover = new SoundFile(this, "gameover.mp3");
          nivel = new SoundFile(this, "nivel.mp3");
          faltaoxi = new SoundFile(this, "faltaoxigenio.mp3");
        }
        
    }
    // controla fundo da fase
    public void cenario() {
        // areia
        fill(255, 236, 79);
        // Sand strip along the top, 58 px tall.
        rect(0, 0, width, height / 10);
        image(polvo, width / 2, height * 2 / 9, 550, 125);
        // agua
        fill(35, 228, 235);
        // The bottom band starts at y 464 and holds the bars, the lives and the text.
        rect(0, height * 4 / 5, width, height / 5);
        // vidas
        switch (vidas) {
            // One treasure image for 1, 2 or 3 lives; 0 lives draws none.
            case 1:
                image(tesouro1, width / 2, height - 125, 80, 20);
                break;
            case 2:
                image(tesouro2, width / 2, height - 125, 80, 20);
                break;
            case 3:
                image(tesouro3, width / 2, height - 125, 80, 20);
                break;
        }
        // dificuldade
        float barraDif = widthBarra * dificuldade / 100;
        fill(0, 225, 42);
        rect(width / 2 - (barraDif / 2), 471, barraDif, 15);
        // oxigenio
        if (oxigenio > 0) {
            float barraOxi = widthBarra * oxigenio / 100;
            fill(239, 195, 42);
            rect(width / 2 - (barraOxi / 2), height * 11 / 13, barraOxi, 50);
        } else if ((oxigenio < -1 && oxigenio > -1.5f) || (oxigenio < -2.5f && oxigenio > -3)) {
            
            // Once oxygen is gone, the full bar flashes with a warning sound in two short windows.
            // At 0.2 per frame, these are about -1.2 to -1.4 and -2.6 to -2.8, roughly two frames
            // each.
            if(this.javascript != null) {
              this.javascript.playSoundFaltaOxi();
            } else {
              faltaoxi.play();
              faltaoxi.amp(0.25f);
            }
            
            fill(239, 195, 42);
            rect(width / 2 - (widthBarra / 2), height * 11 / 13, widthBarra, 50);
        } else if (oxigenio < -4) {
            // Below -4, about 21 frames after oxygen runs out, the diver dies and oxygen restarts
            // full.
            morteMergulhador();
            oxigenio = 100;
        }
        // textos
        fill(255);
        textSize(40);
        // Text x is half the screen minus half the measured text width, which centers it.
        text(txt, width / 2 - (textWidth(txt) / 2), height * 11 / 12);
        textSize(20);
        text("Recorde : " + recorde, width / 15, height - 5);
    }

    public void tintaPolvoFundo() {
        fill(0);
        // Black band from y 386 that grows with tintaPolvo up to 82 px, as height / 7 is 82.
        rect(0, height * 8 / 12, width, (height / 7) * tintaPolvo);
    }

    public void controlador() {
        // controla oxigenio e dificuldade
        if (vidas > 0 && !inicioJogo && !tubaWins && !toqueFundo) {
            // At 10 fps, full oxygen lasts about 500 frames (50 s) and a level about 2000 frames
            // (200 s). Both freeze during the intro, a shark win and the octopus reaching the
            // bottom.
            oxigenio -= 0.200f;
            dificuldade -= 0.050f;
            // The boat line adds 2 per frame, which could push oxygen past the bar width.
            if (oxigenio > 100) {
                oxigenio = 100;
            }

            // Level up: the shark accelerates harder, the line window shrinks, and oxygen and the
            // level timer refill.
            if (dificuldade <= 0) {
                if(this.javascript != null) {
                  this.javascript.playSoundNivel();
                } else {
                  nivel.play();
                  nivel.amp(0.25f);
                }

                addVTuba+=5;
                tempWichMag+=5;
                oxigenio = 100;
                dificuldade = 100;
            }
        }
        // controle tempo
        if (!inicioJogo || vidas <= 0) {
            // temp keeps running after the last life so the game-over countdown set below can
            // climb back above 0.
            temp++;
        } else {
            // texto da tela de apresentação
            tempAnim++;
            // tempAnim is 1 only in the first intro frame, so the intro sound plays once per
            // intro.
            if (tempAnim == 1) {
                if(this.javascript != null) {
                  this.javascript.playSoundIntro();
                } else {
                  intro.play();
                  intro.amp(0.25f);
                }
            }
            // Each caption shows for 20 frames, about 2 seconds, before the sketch waits for any
            // key.
            if (tempAnim < 20) {
                txt = "COPYRIGHT 1982";
            } else if (tempAnim < 40) {
                txt = "U.S. GAMES";
            } else {
                txt = "GAME |";
                // Any key starts play. The score branch below then replaces txt in the same frame.
                if (keyPressed) {
                    tempAnim = 0;
                    inicioJogo = false;
                }
            }

        }
        // pontuacao e fim de jogo
        if (!inicioJogo) {
            // During play the bottom text is the score.
            txt = this.ponto + "";
            // With no lives left, this sets temp to -40 and returns to the intro state. Because
            // vidas is still 0, temp keeps counting, and GAME OVER stays on screen for 41 frames
            // until temp reaches 1.
            if (vidas <= 0) {

                if(this.javascript != null) {
                  this.javascript.playSoundGameover();
                } else {
                  gameover.play();
                  gameover.amp(0.25f);
                }

                txt = "GAME OVER";
                temp = -40;
                inicioJogo = true;
                oxigenio = 100;
                dificuldade = 100;
            }
        }
        // iniciar o jogo
        if (inicioJogo && temp > 0) {
            // iniciar variaveis
            xMergu = width / 2;
            // Runs every frame while in the intro with temp above 0. After a game over this first
            // refills lives, which lets the intro captions replay from tempAnim 0.
            yMergu = height * 8 / 11;
            vidas = 3;
            ponto = 0;

            addVTuba = 8;
            tempWichMag = 80;
        }
        // recorde
        if (recorde < ponto) {
            // Tracks the best score across games, since ponto is reset but recorde is not.
            recorde = ponto;
        }
    }

    public void lancha() {
        // animação da lancha
        switch ((temp + tempAnim) % 2) {
            case 0:
                if (lanchaDireita) {
                    image(lancha01D, xLancha, yLancha, 100, 50);
                } else {
                    image(lancha01E, xLancha, yLancha, 100, 50);
                }
                break;
            case 1:
            // temp is negative during the game-over countdown, and Java's % then yields -1.
            case -1:
                if (lanchaDireita) {
                    image(lancha02D, xLancha, yLancha, 100, 50);
                } else {
                    image(lancha02E, xLancha, yLancha, 100, 50);
                }
                break;
        }
        // Fix para não ficar fora da tela
        if (xLancha >= width - 50) {
            // Turn at the edges before moving; at 15 px per step the boat goes back inside in the
            // same frame.
            lanchaDireita = false;
        } else if (xLancha <= 50) {
            lanchaDireita = true;
        }
        // movimento
        if (lanchaDireita) {
            xLancha += vLancha;
        } else {
            xLancha -= vLancha;
        }
        // magnet
        if (tempMag > 100) {
            // At 101 the cycle restarts. From 81 to 100 the line is down and drawn from the boat
            // to the diver's depth.
            tempMag = 0;
            magLanch = false;
        } else if (tempMag > tempWichMag) {
            magLanch = true;
            rect(xLancha, yLancha + 15, 3, yMergu - yLancha);
        }
        // tempo para cada ativação do magnet
        if (!inicioJogo && vidas > 0) {
            // Outside play the counter is held at 0, so the first line comes 81 frames into a
            // game.
            tempMag++;
        } else {
            tempMag = 0;
            magLanch = false;
        }

    }

    public void mergulhador() {
        // se o jogador estiver vivo
        if (vidas > 0 && !inicioJogo && !tubaWins && !toqueFundo) {
            // animação do mergulhador
            switch (temp % 3) {
                // Three-frame swim cycle keyed to temp.
                case 0:
                    if (merguDireita) {
                        image(mergulhador01D, xMergu, yMergu, 100, 50);
                    } else {
                        image(mergulhador01E, xMergu, yMergu, 100, 50);
                    }
                    break;
                case 1:
                    if (merguDireita) {
                        image(mergulhador02D, xMergu, yMergu, 100, 50);
                    } else {
                        image(mergulhador02E, xMergu, yMergu, 100, 50);
                    }
                    break;
                case 2:
                    if (merguDireita) {
                        image(mergulhador03D, xMergu, yMergu, 100, 50);
                    } else {
                        image(mergulhador03E, xMergu, yMergu, 100, 50);
                    }
                    break;
            }
            // movimentação do mergulhador
            if (keyPressed) {
                // Only one key is read per frame; keyCode 0 fires, and a shot is ignored while one
                // is in flight.
                switch (keyCode) {
                    // movimento para esquerda
                    case LEFT:
                        merguDireita = false;
                        // Fix para não ficar fora da tela
                        if (xMergu > 50) {
                            // The limit is tested before the 20 px step, so from the start at 360
                            // the diver stops at x 40 on the left and at 680 on the right.
                            xMergu -= vMergu;
                        }
                        break;
                    // movimento para direita
                    case RIGHT:
                        merguDireita = true;
                        // Fix para não ficar fora da tela
                        if (xMergu < width - 50) {
                            xMergu += vMergu;
                        }
                        break;
                    // disparo do arpao
                    case 0:
                        if (!tiroArpao) {
                            if (merguDireita) {
                                // The harpoon starts 44 px ahead of the diver's center on the
                                // facing side and 20 px above it.
                                xArpao = xMergu + 44;
                            } else {
                                xArpao = xMergu - 44;
                            }
                            yArpao = yMergu - 20;
                            tiroArpao = true;
                        }
                        break;
                }
            }

            // logica do magnet
            if (xLancha > xMergu - 50 && xLancha < xMergu + 50 && magLanch) {
                // The boat must be within 50 px of the diver while the line is down. Each such
                // frame plays the sound and gives 2 oxygen and 10 points, so a full 20-frame
                // window yields 200 points.
                if(this.javascript != null) {
                  this.javascript.playSoundOxi();
                } else {
                  oxi.play();
                  oxi.amp(0.25f);
                }
                oxigenio += 2;
                ponto += 10;
            }

        } else if (inicioJogo) {
            // animação do mergulhador
            switch ((temp + tempAnim) % 3) {
                // The intro always shows the left-facing diver. The negative cases cover temp
                // below 0 during the game-over countdown.
                case 0:
                    image(mergulhador01E, xMergu, yMergu, 100, 50);
                    break;
                case 1:
                case -1:
                    image(mergulhador02E, xMergu, yMergu, 100, 50);
                    break;
                case 2:
                case -2:
                    image(mergulhador03E, xMergu, yMergu, 100, 50);
                    break;
            }
        }
    }
    // esta funcao "mata" o jogador :(
    public void morteMergulhador() {
        // Costs one life and clears the shark and the octopus. Game over itself is detected by
        // controlador in the next frame.
        oxigenio = 100;
        vidas--;
        xMergu = width / 2;
        yMergu = height * 8 / 11;
        tubaWins = false;
        tubaReinicio();
        reiniciarPolvo();
    }

    /**
     * Tentacle i's segment j is row i * 12 + j of tentaculos. These counts are declared before
     * that array because field initializers run in textual order and size it from them.
     */
    int quantTentaculos = 8;
    int tamanhoTentaculos = 12;
    /**
     * Scratch first-row index used by polvoGigante; criarNovo declares its own local of the same
     * name.
     */
    int primeiroT;
    /**
     * Ink level, from 0 up to 1, while the octopus has reached the bottom.
     */
    float tintaPolvo = 0;
    boolean toqueFundo = false;


    /**
     * Start x of each tentacle's head, one per tentacle. The first and last entries (100 and 604)
     * also bound where a head may drift.
     */
    int[] initPosiPolvo = {100, 154, 244, 316, 406, 460, 550, 604};
    // X, Y, X anterior, existe(1), ponta(1)
    int[][] tentaculos = new int[tamanhoTentaculos * quantTentaculos][6];

    /**
     * Grows a segment every 8 frames and moves the tentacles every 6, draws them, handles the ink
     * phase and tests the harpoon against each tip. Its segments always form a prefix from the
     * head, and only the last one is marked as the tip.
     */
    public void polvoGigante() {
        if (!inicioJogo && vidas > 0) {
            // criar novo tentaculo
            if (temp % 8 == 0) {
                // temp % 8 == 0 also holds at temp 0, so a segment can appear in the first frame
                // of play.
                criarNovo();
            }
            // movimentar todos os tentaculos
            if (temp % 6 == 0) {
                for (int i = 0; i < quantTentaculos; i++) {
                    primeiroT = i * tamanhoTentaculos;
                    // mover tentaculo ja existente
                    if (tentaculos[primeiroT][3] == 1) {
                        // 1-2 direita ; 3-4 esquerda
                        int movimento = (int) random(1, 5);
                        // Se o tentaculo passar do limite colocado pelos vertices
                        // de movimento dele, ele volta a ir para o
                        // lado correspondente.
                        if (tentaculos[primeiroT][0] < initPosiPolvo[0]) {
                            // random(1, 5) truncates to 1 to 4, giving an even left or right
                            // choice unless the head is outside the 100 to 604 range, in which
                            // case it is pushed back in.
                            movimento = 1;
                        }
                        if (tentaculos[primeiroT][0] > initPosiPolvo[7]) {
                            movimento = 3;
                        }
                        // TENTACULO - PRIMEIROVERTICE
                        // salvar ultima posicao x, sera usado pro 2
                        tentaculos[primeiroT][2] = tentaculos[primeiroT][0];
                        // realizar movimento...
                        switch (movimento) {
                            // The head steps 18 px, one segment width plus a 1 px gap.
                            case 1:
                            case 2:
                                tentaculos[primeiroT][0] += 18;
                                break;
                            default:
                                tentaculos[primeiroT][0] -= 18;
                                break;
                        }
                        // cada vertice segue a posicao anterior do vertice de cima
                        for (int j = 0; j < tamanhoTentaculos; j++) {
                            // Ascending j matters. Each segment's old x is saved in column 2
                            // before the next one copies it, so the chain trails the head one step
                            // per segment. For example, with all segments at 244, a right move
                            // puts the head at 262; on the next right move the head goes to 280
                            // and segment 1 to 262.
                            int x = j + primeiroT;

                            if (tentaculos[x][3] == 1) {
                                // TENTACULO - (i+1)VERTICE
                                // nao ser o ultimo
                                if (j < tamanhoTentaculos - 1) {
                                    // alguem existe la
                                    if (tentaculos[x + 1][3] == 1) {
                                        tentaculos[x + 1][2] = tentaculos[x + 1][0];
                                        tentaculos[x + 1][0] = tentaculos[x][2];
                                    }
                                }
                                // atualizar y
                                tentaculos[x][1] = height * 2 / 9 + 49 + 18 * j;
                            }
                        }
                    }
                }
                println();
            }
            // desenhar todos os tentaculos
            fill(0);
            // Black 17 px squares drawn from their top-left corner.
            for (int i = 0; i < tamanhoTentaculos * quantTentaculos; i++) {
                if (tentaculos[i][3] == 1) {
                    rect(tentaculos[i][0], tentaculos[i][1], 17, 17);
                }
            }
            // fica na tela crescendo :(
            if (toqueFundo) {
                // falta de oxigenio sound
                if(this.javascript != null) {
                  this.javascript.playSoundFaltaOxi();
                } else {
                  faltaoxi.play();
                  faltaoxi.amp(0.25f);
                }
                // At 0.05 per frame the ink fills in 20 frames, about 2 seconds, and then the
                // diver dies.
                tintaPolvo += 0.05f;
                if (tintaPolvo >= 1) {
                    morteMergulhador();
                    toqueFundo = false;
                }
            }
            // colisao com arpao
            for (int i = 0; i < quantTentaculos; i++) {
                primeiroT = i * tamanhoTentaculos;
                for (int j = 0; j < tamanhoTentaculos; j++) {
                    int x = j + primeiroT;

                    // Only the tip can be hit. The hit box spans 17 px right of the tip's x and 17
                    // px above and below its y.
                    if (tentaculos[x][4] == 1) {
                        if (xArpao >= tentaculos[x][0] && xArpao < tentaculos[x][0] + 17 && yArpao > tentaculos[x][1] - 17 &&
                                yArpao < tentaculos[x][1] + 17) {
                            // tentaculo morre sound
                            if(this.javascript != null) {
                              this.javascript.playSoundTentaculo();
                            } else {
                              tent.play();
                              tent.amp(0.25f);
                            }

                            // The hit removes the whole tentacle and scores 50.
                            morteTentaculo(i);
                        }
                    }
                }
            }
        }
    }
    // criar novos tentaculos
    public void criarNovo() {
        // sortear tentaculo
        int novoTentaculo = (int) random(0, quantTentaculos);
        // primeiro vertice do tentaculo
        int primeiroT = novoTentaculo * tamanhoTentaculos;
        // validar se existe um lugar vago para o tentaculo
        for (int j = 0; j < tamanhoTentaculos; j++) {
            // Adds one segment to a random tentacle in its first empty slot; if all 12 slots are
            // filled, nothing is added.
            int x = j + primeiroT;
            if (tentaculos[x][3] != 1) {
                // existe
                tentaculos[x][3] = 1;
                // se for o primeiro, comeca na posicao inicial do tentaculo
                if (x == primeiroT) {
                    // A new head starts at its tentacle's fixed x and is the tip. Rows sit at 177
                    // + 18 * j px, as height * 2 / 9 is 128, so the last segment sits at 375.
                    tentaculos[x][0] = initPosiPolvo[novoTentaculo];
                    tentaculos[x][1] = height * 2 / 9 + 49 + 18 * j;

                    tentaculos[x][4] = 1;
                } else {
                    // os demais vertices comecam no x do vertice anterior
                    tentaculos[x][0] = tentaculos[x - 1][0];
                    tentaculos[x][1] = height * 2 / 9 + 49 + 18 * j;

                    // anterior deixa de ser ultimo
                    tentaculos[x - 1][4] = 0;
                    // esse e o ultimo
                    tentaculos[x][4] = 1;

                    // esse é o ultimo e chegou no fundo
                    if (j == tamanhoTentaculos - 1) {
                        // The twelfth segment means the tentacle has reached the bottom, which
                        // starts the ink phase.
                        toqueFundo = true;
                    }
                }

                // sair do loop
                break;
            }
        }
    }
    // reinicia o polvo
    public void reiniciarPolvo() {
        // Clearing the exist and tip flags is enough, since positions are rewritten when segments
        // are recreated.
        for (int i = 0; i < tamanhoTentaculos * quantTentaculos; i++) {
            tentaculos[i][3] = 0;
            tentaculos[i][4] = 0;
        }
        tintaPolvo = 0;
    }
    // mata tentaculo atingido pelo arpao
    public void morteTentaculo(int i) {
        // Empties every slot of tentacle i, so criarNovo regrows it from its head.
        int primeiro = i * tamanhoTentaculos;
        for (int j = 0; j < tamanhoTentaculos; j++) {
            int x = j + primeiro;
            tentaculos[x][3] = 0;
            tentaculos[x][4] = 0;
        }
        ponto += 50;
        // The harpoon is moved off screen so its stale position can't hit again.
        xArpao = -50;
        tiroArpao = false;
    }
    // animação e movimentacao do tubarao
    public void tubarao() {
        // After a win the shark carries the diver, drawn larger at 110x90.
        if (tubaWins) {
            if (tubaDireita) {
                image(tubaMerguD, xTuba, yTuba, 110, 90);
            } else {
                image(tubaMerguE, xTuba, yTuba, 110, 90);
            }
        } else {
            // animação tubarao
            switch ((temp + tempAnim) % 2) {
                case 0:
                    if (tubaDireita) {
                        image(tuba01D, xTuba, yTuba, 100, 50);
                    } else {
                        image(tuba01E, xTuba, yTuba, 100, 50);
                    }
                    break;
                case 1:
                case -1:
                    if (tubaDireita) {
                        image(tuba02D, xTuba, yTuba, 100, 50);
                    } else {
                        image(tuba02E, xTuba, yTuba, 100, 50);
                    }
                    break;
            }

        }
        // Fix para não ficar fora da tela
        if (xTuba >= width - 50) {
            // At each wall the shark turns, drops 25 px and gains addVTuba speed, but only during
            // play. For example, from 8 px per frame it goes to 16, then 24.
            tubaDireita = false;
            if (!inicioJogo) {
                yTuba += 25;
                vTuba += addVTuba;
            }
            // ganhou skiss skiss
            if (tubaWins) {
                // A shark carrying the diver ends the life when it reaches a wall.
                morteMergulhador();
            }

        } else if (xTuba <= 50) {
            tubaDireita = true;
            if (!inicioJogo) {
                yTuba += 25;
                vTuba += addVTuba;
            }
            if (tubaWins) {
                morteMergulhador();
            }
        }
        // movimento

        if (tubaDireita) {
            // The shark moves every frame, including the intro, where it only bounces.
            xTuba += vTuba;
        } else {
            xTuba -= vTuba;
        }
        // colisao com arpao
        if (xArpao > xTuba - 50 && xArpao < xTuba + 50 && yArpao > yTuba - 25 &&
                yArpao < yTuba + 25) {
            // tubarao morto sound
            if(this.javascript != null) {
              // The hit box is 50 px either side of the shark and 25 px above and below it.
              this.javascript.playSoundTubarao();
            } else {
              tubarao.play();
              tubarao.amp(0.25f);
            }

            // A hit sends the shark back to the top lane at its starting speed and scores 100.
            tubaReinicio();

            ponto += 100;

            xArpao = -50;
            tiroArpao = false;
        }


        // Starting at y 85 and dropping 25 per wall, the shark reaches 410, past 396 (the diver's
        // depth minus 25), on its 13th turn. This check repeats every frame, so the warning sound
        // plays until the shark is reset.
        if (yTuba >= yMergu - 25) {
            tubaWins = true;
            if(this.javascript != null) {
              this.javascript.playSoundFaltaOxi();
            } else {
              faltaoxi.play();
              faltaoxi.amp(0.25f);
            }
        }

    }
    // reiniciar tubarao
    public void tubaReinicio() {
        // Top lane at the right edge, heading left at 8 px per frame.
        xTuba = width - 100;
        vTuba = 8;
        yTuba = height/10+27;
        tubaDireita = false;
    }

    /**
     * Processing requires size() to be called from settings() when the sketch runs as a plain Java
     * class.
     */
    public void settings() { size(720, 580); }

    static public void main(String[] passedArgs) {
        // PApplet.main starts the sketch by class name; any extra arguments are appended after it.
        String[] appletArgs = new String[] { "namethisgame2" };
        if (passedArgs != null) {
            PApplet.main(concat(appletArgs, passedArgs));
        } else {
            PApplet.main(appletArgs);
        }
    }
}
