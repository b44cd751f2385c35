// Example host: stands in for the Forge loader and the game's client/server loop that start the mod.
package examplehost;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Loads the mod as Forge does, runs a server with one player and the client beside it, and feeds
 * that player's input. One instance per JVM: start() boots it once and returns it.
 */
public final class ExampleHost {
	public static final String PLAYER_NAME = "Dev";
	public static final UUID PLAYER_UUID = offlineProfile(PLAYER_NAME).getId();
	/** Reach of the attack (entities) and of breaking (blocks), as in survival. */
	private static final double ENTITY_REACH = 3.0, BLOCK_REACH = 4.5;
	/** Blocks walked a tick per point of movement speed: the game's 4.3 blocks a second at the default speed 0.1. */
	private static final double WALK_PACE = 2.16;
	private static final String HELP = """
			/<command>                 run a command as the player
			use [item_id]              use the held item (optionally put item_id in the main hand first)
			give <item_id> [count]     put items into the inventory
			swing                      swing the main hand
			attack                     attack what is looked at within reach with the held item (else swing)
			break                      break the block looked at within reach
			look <yaw> <pitch>         turn (yaw 0 faces +z, 90 faces -x; pitch 90 looks down)
			walk <blocks>              walk that far where the player looks
			sneak on|off               hold or let go the sneak key
			key <name> press|release|tap   a key mapping (full name or unique end of it)
			click <button text|index>  press a button of the open screen
			click <x> <y> [right]      click the mouse there on the open screen (positions: see screen)
			type <text>                type into the focused (or first) text field of the open screen
			close                      close the open screen (Escape)
			screen                     show the open screen's text and widgets with their x y
			hud                        show health, food, position and the HUD text
			tick [n]                   let n ticks pass (default 1)
			op <level>                 set the player's permission level
			join <name>                another player logs in beside you and stands idle
			respawn                    respawn after death
			quit                       leave""";
	private static ExampleHost instance;

	private final IEventBus modBus = BusBuilder.builder().build();
	private final String modId;
	private final Minecraft minecraft;
	private final MinecraftServer server;
	private final GameProfile profile = offlineProfile(PLAYER_NAME);
	private ServerPlayer player;
	private LocalPlayer clientPlayer;
	private final List<String> out = new ArrayList<>();
	private Screen lastScreen;
	private boolean deathShown;
	/** The sneak state the client last sent to the server. */
	private boolean sneakSent;

	public static synchronized ExampleHost start() {
		if (instance == null) {
			try {
				instance = new ExampleHost();
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new IllegalStateException("the mod failed to load", e);
			}
		}
		return instance;
	}

	private ExampleHost() throws Exception {
		minecraft = new Minecraft();
		modId = new ModLoader(modBus).modId;
		fireRegistryEvents();
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterKeyMappingsEvent(minecraft.f_91066_));
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		EntityRendererProvider.Context context = new EntityRendererProvider.Context();
		modBus.post(new EntityRenderersEvent.AddLayers(EntityRenderers.createPlayerRenderers(context), EntityRenderers.createEntityRenderers(context)));
		modBus.post(new RegisterGuiOverlaysEvent(modId));
		modBus.post(new RegisterParticleProvidersEvent());
		modBus.post(new RegisterDimensionSpecialEffectsEvent());
		modBus.post(new RegisterColorHandlersEvent.Block(new BlockColors()));
		modBus.post(new RegisterClientReloadListenersEvent());
		modBus.post(new FMLClientSetupEvent());
		for (ResourceKey<CreativeModeTab> tab : creativeTabs())
			modBus.post(new BuildCreativeModeTabContentsEvent(tab));

