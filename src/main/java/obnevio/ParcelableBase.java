package obnevio;

import android.os.Parcelable;

/**
 * Abstract Parcelable base whose int constructor ignores the argument and delegates to the
 * protected one.
 */
public abstract class ParcelableBase implements Parcelable {
	public ParcelableBase(int i) {
		this();
	}

	protected ParcelableBase() {}
}
