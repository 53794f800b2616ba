/*
 * Backs VersionedParcel with an Android Parcel, storing each field as a block made of an int
 * length, an int field id and the payload. When writing, setOutputField opens a block with a
 * placeholder length and closeField later patches in the real size. When reading, readField hops
 * from header to header using those lengths until it reaches the wanted id. Primitive reads and
 * writes go straight to the parcel, so reads must follow the write order within a block.
 * Sub-parcels share the parcel and method caches and cover one nested block.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

public final class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Exclusive limit for readField; blocks at or past this offset are not scanned.
     */
    public final int endPosition;
    public final Parcel parcel;
    /**
     * Maps each written field id to the parcel offset where its block header begins.
     */
    public final SparseIntArray positions;
    public final String prefix;
    /**
     * Offset of the next unread block header; it advances by whole block lengths.
     */
    public int readPosition;
    public final int startPosition;
    /**
     * Id of the block being written. It stays -1 until setOutputField runs, which keeps closeField
     * a no-op.
     */
    public int currentKey;
    /**
     * Id from the last header that readField read; -1 before any header is read.
     */
    public int blockKey;

    @Override
    public final ParcelVersionedParcel createSubParcel() {
        Parcel input = this.parcel;
        int dataPosition = input.dataPosition();
        int position = this.readPosition;
        // If readField has read no header yet, the sub-parcel runs to this parcel's end. Otherwise
        // it ends at readPosition, which already points past the current block, so nested reads
        // stay inside that block. Its prefix grows by two spaces.
        return new ParcelVersionedParcel(input, dataPosition, position == this.startPosition ? this.endPosition : position, this.prefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    public ParcelVersionedParcel(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> mParcelizerCache) {
        super(readCache, writeCache, mParcelizerCache);
        this.positions = new SparseIntArray();
        this.currentKey = -1;
        this.blockKey = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        Parcel parcel = this.parcel;
        int length = parcel.readInt();
        // A negative length is the -1 that writeByteArray stores for null.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Skips forward block by block until the block of the given field is reached or passed.
    @Override
    public final boolean readField(int fieldId) {
        while (true) {
            int position = this.readPosition;
            int end = this.endPosition;
            if (position >= end) {
                // At the end of the range, the last header read may still be the wanted one.
                return this.blockKey == fieldId;
            }
            int key = this.blockKey;
            if (key == fieldId) {
                return true;
            }
            // Stops once the current id's decimal text sorts after the wanted id's. For example, 5
            // against 40 stops, since "5" compares greater than "40".
            if (String.valueOf(key).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            int blockStart = this.readPosition;
            Parcel parcel = this.parcel;
            // Jumps to the header, reads its length and id, and leaves the parcel at the payload.
            // Because the length counts the 8-byte header, readPosition lands on the next header;
            // a block at 40 with length 20 puts the next header at 60.
            parcel.setDataPosition(blockStart);
            int blockLength = parcel.readInt();
            this.blockKey = parcel.readInt();
            this.readPosition += blockLength;
        }
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // Parcelables and bundles are loaded through this class's class loader.
        ClassLoader classLoader = ParcelVersionedParcel.class.getClassLoader();
        return this.parcel.readParcelable(classLoader);
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void setOutputField(int parcelableId) {
        // The previous block is closed first, so its length is patched before a new block starts.
        closeField();
        this.currentKey = parcelableId;
        this.positions.put(parcelableId, this.parcel.dataPosition());
        // Placeholder length, overwritten by closeField once the block's size is known.
        writeInt(0);
        writeInt(parcelableId);
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] value) {
        Parcel parcel = this.parcel;
        if (value != null) {
            parcel.writeInt(value.length);
            parcel.writeByteArray(value);
            return;
        }
        parcel.writeInt(-1);
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable val) {
        this.parcel.writeParcelable(val, 0);
    }

    @Override
    public final void writeString(String val) {
        this.parcel.writeString(val);
    }

    // Writes the length of the open block into the placeholder at its start.
    @Override
    public final void closeField() {
        int key = this.currentKey;
        if (key >= 0) {
            // For example, a block opened at 40 with 12 payload bytes ends at 60, so 20 is written
            // at 40, counting the 8-byte header. The position is then restored so further writes
            // continue at the end.
            int blockStart = this.positions.get(key);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(blockStart);
            parcel.writeInt(dataPosition - blockStart);
            parcel.setDataPosition(dataPosition);
        }
    }

    public ParcelVersionedParcel(Parcel parcel) {
        // Covers the parcel from its current position to its data size, with an empty prefix and
        // fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    @Override
    public final void writeByteArray(byte[] value, int offset, int length) {
        Parcel parcel = this.parcel;
        if (value != null) {
            parcel.writeInt(length);
            parcel.writeByteArray(value, offset, length);
            return;
        }
        parcel.writeInt(-1);
    }

    @Override
    public final void writeLong(long value) {
        this.parcel.writeLong(value);
    }

    @Override
    public final void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }

    @Override
    public final void writeDouble(double value) {
        this.parcel.writeDouble(value);
    }

    @Override
    public final void writeStrongBinder(IBinder value) {
        this.parcel.writeStrongBinder(value);
    }

    @Override
    public final void writeStrongInterface(IInterface value) {
        this.parcel.writeStrongInterface(value);
    }

    @Override
    public final void writeBundle(Bundle value) {
        this.parcel.writeBundle(value);
    }

    @Override
    public final long readLong() {
        return this.parcel.readLong();
    }

    @Override
    public final float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    public final double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    public final IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    public final Bundle readBundle() {
        return this.parcel.readBundle(ParcelVersionedParcel.class.getClassLoader());
    }
}
