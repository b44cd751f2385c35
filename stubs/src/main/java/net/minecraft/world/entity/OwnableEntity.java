// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.OwnableEntity, only what the naruto mod uses.
package net.minecraft.world.entity;

import java.util.UUID;

public interface OwnableEntity {
	UUID m_21805_();
}
