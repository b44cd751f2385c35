package net.mcreator.naruto.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;

/**
 * Armour model of an outfit piece: the player body with wide or slim arms, a little larger than
 * the body, on a 64 by 64 skin-layout texture. The head part holds only the collar, so it is drawn
 * only for collars other than "none".
 */
public final class CharacterOutfitModel {
	private CharacterOutfitModel() {
	}

	public static HumanoidModel<LivingEntity> create(ArmorItem.Type type, boolean slim, String collar) {
		// Leggings sit closer to the body than the other pieces, as vanilla inner armour does.
		CubeDeformation deformation = new CubeDeformation(type == ArmorItem.Type.LEGGINGS ? 0.5F : 1.0F);
		MeshDefinition mesh = PlayerModel.m_170825_(deformation, slim);
		CubeListBuilder head = switch (collar) {
			case "mouth" -> CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 4.0F, 8.0F, deformation);
			case "guard" -> CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 2.0F, 8.0F, deformation);
			case "hood" -> CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation);
			default -> CubeListBuilder.m_171558_();
		};
		mesh.m_171576_().m_171599_("head", head, PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		return new HumanoidModel<>(LayerDefinition.m_171565_(mesh, 64, 64).m_171564_());
	}
}
