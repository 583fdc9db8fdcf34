/*
 * Empty class with no fields or methods, so its type alone carries the meaning.
 */
package com.imooc.lib_audio.mediaplayer.events;

public class AudioPreparedEvent {
}
