// Stands in for the Processing Sound library's SoundFile, which no registry serves here: it decodes
// an MP3 with mp3spi and plays it through a Java Sound Clip, with only the members the sketch calls.
package processing.sound;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import processing.core.PApplet;

public class SoundFile {
    private final Clip clip;

    public SoundFile(PApplet parent, String path) {
        try (InputStream in = parent.createInput(path)) {
            if (in == null) {
                throw new IOException("not found");
            }
            AudioInputStream mp3 = AudioSystem.getAudioInputStream(new BufferedInputStream(in));
            AudioFormat source = mp3.getFormat();
            AudioFormat pcm = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, source.getSampleRate(), 16,
                    source.getChannels(), source.getChannels() * 2, source.getSampleRate(), false);
            clip = AudioSystem.getClip();
            clip.open(AudioSystem.getAudioInputStream(pcm, mp3));
        } catch (IOException | UnsupportedAudioFileException | LineUnavailableException e) {
            throw new RuntimeException("SoundFile cannot load " + path, e);
        }
    }

    public void play() {
        clip.stop();
        clip.setFramePosition(0);
        clip.start();
    }

    public void amp(float amp) {
        FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
        // An amp of 0 gives negative infinity decibels, which the clamp below turns into the gain
        // control's minimum, so this stub only turns the clip down to that floor, while the
        // Processing Sound library scales the samples by the amplitude and is silent at 0.
        float decibels = (float) (20 * Math.log10(amp));
        gain.setValue(Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), decibels)));
    }
}
