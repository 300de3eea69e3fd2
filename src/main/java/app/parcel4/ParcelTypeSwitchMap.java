/*
 * Builds, once when the class loads, an int table sized to PaymentMethod.Type.values(). Entries 1
 * to 8 hold their own index, entry 34 holds 9, and every other entry stays 0.
 */
package app.parcel4;

import android.os.Parcelable;

public abstract class ParcelTypeSwitchMap {
	public static final int[] $SwitchMap$parcel$ParcelType;

	// Maps ParcelType ordinals to the case indices of switches over ParcelType.
	static {
		int[] switchMap = new int[com.stripe.android.model.PaymentMethod.Type.values().length];
		try {
			Parcelable.Creator<com.stripe.android.model.PaymentMethod.Type> creator = com.stripe.android.model.PaymentMethod.Type.CREATOR;
			// Each write sits in its own try, so a NoSuchFieldError while linking the CREATOR
			// reference skips only that entry and the remaining entries are still filled.
			switchMap[1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			Parcelable.Creator<com.stripe.android.model.PaymentMethod.Type> creator = com.stripe.android.model.PaymentMethod.Type.CREATOR;
			switchMap[2] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			Parcelable.Creator<com.stripe.android.model.PaymentMethod.Type> creator = com.stripe.android.model.PaymentMethod.Type.CREATOR;
			switchMap[3] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			Parcelable.Creator<com.stripe.android.model.PaymentMethod.Type> creator = com.stripe.android.model.PaymentMethod.Type.CREATOR;
			switchMap[4] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			Parcelable.Creator<com.stripe.android.model.PaymentMethod.Type> creator = com.stripe.android.model.PaymentMethod.Type.CREATOR;
			switchMap[5] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			Parcelable.Creator<com.stripe.android.model.PaymentMethod.Type> creator = com.stripe.android.model.PaymentMethod.Type.CREATOR;
			switchMap[6] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			Parcelable.Creator<com.stripe.android.model.PaymentMethod.Type> creator = com.stripe.android.model.PaymentMethod.Type.CREATOR;
			switchMap[7] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			Parcelable.Creator<com.stripe.android.model.PaymentMethod.Type> creator = com.stripe.android.model.PaymentMethod.Type.CREATOR;
			switchMap[8] = 8;
		} catch (NoSuchFieldError e) {
		}
		try {
			Parcelable.Creator<com.stripe.android.model.PaymentMethod.Type> creator = com.stripe.android.model.PaymentMethod.Type.CREATOR;
			// Index 34, not 9, receives case 9, so the table needs at least 35 slots for this
			// write.
			switchMap[34] = 9;
		} catch (NoSuchFieldError e) {
		}
		// The static field is assigned once, only after every entry has been written.
		$SwitchMap$parcel$ParcelType = switchMap;
	}
}
