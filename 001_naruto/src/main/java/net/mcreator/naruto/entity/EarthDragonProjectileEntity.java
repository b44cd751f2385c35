/*
 * Arrow-based projectile for the earth dragon. It moves and collides by AbstractArrow rules, and
 * each tick, after that movement, it passes its world, position and itself to the flying-tick
 * procedure.
 */
package net.mcreator.naruto.entity;

import net.mcreator.naruto.init.NarutoModEntities;
import net.mcreator.naruto.procedures.EarthDragonProjectileWhileProjectileFlyingTickProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class EarthDragonProjectileEntity extends AbstractArrow {
	/**
	 * Client factory used when a spawn packet arrives: the packet is ignored and the type comes
	 * from the registry entry.
	 */
	public EarthDragonProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(NarutoModEntities.EARTH_DRAGON_PROJECTILE.get(), world);
	}

	public EarthDragonProjectileEntity(EntityType<? extends EarthDragonProjectileEntity> type, Level world) {
		super(type, world);
	}

	public EarthDragonProjectileEntity(EntityType<? extends EarthDragonProjectileEntity> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's spawn packet, so the client builds this entity through its custom client
		// factory.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected ItemStack m_7941_() {
		// Returns the empty stack, so picking this projectile up yields no item.
		return ItemStack.f_41583_;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Runs after super.m_8119_, so the coordinates are those reached by this tick's movement.
		EarthDragonProjectileWhileProjectileFlyingTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}
}
