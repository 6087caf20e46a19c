package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Plays one sound resource through MMAPI, looped until stop: the theft alarm. load, setType and
 * setVolume only take their values; start makes the player from them.
 */
public class AlarmPlayer {
    private static AlarmPlayer instance;

    private String path;
    private String type;
    private int volume = 100;
    private Player player;

    private AlarmPlayer() {
    }

    public static synchronized AlarmPlayer getInstance() {
        if (instance == null) {
            instance = new AlarmPlayer();
        }
        return instance;
    }

    /**
     * The resource path, e.g. "/policearrive.wav".
     */
    public void load(String path) {
        this.path = path;
    }

    /**
     * The MIME type given to Manager.createPlayer, e.g. "audio/x-wav".
     */
    public void setType(String mime) {
        this.type = mime;
    }

    /**
     * 0 to 100, as VolumeControl.setLevel.
     */
    public void setVolume(int level) {
        this.volume = level;
    }

    /**
     * Any sound still playing is stopped first, so a second alarm does not leave the first one
     * looping where stop cannot reach it. A player without a VolumeControl plays at its own level.
     */
    public void start() throws Exception {
        stop();
        InputStream in = getClass().getResourceAsStream(path);
        player = Manager.createPlayer(in, type);
        player.realize();
        player.prefetch();
        VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
        if (vc != null) {
            vc.setLevel(volume);
        }
        // -1 repeats until stopped.
        player.setLoopCount(-1);
        player.start();
    }

    /**
     * Stops and closes the player. Safe when nothing plays; never throws, since the caller has no
     * try around it.
     */
    public void stop() {
        if (player == null) {
            return;
        }
        try {
            player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            player.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        player = null;
    }
}
