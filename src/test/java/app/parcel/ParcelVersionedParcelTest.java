/*
 * Writes one int, one string and one byte array through a ParcelVersionedParcel under field ids 1,
 * 2 and 3, then checks the first field's raw length prefix and reads all three back by id from a
 * second wrapper on the same parcel.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelVersionedParcelTest {
    @Test
    public void roundTripsAnIntAStringAndAByteArray() {
        Parcel parcel = Parcel.obtain();
        ParcelVersionedParcel out = new ParcelVersionedParcel(parcel);
        out.writeInt(42, 1);
        out.writeString("voice", 2);
        out.writeByteArray(new byte[]{1, 2, 3}, 3);
        out.closeField();
        // The int's block is its length, its id and the value: 12 bytes.
        parcel.setDataPosition(0);
        assertEquals(12, parcel.readInt());
        // Reading the length prefix moved the position four bytes in, so the parcel is rewound
        // again before the second wrapper reads from the start.
        parcel.setDataPosition(0);
        ParcelVersionedParcel in = new ParcelVersionedParcel(parcel);
        assertEquals(42, in.readInt(0, 1));
        assertEquals("voice", in.readString(null, 2));
        assertArrayEquals(new byte[]{1, 2, 3}, in.readByteArray(null, 3));
        parcel.recycle();
    }
}
