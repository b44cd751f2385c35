// Stand-in for Minecraft 1.20.1: one class for the int and long array tags (IntArrayTag, LongArrayTag).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public final class ArrayTag implements Tag {
	private final byte id;
	private final long[] values;

	ArrayTag(int id, long[] values) {
		this.id = (byte) id;
		this.values = values;
	}

	long[] longs() {
		return values.clone();
	}

	@Override
	public byte m_7060_() {
		return id;
	}

	@Override
	public Tag m_6426_() {
		return new ArrayTag(id, values.clone());
	}

	@Override
	public String m_7916_() {
		return (id == TAG_INT_ARRAY ? "[I;" : "[L;") + String.join(",", Arrays.stream(values).mapToObj(v -> id == TAG_INT_ARRAY ? Long.toString(v) : v + "L").toList()) + "]";
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeInt(values.length);
		for (long v : values) {
			// Int-array values are kept as longs and narrowed to int only here, unlike
			// IntArrayTag, which holds an int[] from the start.
			if (id == TAG_INT_ARRAY)
				out.writeInt((int) v);
			else
				out.writeLong(v);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ArrayTag a && a.id == id && Arrays.equals(a.values, values);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(values) * 31 + id;
	}

	@Override
	public String toString() {
		return m_7916_();
	}
}
