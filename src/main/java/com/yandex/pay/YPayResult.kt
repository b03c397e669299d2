/*
 * Models the outcome of a payment as one of three Parcelable cases: Success with an order id,
 * Failure with a message, or the Cancelled singleton. Success and Failure write their optional
 * Metadata as a 0/1 presence int followed, when 1, by the metadata's fields. Each creator reads
 * the flag first to decide whether Metadata follows. Because a Parcel holds no field names, every
 * creator must read in exactly the order its writeToParcel writes. YPayContract reads these
 * results out of the result Intent.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when over YPayResult can be exhaustive with these three cases.
 */
public sealed interface YPayResult : Parcelable {

    public class Success(
        public val orderId: OrderId,
        public val metadata: Metadata?,
    ) : YPayResult {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (orderId != other.orderId) return false
            if (metadata != other.metadata) return false

            return true
        }

        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + (metadata?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Success(orderId=$orderId, metadata=$metadata)"
        }

        /**
         * Writes OrderId's fields first, then the flag; for example, with metadata null the tail
         * is a single int 0, and with metadata present it is 1 followed by Metadata's fields.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            orderId.writeToParcel(dest, flags)

            if (metadata == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                metadata.writeToParcel(dest, flags)
            }
        }

        public class SuccessCreator : Parcelable.Creator<Success> {

            /**
             * Reads in the same order as writeToParcel: OrderId, then the presence int, where 0
             * means null and any other value means Metadata follows.
             */
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(
                    orderId = OrderId.CREATOR.createFromParcel(parcel),
                    metadata = if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }

        public companion object {

            @JvmField
            public val CREATOR: Parcelable.Creator<Success> = SuccessCreator()
        }
    }

    public class Failure(
        public val errorMsg: String,
        public val metadata: Metadata?,
    ) : YPayResult {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (errorMsg != other.errorMsg) return false
            if (metadata != other.metadata) return false

            return true
        }

        override fun hashCode(): Int {
            var result = errorMsg.hashCode()
            result = 31 * result + (metadata?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Failure(errorMsg=$errorMsg, metadata=$metadata)"
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(errorMsg)

            if (metadata == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                metadata.writeToParcel(dest, flags)
            }
        }

        public class FailureCreator : Parcelable.Creator<Failure> {

            /**
             * errorMsg uses !!, so a null string at that position throws; the metadata flag
             * follows the same 0/1 rule as Success.
             */
            override fun createFromParcel(parcel: Parcel): Failure {
                return Failure(
                    errorMsg = parcel.readString()!!,
                    metadata = if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<Failure?> {
                return arrayOfNulls(size)
            }
        }

        public companion object {

            @JvmField
            public val CREATOR: Parcelable.Creator<Failure> = FailureCreator()
        }
    }

    public object Cancelled : YPayResult {

        override fun describeContents(): Int = 0

        /**
         * Writes a single int that CancelledCreator reads and discards, which keeps reads and
         * writes aligned; every read returns this same instance.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        public class CancelledCreator : Parcelable.Creator<Cancelled> {

            override fun createFromParcel(parcel: Parcel): Cancelled {
                parcel.readInt()
                return Cancelled
            }

            override fun newArray(size: Int): Array<Cancelled?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<Cancelled> = CancelledCreator()
    }
}
