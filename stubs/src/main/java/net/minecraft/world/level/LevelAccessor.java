// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.LevelAccessor, what a procedure may ask of a level.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Extends only BlockAndTintGetter here; vanilla's also brings in entity, collision, height and
 * time access through CommonLevelAccessor and LevelTimeAccess.
 */
public interface LevelAccessor extends BlockAndTintGetter {
	boolean m_5776_();

	default boolean isClientSide() {
		return m_5776_();
	}

	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	MinecraftServer m_7654_();

	boolean m_46859_(BlockPos pos);

	List<? extends Player> m_6907_();

	List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter);

	<T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);

	void m_46796_(int type, BlockPos pos, int data);

	void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);
}
