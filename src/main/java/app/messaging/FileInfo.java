/*
 * Immutable description of a file. Equality compares name, size, MIME type and File, and the hash
 * code is built from those same four fields.
 */
package app.messaging;

import java.io.File;

public final class FileInfo {

	public final String name;
	public final long size;
	public final String mimeType;
	public final File file;

	public FileInfo(final String name, final long size, final String mimeType, final File file) {
		this.name = name;
		this.size = size;
		this.mimeType = mimeType;
		this.file = file;
	}

	@SuppressWarnings("checkstyle:NeedBraces")
	@Override
	public final boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		final FileInfo other = (FileInfo)o;
		// The remaining fields are compared null-safely, so two null values count as a match.
		if (size != other.size) return false;
		if (name != null ? !name.equals(other.name) : other.name != null) return false;
		if (mimeType != null ? !mimeType.equals(other.mimeType) : other.mimeType != null) return false;
		return file != null ? file.equals(other.file) : other.file == null;
	}

	@Override
	public final int hashCode() {
		int result = name != null ? name.hashCode() : 0;
		// Folds the 64-bit size into an int by XORing its two halves. For a size of 5 this gives
		// 5, so at this step the result is 31 times the name hash plus 5.
		result = 31 * result + (int)(size ^ (size >>> 32));
		result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
		result = 31 * result + (file != null ? file.hashCode() : 0);
		return result;
	}
}
