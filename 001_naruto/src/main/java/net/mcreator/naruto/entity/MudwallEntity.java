package net.mcreator.naruto.entity;

import net.mcreator.naruto.init.NarutoModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * The wall raised by the mud wall jutsu: it has no goals, does not move and cannot be knocked
 * back, so it only stands and takes hits.
 */
public class MudwallEntity extends PathfinderMob {
	public MudwallEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(NarutoModEntities.MUDWALL_ENTITY.get(), world);
	}

	public MudwallEntity(EntityType<MudwallEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0).m_22268_(Attributes.f_22276_, 40).m_22268_(Attributes.f_22278_, 1);
	}
}
