// Stand-in for Minecraft 1.20.1: net.minecraft.nbt.CompoundTag, only what the naruto mod uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
	/**
	 * A LinkedHashMap keeps insertion order for getAllKeys, write and toString; Minecraft's
	 * CompoundTag is backed by a HashMap and promises no such order.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public CompoundTag() {
	}

	private Number number(String key) {
		return tags.get(key) instanceof NumericTag n ? n.getAsNumber() : 0;
	}

	public Tag m_128365_(String key, Tag value) {
		if (value == null)
			throw new NullPointerException("Invalid null NBT value with key " + key);
		return tags.put(key, value);
	}

	public Tag put(String key, Tag value) {
		return m_128365_(key, value);
	}

	public Tag m_128423_(String key) {
		return tags.get(key);
	}

	public void m_128405_(String key, int value) {
		tags.put(key, new NumericTag(TAG_INT, value));
	}

	public void putInt(String key, int value) {
		m_128405_(key, value);
	}

	public void m_128356_(String key, long value) {
		tags.put(key, new NumericTag(TAG_LONG, value));
	}

	public void putLong(String key, long value) {
		m_128356_(key, value);
	}

	public void m_128350_(String key, float value) {
		tags.put(key, new NumericTag(TAG_FLOAT, value));
	}

	public void m_128347_(String key, double value) {
		tags.put(key, new NumericTag(TAG_DOUBLE, value));
	}

	public void putDouble(String key, double value) {
		m_128347_(key, value);
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, new NumericTag(TAG_BYTE, (byte) (value ? 1 : 0)));
	}

	public void putBoolean(String key, boolean value) {
		m_128379_(key, value);
	}

	public void m_128359_(String key, String value) {
		tags.put(key, StringTag.m_129297_(value));
	}

	public void putString(String key, String value) {
		m_128359_(key, value);
	}

	public void m_128362_(String key, UUID id) {
		long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
		tags.put(key, new ArrayTag(TAG_INT_ARRAY, new long[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
	}

	public void putUUID(String key, UUID id) {
		m_128362_(key, id);
	}

	public void m_128428_(String key, List<Long> values) {
		tags.put(key, new ArrayTag(TAG_LONG_ARRAY, values.stream().mapToLong(Long::longValue).toArray()));
	}

	public int m_128451_(String key) {
		return number(key).intValue();
	}

	public int getInt(String key) {
		return m_128451_(key);
	}

	public long m_128454_(String key) {
		return number(key).longValue();
	}

	public long getLong(String key) {
		return m_128454_(key);
	}

	public float m_128457_(String key) {
		return number(key).floatValue();
	}

	public double m_128459_(String key) {
		return number(key).doubleValue();
	}

	public double getDouble(String key) {
		return m_128459_(key);
	}

	public boolean m_128471_(String key) {
		return number(key).byteValue() != 0;
	}

	public boolean getBoolean(String key) {
		return m_128471_(key);
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
	}

	public String getString(String key) {
		return m_128461_(key);
	}

	public boolean m_128403_(String key) {
		return tags.get(key) instanceof ArrayTag a && a.m_7060_() == TAG_INT_ARRAY && a.longs().length == 4;
	}

	public boolean hasUUID(String key) {
		return m_128403_(key);
	}

	public UUID m_128342_(String key) {
		if (!m_128403_(key))
			throw new IllegalArgumentException("Expected UUID-Tag to be of type int array with 4 ints, but found " + tags.get(key) + ".");
		long[] v = ((ArrayTag) tags.get(key)).longs();
		return new UUID(v[0] << 32 | v[1] & 0xFFFFFFFFL, v[2] << 32 | v[3] & 0xFFFFFFFFL);
	}

	public UUID getUUID(String key) {
		return m_128342_(key);
	}

	public long[] m_128467_(String key) {
		return tags.get(key) instanceof ArrayTag a && a.m_7060_() == TAG_LONG_ARRAY ? a.longs() : new long[0];
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public CompoundTag getCompound(String key) {
		return m_128469_(key);
	}

	public ListTag m_128437_(String key, int type) {
		if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type))
			return l;
		return new ListTag();
	}

	public ListTag getList(String key, int type) {
		return m_128437_(key, type);
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	public boolean contains(String key) {
		return m_128441_(key);
	}

	public boolean m_128425_(String key, int type) {
		Tag t = tags.get(key);
		if (t == null)
			return false;
		return t.m_7060_() == type || type == TAG_ANY_NUMERIC && t instanceof NumericTag;
	}

	public void m_128473_(String key) {
		tags.remove(key);
	}

	public void remove(String key) {
		m_128473_(key);
	}

	public Set<String> m_128431_() {
		return tags.keySet();
	}

	public Set<String> getAllKeys() {
		return m_128431_();
	}

	public int m_128440_() {
		return tags.size();
	}

	public boolean m_128456_() {
		return tags.isEmpty();
	}

	public CompoundTag m_128391_(CompoundTag other) {
		for (Map.Entry<String, Tag> e : other.tags.entrySet()) {
			if (e.getValue() instanceof CompoundTag c && tags.get(e.getKey()) instanceof CompoundTag mine)
				mine.m_128391_(c);
			else
				tags.put(e.getKey(), e.getValue().m_6426_());
		}
		return this;
	}

	public CompoundTag merge(CompoundTag other) {
		return m_128391_(other);
	}

	@Override
	public byte m_7060_() {
		return TAG_COMPOUND;
	}

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
		return copy;
	}

	public CompoundTag copy() {
		return m_6426_();
	}

	@Override
	public String m_7916_() {
		return toString();
	}

	@Override
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			out.writeByte(e.getValue().m_7060_());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(TAG_END);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		// Keys are printed bare, whereas Minecraft quotes any key with characters outside letters,
		// digits and _-.+ when turning a compound into text.
		StringBuilder b = new StringBuilder("{");
		for (Map.Entry<String, Tag> e : tags.entrySet())
			b.append(b.length() == 1 ? "" : ",").append(e.getKey()).append(':').append(e.getValue());
		return b.append('}').toString();
	}
}
