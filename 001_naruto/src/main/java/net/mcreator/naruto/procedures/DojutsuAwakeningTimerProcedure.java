/*
 * Runs once per player tick to advance dojutsu awakening timers kept in the player's
 * PLAYER_VARIABLES capability. Three countdowns (byakugan, sharingan, ketsuryugan) tick down. Once
 * a countdown is inside 1..5, it unlocks its eye, marks it active, applies three 100-tick effects
 * and sends a message. A separate count-up runs only at sharingan stage 3 with the right path
 * flags. It periodically rolls a 20% chance to move to stage 4 and start a rinnegan countdown,
 * which the last block drains and resolves. Every write goes through ifPresent and calls
 * markSyncDirty. The prodigy flag or the debugger item doubles every step.
 */
package net.mcreator.naruto.procedures;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.naruto.init.NarutoModItems;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DojutsuAwakeningTimerProcedure {
	/**
	 * Player ticks fire in both a START and an END phase. Acting only on END makes each timer move
	 * once per tick instead of twice.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Public entry for callers that have no event. It passes null, and the body never reads the
	 * event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Every read uses orElse with a fresh PlayerVariables, while every write uses ifPresent. An
	 * entity without the capability is therefore read from a throwaway object and never changed.
	 * The blocks run top to bottom and each reads what the earlier ones wrote, which matters for
	 * the stage-4 block at the end.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// A timer below 1, including the 0 written on awakening, means no countdown is running, so
		// this eye is skipped.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).byakuganawakentimer >= 1) {
			// The window is 1..5 rather than exactly 0 because the step can be 2. With doubled
			// steps, 7 goes to 5 and then awakens, and 6 goes to 4 and then awakens. Any value
			// above 5 minus 2 stays above 3, so the countdown can never jump below 1 without
			// awakening.
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).byakuganawakentimer <= 5) {
				{
					// Zeroing the timer first ends the countdown, so the next tick fails the >= 1
					// check and the awakening does not repeat.
					double _setval = 0;
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.byakuganawakentimer = _setval;
						capability.markSyncDirty();
					});
				}
				{
					// Unlocks the byakugan by setting it to 1. The next block switches it on at
					// once through byakuganactive.
					double _setval = 1;
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.byakugan = _setval;
						capability.markSyncDirty();
					});
				}
				{
					boolean _setval = true;
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.byakuganactive = _setval;
						capability.markSyncDirty();
					});
				}
				// Three effects, each for 100 ticks at amplifier 1 with the ambient and visible
				// flags false. Each one sits behind the same negated world check as the chat
				// message below.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 1, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 1, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 1, false, false));
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A7bYour byakugan has awakened...")), false);
			} else {
				// The prodigy flag, or a matching FASTERDOJUTSU_DEBUGGER stack in any of the three
				// inventory lists, halves the countdown: a timer of 100 then takes about 48 ticks
				// instead of 96. Thanks to the || short circuit, the inventory scan runs only when
				// prodigy is false.
				if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).prodigy
						|| hasEntityInInventory(entity, new ItemStack(NarutoModItems.FASTERDOJUTSU_DEBUGGER.get()))) {
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						// The inner getCapability returns the same capability object being
						// written, so this amounts to capability.byakuganawakentimer - 2.
						capability.byakuganawakentimer = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).byakuganawakentimer) - 2;
						capability.markSyncDirty();
					});
				} else {
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						// At the normal rate of one per tick, a timer set to 100 reaches 5 after
						// 95 ticks and awakens on the 96th.
						capability.byakuganawakentimer = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).byakuganawakentimer) - 1;
						capability.markSyncDirty();
					});
				}
			}
		}
		// Same countdown and awakening as the byakugan block, applied to the sharingan fields and
		// message.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).sharinganawakentimer >= 1) {
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).sharinganawakentimer <= 5) {
				{
					double _setval = 0;
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.sharinganawakentimer = _setval;
						capability.markSyncDirty();
					});
				}
				{
					double _setval = 1;
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.sharingan = _setval;
						capability.markSyncDirty();
					});
				}
				{
					boolean _setval = true;
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.sharinganactive = _setval;
						capability.markSyncDirty();
					});
				}
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 1, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 1, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 1, false, false));
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A7cYour sharingan has awakened...")), false);
			} else {
				if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).prodigy
						|| hasEntityInInventory(entity, new ItemStack(NarutoModItems.FASTERDOJUTSU_DEBUGGER.get()))) {
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.sharinganawakentimer = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).sharinganawakentimer) - 2;
						capability.markSyncDirty();
					});
				} else {
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.sharinganawakentimer = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).sharinganawakentimer) - 1;
						capability.markSyncDirty();
					});
				}
			}
		}
		// Same countdown and awakening again, applied to the ketsuryugan fields and message.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).ketsuryuganawakentimer >= 1) {
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).ketsuryuganawakentimer <= 5) {
				{
					double _setval = 0;
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.ketsuryuganawakentimer = _setval;
						capability.markSyncDirty();
					});
				}
				{
					double _setval = 1;
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.ketsuryugan = _setval;
						capability.markSyncDirty();
					});
				}
				{
					boolean _setval = true;
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.ketsuryuganactive = _setval;
						capability.markSyncDirty();
					});
				}
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 1, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 1, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 1, false, false));
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A74Your ketsuryugan has awakened...")), false);
			} else {
				if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).prodigy
						|| hasEntityInInventory(entity, new ItemStack(NarutoModItems.FASTERDOJUTSU_DEBUGGER.get()))) {
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.ketsuryuganawakentimer = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).ketsuryuganawakentimer) - 2;
						capability.markSyncDirty();
					});
				} else {
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.ketsuryuganawakentimer = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).ketsuryuganawakentimer) - 1;
						capability.markSyncDirty();
					});
				}
			}
		}
		// The rinnegan path runs only at sharingan stage 3. With both indrapath and ashurapath
		// set, each roll waits 24000 counts. Otherwise sixpath >= 1 gives a 1200-count cycle, and
		// with neither the timer stays where it is.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).sharinganstage == 3) {
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).indrapath
					&& (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).ashurapath) {
				// This timer counts up, unlike the eye countdowns. At +1 per tick a roll comes
				// every 24000 ticks; at the doubled rate, every 12000.
				if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).rinneganawakentimer >= 24000) {
					{
						// The timer resets whether or not the roll succeeds. A failed roll
						// therefore starts a full new cycle, and on average five cycles pass
						// before success.
						double _setval = 0;
						entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.rinneganawakentimer = _setval;
							capability.markSyncDirty();
						});
					}
					// Math.random() < 0.2 succeeds on about one roll in five.
					if (Math.random() < 0.2) {
						{
							// Draws the rinnegan countdown length between the bounds 12000 and
							// 120000. The stage-4 block below then drains it.
							double _setval = Mth.m_216271_(RandomSource.m_216327_(), 12000, 120000);
							entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
								capability.rinneganawaken = _setval;
								capability.markSyncDirty();
							});
						}
						{
							// Moving to stage 4 keeps this block from running again, since it
							// requires stage 3. It also opens the stage-4 block below.
							double _setval = 4;
							entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
								capability.sharinganstage = _setval;
								capability.markSyncDirty();
							});
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(("\u00A76You feel your sharingan begin to change, the chakra seem different...")), false);
					}
				} else {
					if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).prodigy
							|| hasEntityInInventory(entity, new ItemStack(NarutoModItems.FASTERDOJUTSU_DEBUGGER.get()))) {
						entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.rinneganawakentimer = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).rinneganawakentimer) + 2;
							capability.markSyncDirty();
						});
					} else {
						entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.rinneganawakentimer = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).rinneganawakentimer) + 1;
							capability.markSyncDirty();
						});
					}
				}
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).sixpath >= 1) {
				// Same cycle as the two-path branch but shorter: at +1 per tick a roll comes every
				// 1200 ticks, and a successful roll draws a countdown between 1200 and 24000.
				if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).rinneganawakentimer >= 1200) {
					{
						double _setval = 0;
						entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.rinneganawakentimer = _setval;
							capability.markSyncDirty();
						});
					}
					if (Math.random() < 0.2) {
						{
							double _setval = Mth.m_216271_(RandomSource.m_216327_(), 1200, 24000);
							entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
								capability.rinneganawaken = _setval;
								capability.markSyncDirty();
							});
						}
						{
							double _setval = 4;
							entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
								capability.sharinganstage = _setval;
								capability.markSyncDirty();
							});
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(("\u00A76You feel your sharingan begin to change, the chakra seem different...")), false);
					}
				} else {
					if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).prodigy
							|| hasEntityInInventory(entity, new ItemStack(NarutoModItems.FASTERDOJUTSU_DEBUGGER.get()))) {
						entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.rinneganawakentimer = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).rinneganawakentimer) + 2;
							capability.markSyncDirty();
						});
					} else {
						entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.rinneganawakentimer = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).rinneganawakentimer) + 1;
							capability.markSyncDirty();
						});
					}
				}
			}
		}
		// This block runs in the same tick as the stage change above, so a freshly drawn
		// rinneganawaken is already reduced by 1 or 2 before the tick ends. The rinnegan == 0 test
		// stops the block once a value has been assigned.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).sharinganstage == 4
				&& (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).rinnegan == 0
				&& (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).rinneganawaken >= 1) {
			// Same 1..5 window as the eye countdowns, so a step of 2 cannot skip past it.
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).rinneganawaken <= 5) {
				{
					double _setval = 0;
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.rinneganawaken = _setval;
						capability.markSyncDirty();
					});
				}
				{
					// Picks the rinnegan value at random from the bounds 1 and 4. rinneganawaken
					// was zeroed just above, so the outer >= 1 test closes this block from the
					// next tick on, whatever value is drawn.
					double _setval = Mth.m_216271_(RandomSource.m_216327_(), 1, 4);
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.rinnegan = _setval;
						capability.markSyncDirty();
					});
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A75Your eyes have evolved into a RInnegan...")), false);
				{
					boolean _setval = true;
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.rinneganactive = _setval;
						capability.markSyncDirty();
					});
				}
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 1, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 1, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 1, false, false));
			} else {
				// Same doubling rule as the other countdowns: prodigy or the debugger item
				// subtracts 2 per tick, otherwise 1.
				if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).prodigy
						|| hasEntityInInventory(entity, new ItemStack(NarutoModItems.FASTERDOJUTSU_DEBUGGER.get()))) {
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.rinneganawaken = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).rinneganawaken) - 2;
						capability.markSyncDirty();
					});
				} else {
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.rinneganawaken = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).rinneganawaken) - 1;
						capability.markSyncDirty();
					});
				}
			}
		}
	}

	/**
	 * Returns true as soon as any stack in the three inventory lists passes both checks against
	 * the given stack. Non-player entities always give false. Callers build a new comparison stack
	 * on every call.
	 */
	private static boolean hasEntityInInventory(Entity _ent, ItemStack stack) {
		if (_ent instanceof Player _player) {
			Inventory inv = _player.m_150109_();
			// ImmutableList.of groups the three lists so that one nested loop walks them in order.
			for (List<ItemStack> list : ImmutableList.of(inv.f_35974_, inv.f_35975_, inv.f_35976_))
				for (ItemStack itemstack : list)
					if (!itemstack.m_41619_() && ItemStack.m_41656_(itemstack, stack))
						return true;
		}
		return false;
	}
}
