/*
 * Immutable progress state holding a float progress and an int descriptionRes, with value equality
 * over both.
 */
package biz.welrodor.feature.sending.internal.presentation;

public final class InProgressState extends ProgressState {
	public final float progress;
	public final int descriptionRes;

	public InProgressState(float progress, int descriptionRes) {
		this.progress = progress;
		this.descriptionRes = descriptionRes;
	}

	@Override
	public final int hashCode() {
		// Multiplying the bit pattern by 31 may overflow and wrap, which still yields a valid
		// hash.
		return Float.floatToIntBits(progress) * 31 + descriptionRes;
	}

	@Override
	public final String toString() {
		return "InProgress(progress=" + progress + ", descriptionRes=" + descriptionRes + ')';
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof InProgressState)) {
			return false;
		}
		InProgressState other = (InProgressState) o;
		// Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as unlike -0.0f, in step
		// with the floatToIntBits hash.
		if (Float.compare(this.progress, other.progress) != 0) {
			return false;
		}
		return descriptionRes == other.descriptionRes;
	}
}
