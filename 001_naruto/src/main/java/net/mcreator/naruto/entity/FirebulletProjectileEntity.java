/*
 * Arrow-based fire bullet. AbstractArrow moves it, a block hit sends that block's coordinates to
 * the hit procedure, and every tick the flying procedure runs. After it lands it discards itself
 * at the end of that tick, which leaves the flying procedure one last call on the landing tick.
 */
package net.mcreator.naruto.entity;

import net.mcreator.naruto.init.NarutoModEntities;
import net.mcreator.naruto.procedures.FirebulletProjectileProjectileHitsBlockProcedure;
import net.mcreator.naruto.procedures.FirebulletProjectileWhileProjectileFlyingTickProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class FirebulletProjectileEntity extends AbstractArrow {
	/**
	 * Client factory for spawn packets; the packet is ignored and the registered type is used.
	 */
	public FirebulletProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(NarutoModEntities.FIREBULLET_PROJECTILE.get(), world);
	}

	public FirebulletProjectileEntity(EntityType<? extends FirebulletProjectileEntity> type, Level world) {
		super(type, world);
	}

	public FirebulletProjectileEntity(EntityType<? extends FirebulletProjectileEntity> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's spawn packet, routing client creation through the custom client factory.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected ItemStack m_7941_() {
		// Returns the empty stack, so no item is gained from picking it up.
		return ItemStack.f_41583_;
	}

	@Override
	protected void m_8060_(BlockHitResult blockHitResult) {
		// The base handler goes first and records the hit and grounded state, which the tick's
		// discard check reads.
		super.m_8060_(blockHitResult);
		// Sends the struck block's integer coordinates, not the bullet's position.
		FirebulletProjectileProjectileHitsBlockProcedure.execute(this.m_9236_(), blockHitResult.m_82425_().m_123341_(), blockHitResult.m_82425_().m_123342_(), blockHitResult.m_82425_().m_123343_());
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Called before the discard check, so it still runs on the landing tick.
		FirebulletProjectileWhileProjectileFlyingTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		// The ball is spent once it has struck a block.
		if (this.f_36703_)
			this.m_146870_();
	}
}
