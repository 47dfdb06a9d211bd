/*
 * Constant-bitrate position and time mapping built on the superclass, which computes times from
 * bitrate and frame size; this class reports that bitrate as the average and keeps no data end
 * position.
 */
package app.selvovio;

import f4.PendingAdFilter;

public final class ConstantBitrateSelvoVio extends f4.BitrateSelvoVio implements SelvoVio {

    public final int averageBitrate;

    /**
     * Takes bitrate and frame size from the parsed frame header and passes them to the full
     * constructor.
     */
    public ConstantBitrateSelvoVio(long length, long startPosition, PendingAdFilter.FrameHeader header, boolean allowSeeks) {
        this(length, startPosition, header.bitrate, header.frameSize, allowSeeks);
    }

    @Override
    public int getAverageBitrate() {
        return this.averageBitrate;
    }

    @Override
    public long getDataEndPosition() {
        // Always -1, whatever the stream length.
        return -1;
    }

    @Override
    public long getTimeUs(long position) {
        return getTimeUsAtPosition(position);
    }

    public ConstantBitrateSelvoVio(long length, long startPosition, int bitrate, int frameSize, boolean allowSeeks) {
        super(length, startPosition, bitrate, frameSize, allowSeeks);
        this.averageBitrate = bitrate;
    }
}