		server = new MinecraftServer();
		server.addLevel(new ServerLevel(server, Level.OVERWORLD));
		for (ResourceLocation dim : ModLoader.dimensions())
			server.addLevel(new ServerLevel(server, ResourceKey.create(Registries.DIMENSION, dim)));
		ServerLifecycleHooks.setCurrentServer(server);
		ServerPlayer.CLIENT_CHAT = (message, actionBar) -> clientPlayer.displayClientMessage(message, actionBar);
		// the client hears of a dimension change before the server's listeners do, as with the respawn packet
		MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, true, PlayerEvent.PlayerChangedDimensionEvent.class, e -> {
			if (e.getEntity() == player)
				syncClient();
		});
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));

		player = newServerPlayer(null);
		NetworkRegistry.setClientConnected(true);
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(clientPlayer));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		syncClient();
		drain();
	}

	private void fireRegistryEvents() {
		List<ResourceKey<? extends Registry<?>>> keys = new ArrayList<>(RegisterEvent.allKeys());
		List<String> first = List.of("block", "fluid", "item");
		keys.sort((a, b) -> Integer.compare(rank(first, a), rank(first, b)));
		for (ResourceKey<? extends Registry<?>> key : keys)
			modBus.post(new RegisterEvent(key));
	}

	private static int rank(List<String> first, ResourceKey<? extends Registry<?>> key) {
		int i = key.location().getNamespace().equals("minecraft") ? first.indexOf(key.location().getPath()) : -1;
		return i < 0 ? first.size() : i;
	}

	@SuppressWarnings("unchecked")
	private static List<ResourceKey<CreativeModeTab>> creativeTabs() throws IllegalAccessException {
		List<ResourceKey<CreativeModeTab>> tabs = new ArrayList<>();
		for (Field f : CreativeModeTabs.class.getFields())
			if (Modifier.isStatic(f.getModifiers()) && f.getType() == ResourceKey.class)
				tabs.add((ResourceKey<CreativeModeTab>) f.get(null));
		for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> e : ((net.minecraftforge.registries.IForgeRegistry<CreativeModeTab>) new RegisterEvent(Registries.CREATIVE_MODE_TAB).getForgeRegistry()).getEntries())
			tabs.add(e.getKey());
		return tabs;
	}

	/** A server player at the spawn with the client beside it; the client exists before the player joins its level, so messages sent on joining reach it. */
	private ServerPlayer newServerPlayer(ServerPlayer old) {
		ServerLevel level = server.overworld();
		player = new ServerPlayer(server, level, profile);
		// Every new player and every respawn lands at this fixed point in the overworld, whereas
		// the game uses the level's spawn point or the player's respawn position.
		player.setPos(0.5, 64, 0.5);
		if (old != null) {
			player.setId(old.getId());
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		}
		NetworkRegistry.setServerPlayer(player);
		joinClient(old == null ? null : clientPlayer);
		return enter(player);
	}

	private ServerPlayer enter(ServerPlayer p) {
		server.getPlayerList().addPlayer(p);
		p.serverLevel().addNewPlayer(p);
		return p;
	}

	private static GameProfile offlineProfile(String name) {
		return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
	}

	/** Another player logs in beside the player, with no client: it stands idle and can be named in commands. */
	public void join(String name) {
		if (server.getPlayerList().getPlayers().stream().anyMatch(p -> p.getGameProfile().getName().equals(name)))
			throw new IllegalArgumentException(name + " is already on the server");
		ServerPlayer other = new ServerPlayer(server, player.serverLevel(), offlineProfile(name));
		other.setPos(player.getX() + 1, player.getY(), player.getZ());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(enter(other)));
		out.add(name + " joined");
	}

	/** Builds the client's level and player for the server player's dimension; fires Clone when it replaces one. */
	private void joinClient(LocalPlayer old) {
		ClientLevel level = minecraft.f_91073_ != null && minecraft.f_91073_.dimension() == player.level().dimension() ? minecraft.f_91073_ : new ClientLevel(player.level());
		LocalPlayer local = new LocalPlayer(minecraft, level, profile);
		level.m_104630_(player.getId(), local);
		minecraft.f_91073_ = level;
		minecraft.f_91074_ = local;
		clientPlayer = local;
		sneakSent = false;
		if (old != null)
			MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.Clone(old, local));
	}

	public static void main(String[] args) throws Exception {
		ExampleHost host = start();
		System.out.println(host.modId + " loaded");
		System.out.println("player: " + PLAYER_NAME);
		host.run("").forEach(System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().equals("quit"))
				break;
			host.run(line).forEach(System.out::println);
		}
		host.stop().forEach(System.out::println);
	}

	/** Logs the player out and stops the server (the program's end; tests keep the host running). */
	public synchronized List<String> stop() {
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(clientPlayer));
		NetworkRegistry.setClientConnected(false);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		server.getPlayerList().remove(player);
		MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(server));
		ServerLifecycleHooks.setCurrentServer(null);
		return run("");
	}

	/** Runs one line of input and returns what the player would see (an empty line: what arrived since the last one). */
	public synchronized List<String> run(String line) {
		line = line.trim();
		try {
			if (line.startsWith("/"))
				command(line);
			else if (!line.isEmpty())
				input(line);
		} catch (RuntimeException e) {
			out.add("error: " + e);
			if (!(e instanceof NumberFormatException || e.getStackTrace()[0].getClassName().startsWith("examplehost.")))
				e.printStackTrace();
		}
		drain();
		List<String> lines = new ArrayList<>(out);
		out.clear();
		return lines;
	}

	private void input(String line) {
		String[] w = line.split("\\s+", 2);
		String arg = w.length > 1 ? w[1].trim() : "";
		// the death screen takes the player's input until it respawns
		if (player.isDeadOrDying() && List.of("use", "swing", "attack", "break", "look", "walk", "sneak", "key", "click", "type").contains(w[0])) {
			out.add("you are dead (respawn to go on)");
			return;
		}
		switch (w[0]) {
		case "help" -> out.addAll(List.of(HELP.split("\n")));
		case "use" -> use(arg.isEmpty() ? null : item(arg));
		case "give" -> give(arg);
		case "swing" -> {
			if (interactionKey(0))
				swing();
		}
		case "attack" -> attack();
		case "break" -> breakBlock();
		case "look" -> {
			String[] a = arg.split("\\s+");
			look(Float.parseFloat(a[0]), a.length > 1 ? Float.parseFloat(a[1]) : 0);
		}
		case "walk" -> walk(Double.parseDouble(arg));
		case "sneak" -> press(minecraft.f_91066_.f_92090_, switch (arg) {
			case "on" -> true;
			case "off" -> false;
			default -> throw new IllegalArgumentException("sneak on|off");
		});
		case "key" -> key(arg);
		case "click" -> {
			if (arg.matches("-?\\d+\\s+-?\\d+(\\s+right)?"))
				click(arg.split("\\s+"));
			else
				click(arg);
		}
		case "type" -> type(arg);
		case "close" -> {
			openScreen().m_7933_(256, 0, 0);
			if (minecraft.f_91080_ == lastScreen)
				out.add("the screen took Escape and stays open");
		}
		case "screen" -> screen();
		case "hud" -> hud();
		case "tick" -> tick(arg.isEmpty() ? 1 : Integer.parseInt(arg));
		case "op" -> op(Integer.parseInt(arg));
		case "join" -> join(arg);
		case "respawn" -> respawn();
		case "quit" -> {
		}
		default -> out.add("unknown input: " + line + " (type help)");
		}
	}

	/** Runs a command as the player, as typed into chat. */
	public void command(String command) {
		server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command.startsWith("/") ? command : "/" + command);
		syncClient();
	}

	public void op(int level) {
		server.setPermissionLevel(PLAYER_UUID, level);
		out.add("permission level " + level);
	}

	public Item item(String id) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null)
			throw new IllegalArgumentException("unknown item " + id);
		return item;
	}

	private void give(String arg) {
		String[] a = arg.split("\\s+");
		int count = a.length > 1 ? Integer.parseInt(a[1]) : 1;
		player.getInventory().add(new ItemStack(item(a[0]), count));
		syncClient();
		out.add("gave " + count + " " + a[0]);
	}

	/** Uses the main-hand item as Minecraft does: client side first, then the server; eating finishes after its duration. */
	public void use(Item item) {
		if (item != null) {
			player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
			syncClient();
		}
		if (player.getMainHandItem().isEmpty()) {
			out.add("nothing in hand");
			return;
		}
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(player.getMainHandItem().getItem());
		if (!interactionKey(1))
			return;
		useSide(clientPlayer, clientPlayer.level());
		InteractionResult result = useSide(player, player.level());
		out.add("use " + id + ": " + result);
		if (player.isUsingItem()) {
			for (int left = player.getUseItemRemainingTicks(); left > 0 && player.isUsingItem(); left--)
				tick();
			if (player.isUsingItem()) {
				ItemStack done = player.getUseItem().finishUsingItem(player.level(), player);
				player.stopUsingItem();
				player.setItemInHand(InteractionHand.MAIN_HAND, done);
			}
			clientPlayer.stopUsingItem();
		}
		syncClient();
	}

	/** The attack (0) or use (1) key triggers on the client first; a cancelled trigger does nothing. */
	private boolean interactionKey(int button) {
		// The key mapping is passed as null, whereas Forge passes the attack or use mapping, so a
		// listener that reads it gets nothing.
		if (!MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(button, null, InteractionHand.MAIN_HAND)))
			return true;
		out.add((button == 0 ? "attack" : "use") + " blocked");
		return false;
	}

	private void swing() {
		clientPlayer.swing(InteractionHand.MAIN_HAND);
		player.swing(InteractionHand.MAIN_HAND);
		syncClient();
	}

	/** The attack key: attacks the entity looked at within reach (blocks in the way stop the look), then swings. */
	public void attack() {
		if (!interactionKey(0))
			return;
		Vec3 eye = player.getEyePosition(), to = eye.add(player.getLookAngle().scale(ENTITY_REACH));
		BlockHitResult block = lookedAtBlock(ENTITY_REACH);
		double reach = block.m_6662_() == HitResult.Type.MISS ? ENTITY_REACH * ENTITY_REACH : eye.distanceToSqr(block.m_82450_());
		EntityHitResult hit = ProjectileUtil.getEntityHitResult(player, eye, to, player.getBoundingBox().m_82369_(to.subtract(eye)).inflate(1.0), e -> !e.isSpectator() && e.isPickable(), reach);
		if (hit != null) {
			Entity target = hit.getEntity();
			boolean alive = target.isAlive();
			// Only the server player attacks; in the game the client player also runs attack on
			// its own copy of the target, so client-side attack listeners are not reached here.
			player.attack(target);
			if (alive)
				out.add("hit " + target.getName().getString() + (target.isAlive() ? "" : ", it dies"));
		}
		swing();
	}

	/** The first block the player's look meets within reach (a miss past it). */
	private BlockHitResult lookedAtBlock(double reach) {
		Vec3 eye = player.getEyePosition();
		// The look is stopped by the blocks' collision shapes, whereas the game's crosshair uses
		// their outline shapes, so blocks with no collision, such as flowers, are looked through
		// here.
		return player.level().clip(new ClipContext(eye, eye.add(player.getLookAngle().scale(reach)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
	}

	/** Breaks the block looked at within reach: Forge's BreakEvent first, and a cancelled one keeps the block. */
	public void breakBlock() {
		if (!interactionKey(0))
			return;
		ServerLevel level = player.serverLevel();
		BlockHitResult hit = lookedAtBlock(BLOCK_REACH);
		swing();
		if (hit.m_6662_() == HitResult.Type.MISS) {
			out.add("no block within reach");
			return;
		}
		BlockPos pos = hit.m_82425_();
		BlockState state = level.getBlockState(pos);
		String block = ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ();
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) {
			out.add(block + " does not break");
			return;
		}
		// The block goes at once on a single command, whereas survival mining takes time that
		// depends on the block's hardness and the tool.
		level.m_7471_(pos, false);
		out.add("broke " + block);
	}

	/** Turns the player, as the client sends its rotation. */
	public void look(float yaw, float pitch) {
		player.setYRot(yaw);
		player.setYHeadRot(yaw);
		player.setXRot(Math.max(-90, Math.min(90, pitch)));
		syncClient();
	}

	/** Holds the forward key until the player has walked that far: each tick the client's input gives a step, which the player's own tick moves by. */
	public void walk(double blocks) {
		KeyMapping forward = minecraft.f_91066_.f_92085_;
		press(forward, true);
		for (double left = blocks; left > 1e-6 && forward.isDown();) {
			float impulse = clientPlayer.input.f_108567_;
			if (impulse == 0) {
				out.add("you cannot move");
				break;
			}
			double step = Math.min(left, Math.abs(impulse) * WALK_PACE * clientPlayer.getAttributeValue(Attributes.f_22279_));
			left -= step;
			double yaw = Math.toRadians(player.getYRot()), sign = Math.signum(impulse);
			// Speed is set outright each tick, with no acceleration or friction as in the game's
			// movement: at movement speed 0.1 and full impulse a step is 1 × 2.16 × 0.1 = 0.216
			// blocks, so walking 1 block takes four such steps and then a fifth of 0.136.
			player.setDeltaMovement(-Math.sin(yaw) * step * sign, player.getDeltaMovement().y, Math.cos(yaw) * step * sign);
			tick();
		}
		forward.setDown(false);
		player.setDeltaMovement(0, player.getDeltaMovement().y, 0);
		syncClient();
		out.add(String.format(Locale.ROOT, "at %.1f %.1f %.1f", player.getX(), player.getY(), player.getZ()));
	}

	/**
	 * Only the held item's own use runs; the game first tries the entity or block under the
	 * crosshair and falls back to the item only when that interaction passes.
	 */
	private static InteractionResult useSide(Player p, Level level) {
		InteractionHand hand = InteractionHand.MAIN_HAND;
		ItemStack stack = p.getItemInHand(hand);
		if (p.getCooldowns().isOnCooldown(stack.getItem()))
			return InteractionResult.PASS;
		PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(p, hand);
		if (MinecraftForge.EVENT_BUS.post(event))
			return event.getCancellationResult();
		InteractionResultHolder<ItemStack> r = stack.use(level, p, hand);
		ItemStack result = r.getObject();
		if (result != stack)
			p.setItemInHand(hand, result);
		if (result.isEmpty())
			p.setItemInHand(hand, ItemStack.EMPTY);
		return r.getResult();
	}

	/** Presses, releases or taps a key mapping, each followed by a tick. */
	public void key(String arg) {
		String[] a = arg.split("\\s+");
		if (a.length != 2)
			throw new IllegalArgumentException("key <name> press|release|tap");
		KeyMapping key = keyMapping(a[0]);
		switch (a[1]) {
		case "press" -> press(key, true);
		case "release" -> press(key, false);
		case "tap" -> {
			press(key, true);
			press(key, false);
		}
		default -> throw new IllegalArgumentException("key <name> press|release|tap");
		}
	}

	private void press(KeyMapping key, boolean down) {
		// as the keyboard handler: keys go to the key mappings unless a text field takes them
		if (down && minecraft.f_91080_ != null && minecraft.f_91080_.getFocused() instanceof EditBox box && box.m_93696_()) {
			out.add("the text field takes the key");
			return;
		}
		key.setDown(down);
		tick();
	}

	public KeyMapping keyMapping(String name) {
		// only mappings registered in the options can be bound and pressed
		List<KeyMapping> all = Arrays.asList(minecraft.f_91066_.keyMappings);
		List<KeyMapping> found = all.stream().filter(k -> k.getName().equals(name)).toList();
		if (found.isEmpty())
			found = all.stream().filter(k -> k.getName().endsWith(name)).toList();
		if (found.isEmpty())
			found = all.stream().filter(k -> k.getName().contains(name)).toList();
		if (found.size() != 1)
			throw new IllegalArgumentException(found.isEmpty() ? "no key mapping " + name : "key " + name + " is ambiguous: " + found.stream().map(KeyMapping::getName).toList());
		return found.get(0);
	}

	/** Presses a button of the open screen by its index or text, clicking at its middle. */
	public void click(String which) {
		Screen screen = frame();
		List<Button> buttons = widgets(screen, Button.class);
		Button button = null;
		if (which.matches("\\d+") && Integer.parseInt(which) < buttons.size())
			button = buttons.get(Integer.parseInt(which));
		for (int pass = 0; button == null && pass < 2; pass++)
			for (Button b : buttons) {
				String text = b.getMessage().getString();
				if (pass == 0 ? text.equalsIgnoreCase(which) : text.toLowerCase().contains(which.toLowerCase())) {
					button = b;
					break;
				}
			}
		if (button == null)
			throw new IllegalArgumentException("no button " + which);
		if (!button.isActive()) {
			out.add("button " + button.getMessage().getString() + " is inactive");
			return;
		}
		mouse(screen, button.m_252754_() + button.m_5711_() / 2.0, button.m_252907_() + button.m_93694_() / 2.0, 0);
	}

	/** Presses and releases the left (or right) mouse button at x y on the open screen. */
	public void click(String[] at) {
		mouse(frame(), Integer.parseInt(at[0]), Integer.parseInt(at[1]), at.length > 2 ? 1 : 0);
	}

	private void mouse(Screen screen, double x, double y, int button) {
		if (!screen.m_6375_(x, y, button))
			out.add("the click did nothing");
		screen.m_6348_(x, y, button);
		syncClient();
	}

	/** Types text into the focused text field of the open screen, or its first one. */
	public void type(String text) {
		Screen screen = openScreen();
		EditBox box = screen.getFocused() instanceof EditBox b ? b : widgets(screen, EditBox.class).stream().findFirst().orElse(null);
		if (box == null)
			throw new IllegalArgumentException("the screen has no text field");
		screen.m_7522_(box);
		// Only charTyped is sent for each character; the game's keyboard also sends keyPressed and
		// keyReleased for the key, so screens that read those never get them here.
		for (char c : text.toCharArray())
			screen.m_5534_(c, 0);
		out.add("field: " + box.getValue());
	}

	/** Renders the open screen once and lists its text, buttons and fields, each with its x y (a widget's also its size; a container's panel in the title line). */
	public void screen() {
		Screen screen = openScreen();
		GuiGraphics.DRAWN.clear();
		screen.m_88315_(new GuiGraphics(minecraft), -1, -1, 0);
		out.add("screen: " + screen.getTitle().getString() + " (" + screen.getClass().getSimpleName() + ")"
				+ (screen instanceof AbstractContainerScreen<?> c ? " @ " + c.getGuiLeft() + " " + c.getGuiTop() + " " + c.getXSize() + "x" + c.getYSize() : ""));
		GuiGraphics.DRAWN.forEach(t -> out.add("  " + t.text() + " @ " + t.x() + " " + t.y()));
		List<Button> buttons = widgets(screen, Button.class);
		for (int i = 0; i < buttons.size(); i++)
			out.add("  button " + i + ": " + buttons.get(i).getMessage().getString() + at(buttons.get(i)) + (buttons.get(i).isActive() ? "" : " (inactive)"));
		for (EditBox box : widgets(screen, EditBox.class))
			out.add("  field: " + box.getValue() + at(box));
		GuiGraphics.DRAWN.clear();
	}

	private static String at(AbstractWidget w) {
		return " @ " + w.m_252754_() + " " + w.m_252907_() + " " + w.m_5711_() + "x" + w.m_93694_();
	}

	/** Renders the HUD once as Forge does and lists the text drawn. */
	public void hud() {
		GuiGraphics.DRAWN.clear();
		// a frame draws the level (its stage events), then the HUD over it
		MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, new PoseStack(), 0, new Camera(clientPlayer.getEyePosition())));
		GuiGraphics g = new GuiGraphics(minecraft);
		var window = minecraft.m_91268_();
		if (!MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(window, g, 0))) {
			for (NamedGuiOverlay overlay : RegisterGuiOverlaysEvent.OVERLAYS) {
				// No RenderGuiOverlayEvent.Pre is posted before an overlay draws; Forge posts one
				// and skips a cancelled overlay, so cancelling it has no effect here.
				overlay.overlay().render(minecraft.gui, g, 0, window.m_85445_(), window.m_85446_());
				MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, g, 0, overlay));
			}
			MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(window, g, 0));
		}
		out.add("hud:");
		// the game's own hearts and food bars, and the position its debug screen (F3) shows
		out.add(String.format(Locale.ROOT, "  health %.1f/%.1f, food %d, at %.1f %.1f %.1f", clientPlayer.getHealth(), clientPlayer.getMaxHealth(), clientPlayer.getFoodData().getFoodLevel(), clientPlayer.getX(), clientPlayer.getY(), clientPlayer.getZ()));
		GuiGraphics.DRAWN.forEach(t -> out.add("  " + t.text()));
		GuiGraphics.DRAWN.clear();
	}

	/** The open screen once a frame of it is drawn, as the game draws it every frame before input reaches it. */
	private Screen frame() {
		Screen screen = openScreen();
		screen.m_88315_(new GuiGraphics(minecraft), -1, -1, 0);
		GuiGraphics.DRAWN.clear();
		return screen;
	}

	private Screen openScreen() {
		if (minecraft.f_91080_ == null)
			throw new IllegalStateException("no screen is open");
		return minecraft.f_91080_;
	}

	private static <T> List<T> widgets(Screen screen, Class<T> type) {
		List<T> list = new ArrayList<>();
		for (GuiEventListener child : screen.children())
			if (type.isInstance(child))
				list.add(type.cast(child));
		return list;
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++)
			tick();
	}

	/** One game tick: the server (levels, then players), then the client, then the client catches up. */
	public synchronized void tick() {
		server.tickServer();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, () -> true, server));
		for (ServerLevel level : server.m_129785_()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level, () -> true));
			level.tick();
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level, () -> true));
		}
		for (ServerPlayer p : new ArrayList<>(server.getPlayerList().getPlayers()))
			tickPlayer(p);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, server));

		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (minecraft.f_91080_ != null)
			minecraft.f_91080_.m_86600_();
		ClientLevel level = minecraft.f_91073_;
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.START, level, () -> true));
		tickPlayer(clientPlayer);
		// the client tells the server when its sneak state changes (the player command packet)
		if (clientPlayer.isShiftKeyDown() != sneakSent)
			player.setShiftKeyDown(sneakSent = clientPlayer.isShiftKeyDown());
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.END, level, () -> true));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		syncClient();
		drain();
	}

	private static void tickPlayer(Player p) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
		p.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
	}

	/** After death: a new server player (Clone, PlayerRespawnEvent) and a new client player. */
	public void respawn() {
		if (!player.isDeadOrDying()) {
			out.add(PLAYER_NAME + " is alive");
			return;
		}
		ServerPlayer old = player;
		old.serverLevel().removePlayerImmediately(old, Entity.RemovalReason.DISCARDED);
		server.getPlayerList().remove(old);
		newServerPlayer(old);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		deathShown = false;
		syncClient();
		out.add("respawned");
	}

	/** Copies the server player's state onto the client player, as the game's packets would; follows dimension changes. */
	public void syncClient() {
		if (clientPlayer.level().dimension() != player.level().dimension())
			joinClient(clientPlayer);
		LocalPlayer c = clientPlayer;
		ServerPlayer s = player;
		c.setPos(s.getX(), s.getY(), s.getZ());
		c.setYRot(s.getYRot());
		c.setXRot(s.getXRot());
		c.setYHeadRot(s.getYHeadRot());
		c.setDeltaMovement(s.getDeltaMovement());
		for (AttributeInstance from : s.getAttributes().getInstances()) {
			AttributeInstance to = c.getAttribute(from.getAttribute());
			if (to == null)
				continue;
			to.setBaseValue(from.getBaseValue());
			for (AttributeModifier m : new ArrayList<>(to.getModifiers()))
				to.removeModifier(m.getId());
			from.getModifiers().forEach(to::addTransientModifier);
		}
		c.setHealth(s.getHealth());
		c.getFoodData().setFoodLevel(s.getFoodData().getFoodLevel());
		Inventory inv = s.getInventory(), copy = c.getInventory();
		for (int i = 0; i < inv.getContainerSize(); i++)
			copy.setItem(i, inv.getItem(i).copy());
		copy.f_35977_ = inv.f_35977_;
		c.getActiveEffectsMap().clear();
		for (MobEffectInstance e : s.getActiveEffects())
			c.getActiveEffectsMap().put(e.getEffect(), new MobEffectInstance(e));
		c.experienceLevel = s.experienceLevel;
		c.experienceProgress = s.experienceProgress;
		c.totalExperience = s.totalExperience;
		Abilities a = s.getAbilities(), b = c.getAbilities();
		b.f_35934_ = a.f_35934_;
		b.f_35935_ = a.f_35935_;
		b.f_35936_ = a.f_35936_;
		b.f_35937_ = a.f_35937_;
		c.onUpdateAbilities();
		if (s.isDeadOrDying() && !deathShown) {
			deathShown = true;
			out.add("you died (respawn to go on)");
		}
	}

	/** Moves the new chat and action-bar lines, and screen changes, to the output. */
	private void drain() {
		List<Component> chat = minecraft.gui.getChat().messages;
		chat.forEach(c -> out.add("[chat] " + c.getString()));
		chat.clear();
		List<Component> bar = minecraft.gui.overlayMessages;
		bar.forEach(c -> out.add("[action bar] " + c.getString()));
		bar.clear();
		Screen screen = minecraft.f_91080_;
		if (lastScreen instanceof AbstractContainerScreen<?> closed && screen == null && player.f_36096_.containerId == closed.getMenu().containerId)
			player.closeContainer();
		if (screen != lastScreen)
			out.add(screen == null ? "[screen closed]" : "[screen] " + screen.getTitle().getString() + " (" + screen.getClass().getSimpleName() + ")");
		lastScreen = screen;
	}

	public String getModId() {
		return modId;
	}

	public IEventBus getModBus() {
		return modBus;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public ServerPlayer getPlayer() {
		return player;
	}

	public LocalPlayer getClientPlayer() {
		return clientPlayer;
	}

	public Minecraft getClient() {
		return minecraft;
	}
}
