// Stand-in for AndEngine GLES1's SoundManager: the engine's sound service; nothing is heard.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
