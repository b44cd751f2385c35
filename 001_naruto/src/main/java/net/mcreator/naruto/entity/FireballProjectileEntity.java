/*
 * Arrow-based fireball. AbstractArrow moves it, a block hit triggers the hit procedure with that
 * block's coordinates, and every tick it runs the flying procedure. Once it rests in the ground it
 * removes itself at the end of that same tick, so the flying procedure still runs once on the tick
 * it lands.
 */
package net.mcreator.naruto.entity;

import net.mcreator.naruto.init.NarutoModEntities;
import net.mcreator.naruto.procedures.FireballProjectileProjectileHitsBlockProcedure;
import net.mcreator.naruto.procedures.FireballProjectileWhileProjectileFlyingTickProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class FireballProjectileEntity extends AbstractArrow {
	/**
	 * Client factory for spawn packets; the packet itself is not read.
	 */
	public FireballProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(NarutoModEntities.FIREBALL_PROJECTILE.get(), world);
	}

	public FireballProjectileEntity(EntityType<? extends FireballProjectileEntity> type, Level world) {
		super(type, world);
	}

	public FireballProjectileEntity(EntityType<? extends FireballProjectileEntity> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's spawn packet, so the client uses the custom client factory.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected ItemStack m_7941_() {
		// Returns the empty stack, so nothing is picked up from it.
		return ItemStack.f_41583_;
	}

	@Override
	protected void m_8060_(BlockHitResult blockHitResult) {
		// The base handler runs first and records the hit, including the grounded state that the
		// tick uses later.
		super.m_8060_(blockHitResult);
		// Passes the struck block's integer coordinates, widened to the procedure's numeric
		// parameters, rather than the projectile's own position.
		FireballProjectileProjectileHitsBlockProcedure.execute(this.m_9236_(), blockHitResult.m_82425_().m_123341_(), blockHitResult.m_82425_().m_123342_(), blockHitResult.m_82425_().m_123343_());
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Runs before the discard check, so it also fires on the tick the ball lands.
		FireballProjectileWhileProjectileFlyingTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		// The ball is spent once it has struck a block.
		if (this.f_36703_)
			this.m_146870_();
	}
}
