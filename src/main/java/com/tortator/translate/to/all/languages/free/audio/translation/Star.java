/*
 * Immutable: all four values are final and are set once by the constructor.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

/**
 * One star of GlowingStarsView: its centre, its size and its phase in the 2000 ms fade cycle.
 */
public final class Star {
    public final float x;
    public final float y;
    public final int size;
    public final int phase;

    public Star(float x, float y, int size, int phase) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.phase = phase;
    }
}
