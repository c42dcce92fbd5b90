/*
 * Rebuilds a QueryState from a Parcel and sizes arrays of it for the Parcelable machinery.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.dns.DnsRecordType;

public final class StateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Arguments are evaluated left to right, so the reads follow writeToParcel's order. An
        // unknown enum name makes valueOf throw.
        return new QueryState(OperationType.valueOf(parcel.readString()), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt(), DnsRecordType.valueOf(parcel.readString()), parcel.readString(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new QueryState[size];
    }
}
