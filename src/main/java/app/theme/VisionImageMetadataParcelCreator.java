/*
 * Parcelable creator that rebuilds a VisionImageMetadataParcel from a safe-parcel-encoded Parcel.
 * It reads the object header to find where the object ends, then loops over field headers up to
 * that point. Fields 1, 2, 3 and 5 are read as ints and field 4 as a long, while any other id is
 * skipped. Finally it checks that reading stopped exactly at the end of the object.
 */
package app.theme;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;

public final class VisionImageMetadataParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // Any field missing from the parcel keeps its 0 default.
        long j = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                // Unknown ids are skipped rather than rejected, so extra fields do
                                // not break reading.
                                SafeParcelReader.skipUnknownField(parcel, readHeader);
                            } else {
                                i4 = SafeParcelReader.readInt(parcel, readHeader);
                            }
                        } else {
                            j = SafeParcelReader.readLong(parcel, readHeader);
                        }
                    } else {
                        i3 = SafeParcelReader.readInt(parcel, readHeader);
                    }
                } else {
                    i2 = SafeParcelReader.readInt(parcel, readHeader);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        // Fails if the reads ended anywhere other than the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments follow field order 1, 2, 3, 4, 5, so the long from field 4 comes fourth while
        // field 5's int comes last.
        return new VisionImageMetadataParcel(i, i2, i3, j, i4);
    }

    @Override
    public final Object[] newArray(int i) {
        // Used by Parcel when it reads typed arrays of this Parcelable.
        return new VisionImageMetadataParcel[i];
    }
}
