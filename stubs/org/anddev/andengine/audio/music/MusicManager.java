// Stand-in for AndEngine GLES1's MusicManager: the engine's music service; nothing is heard.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
