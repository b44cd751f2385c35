// Stand-in for Minecraft 1.20.1: net.minecraft.core.BlockPos, only what the naruto mod uses.
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
	public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
	public static final BlockPos ZERO = f_121853_;

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(Vec3i v) {
		this(v.getX(), v.getY(), v.getZ());
	}

	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
	}

	public static BlockPos containing(double x, double y, double z) {
		return m_274561_(x, y, z);
	}

	public static BlockPos m_274446_(Vec3 v) {
		return m_274561_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	public static BlockPos containing(Vec3 v) {
		return m_274446_(v);
	}

	public long m_121878_() {
		return ((long) getX() & 0x3FFFFFFL) << 38 | ((long) getZ() & 0x3FFFFFFL) << 12 | (long) getY() & 0xFFFL;
	}

	public long asLong() {
		return m_121878_();
	}

	public static BlockPos m_122022_(long packed) {
		return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}

	public static BlockPos of(long packed) {
		return m_122022_(packed);
	}

	public BlockPos m_7918_(int dx, int dy, int dz) {
		return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
	}

	public BlockPos offset(int dx, int dy, int dz) {
		return m_7918_(dx, dy, dz);
	}

	public BlockPos m_121955_(Vec3i v) {
		return m_7918_(v.getX(), v.getY(), v.getZ());
	}

	public BlockPos offset(Vec3i v) {
		return m_121955_(v);
	}

	public BlockPos m_7494_() {
		return m_6630_(1);
	}

	public BlockPos above() {
		return m_7494_();
	}

	public BlockPos m_6630_(int n) {
		return m_5484_(Direction.UP, n);
	}

	public BlockPos above(int n) {
		return m_6630_(n);
	}

	public BlockPos m_7495_() {
		return m_6625_(1);
	}

	public BlockPos below() {
		return m_7495_();
	}

	public BlockPos m_6625_(int n) {
		return m_5484_(Direction.DOWN, n);
	}

	public BlockPos below(int n) {
		return m_6625_(n);
	}

	public BlockPos m_121945_(Direction d) {
		return m_5484_(d, 1);
	}

	public BlockPos relative(Direction d) {
		return m_121945_(d);
	}

	public BlockPos m_5484_(Direction d, int n) {
		return m_7918_(d.getStepX() * n, d.getStepY() * n, d.getStepZ() * n);
	}

	public BlockPos relative(Direction d, int n) {
		return m_5484_(d, n);
	}

	public BlockPos m_7949_() {
		return this;
	}

	public BlockPos immutable() {
		return m_7949_();
	}

	public static Iterable<BlockPos> m_121976_(int x1, int y1, int z1, int x2, int y2, int z2) {
		int minX = Math.min(x1, x2), minY = Math.min(y1, y2), minZ = Math.min(z1, z2);
		int sx = Math.abs(x2 - x1) + 1, sy = Math.abs(y2 - y1) + 1, sz = Math.abs(z2 - z1) + 1;
		long total = (long) sx * sy * sz;
		return () -> new Iterator<>() {
			private long index;

			public boolean hasNext() {
				return index < total;
			}

			public BlockPos next() {
				if (index >= total)
					throw new NoSuchElementException();
				long i = index++;
				// Yields x fastest, then z, then y, as new positions; Minecraft's yields x, then
				// y, then z through one reused mutable position, so in a 2×2×2 box index 2 is
				// (0,0,1) here but (0,1,0) there.
				return new BlockPos(minX + (int) (i % sx), minY + (int) (i / sx / sz), minZ + (int) (i / sx % sz));
			}
		};
	}

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() {
			this(0, 0, 0);
		}

		public MutableBlockPos(int x, int y, int z) {
			super(x, y, z);
		}

		public MutableBlockPos set(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		@Override
		public BlockPos m_7949_() {
			return new BlockPos(x, y, z);
		}
	}
}
