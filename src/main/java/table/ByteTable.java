/*
 * Reads a field table in a ByteBuffer. A table at position i finds its vtable at i minus the int
 * stored at i; the vtable's first short is its length. For example, if getInt(100) is 12,
 * vtableStart is 88.
 */
package table;

import java.nio.ByteBuffer;

import util.ByteTableCache;

public class ByteTable {
    public ByteBuffer buffer;
    public int vtableLength;

    public int vtableStart;

    public int position;

    public ByteTable() {
        // The shared cache is created on first use
        if (ByteTableCache.instance == null) {
            ByteTableCache.instance = new ByteTableCache();
        }
    }

    public final void init(int i, ByteBuffer b) {
        buffer = b;
        if (b != null) {
            position = i;
            int iVtable = i - b.getInt(i);
            vtableStart = iVtable;
            vtableLength = buffer.getShort(iVtable);
        } else {
            // A null buffer zeroes all fields, so any non-negative index then returns 0.
            position = 0;
            vtableStart = 0;
            vtableLength = 0;
        }
    }

    public final int getFieldOffset(int i) {
        // Indexes at or past vtableLength return 0. For example, with length 8, index 4 reads the
        // short at vtableStart + 4, and index 8 returns 0.
        if (i < vtableLength) {
            return buffer.getShort(vtableStart + i);
        }
        return 0;
    }
}
