package net.renvanix;

/**
 * A source of subchannels that are referred to with an index.
 */
public interface IndexedSubchannelSource {
    /**
     * Returns the subchannel at the specified index.
     */
    Subchannel getSubchannel(int index);
}
