// Stand-in for Minecraft 1.20.1: net.minecraft.nbt.NbtIo, the binary form a CompoundTag is sent in.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NbtIo {
	/**
	 * Writes the bare payload, while Minecraft's NbtIo.write first writes the type byte and an
	 * empty name, and its read expects both.
	 */
	public static void write(CompoundTag tag, DataOutput out) throws IOException {
		tag.write(out);
	}

	public static CompoundTag read(DataInput in) throws IOException {
		return (CompoundTag) read(Tag.TAG_COMPOUND, in, 0);
	}

	private static Tag read(int type, DataInput in, int depth) throws IOException {
		if (depth > 512)
			throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
		switch (type) {
			case Tag.TAG_BYTE:
				return new NumericTag(type, in.readByte());
			case Tag.TAG_SHORT:
				return new NumericTag(type, in.readShort());
			case Tag.TAG_INT:
				return new NumericTag(type, in.readInt());
			case Tag.TAG_LONG:
				return new NumericTag(type, in.readLong());
			case Tag.TAG_FLOAT:
				return new NumericTag(type, in.readFloat());
			case Tag.TAG_DOUBLE:
				return new NumericTag(type, in.readDouble());
			case Tag.TAG_STRING:
				return StringTag.m_129297_(in.readUTF());
			case Tag.TAG_INT_ARRAY:
			case Tag.TAG_LONG_ARRAY: {
				long[] values = new long[in.readInt()];
				for (int i = 0; i < values.length; i++)
					values[i] = type == Tag.TAG_INT_ARRAY ? in.readInt() : in.readLong();
				return new ArrayTag(type, values);
			}
			case Tag.TAG_LIST: {
				int elementType = in.readByte();
				int size = in.readInt();
				ListTag list = new ListTag();
				for (int i = 0; i < size; i++)
					list.add(read(elementType, in, depth + 1));
				return list;
			}
			case Tag.TAG_COMPOUND: {
				CompoundTag tag = new CompoundTag();
				for (int t = in.readByte(); t != Tag.TAG_END; t = in.readByte()) {
					String key = in.readUTF();
					tag.m_128365_(key, read(t, in, depth + 1));
				}
				return tag;
			}
			// Byte arrays (type 7) end here as unknown, though Minecraft's reader accepts them.
			default:
				throw new IOException("Unknown NBT tag type " + type);
		}
	}
}
