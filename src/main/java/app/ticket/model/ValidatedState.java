package app.ticket.model;

/**
 * Immutable state carrying one valid flag, and equality and hashing depend only on that flag. For
 * example, new ValidatedState(true) equals any other true instance and hashes to 1.
 */
public final class ValidatedState extends StateBaseTwo {

	public final boolean valid;

	public ValidatedState(boolean isValid) {
		super(0);
		this.valid = isValid;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ValidatedState)) return false;

		ValidatedState that = (ValidatedState) other;

		return valid == that.valid;
	}

	@Override
	public int hashCode() {
		return valid ? 1 : 0;
	}

	@Override
	public String toString() {
		return "IsValidated(isValid=" + valid + ")";
	}
}
