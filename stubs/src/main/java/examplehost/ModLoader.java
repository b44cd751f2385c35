// Example host: stands in for the Forge loader and the game's client/server loop that start the mod.
package examplehost;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Finds the mod by its mods.toml, constructs its @Mod class and registers its subscribers, as FML does. */
final class ModLoader {
	private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
	private static final String SUB_DESC = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

	final String modId;
	final Object mod;

	ModLoader(IEventBus modBus) throws Exception {
		URL toml = ClassLoader.getSystemResource("META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("no META-INF/mods.toml on the classpath");
		// Only the first modId in the first mods.toml found is read, so a single mod is loaded,
		// whereas FML loads every mod that each mods.toml declares.
		modId = readModId(toml);
		List<String> names = scan(rootOf(toml));
		if (names.isEmpty()) {
			// resources apart from classes (a development classpath): look in the class folders
			for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
				if (new File(entry).isDirectory())
					names.addAll(scan(Paths.get(entry)));
		}
		Class<?> modClass = null;
		List<Class<?>> subscribers = new ArrayList<>();
		for (String name : names) {
			Class<?> c = Class.forName(name, false, ModLoader.class.getClassLoader());
			Mod m = c.getAnnotation(Mod.class);
			if (m != null && m.value().equals(modId))
				modClass = c;
			if (c.isAnnotationPresent(Mod.EventBusSubscriber.class))
				subscribers.add(c);
		}
		if (modClass == null)
			throw new IllegalStateException("no @Mod(\"" + modId + "\") class found");
		String pkg = modClass.getPackageName() + ".";
		FMLJavaModLoadingContext.setModEventBus(modBus);
		mod = modClass.getConstructor().newInstance();
		for (Class<?> c : subscribers) {
			Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
			boolean ours = s.modid().isEmpty() ? c.getName().startsWith(pkg) : s.modid().equals(modId);
			// Subscribers are registered only when their sides include Dist.CLIENT, so this host
			// always acts as the client; FML instead checks the annotation against the side it is
			// actually running on.
			if (ours && Arrays.asList(s.value()).contains(Dist.CLIENT))
				(s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
	}

	private static String readModId(URL toml) throws IOException {
		try (InputStream in = toml.openStream()) {
			Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			if (!m.find())
				throw new IllegalStateException("mods.toml names no modId");
			return m.group(1);
		}
	}

	private static Path rootOf(URL toml) throws Exception {
		String s = toml.toString();
		if (s.startsWith("jar:"))
			return Paths.get(new URL(s.substring(4, s.indexOf("!/"))).toURI());
		return Paths.get(toml.toURI()).getParent().getParent();
	}

	/** Names of the classes under root that mention @Mod or @Mod.EventBusSubscriber. */
	private static List<String> scan(Path root) throws IOException {
		List<String> out = new ArrayList<>();
		if (Files.isDirectory(root)) {
			try (Stream<Path> files = Files.walk(root)) {
				for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
					if (mentionsMod(Files.readAllBytes(p)))
						out.add(className(root.relativize(p).toString().replace(File.separatorChar, '/')));
			}
		} else if (Files.isRegularFile(root)) {
			try (JarFile jar = new JarFile(root.toFile())) {
				for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
					JarEntry entry = e.nextElement();
					if (entry.getName().endsWith(".class"))
						try (InputStream in = jar.getInputStream(entry)) {
							if (mentionsMod(in.readAllBytes()))
								out.add(className(entry.getName()));
						}
				}
			}
		}
		return out;
	}

	/** Every data/<ns>/dimension/<name>.json on the classpath, as ns:name. */
	static Set<ResourceLocation> dimensions() throws IOException {
		Pattern dim = Pattern.compile("data/([^/]+)/dimension/(.+)\\.json");
		Set<ResourceLocation> found = new LinkedHashSet<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			Path root = Paths.get(entry);
			List<String> names = new ArrayList<>();
			if (Files.isDirectory(root.resolve("data"))) {
				try (Stream<Path> files = Files.walk(root.resolve("data"))) {
					files.forEach(f -> names.add(root.relativize(f).toString().replace(File.separatorChar, '/')));
				}
			} else if (Files.isRegularFile(root) && entry.endsWith(".jar")) {
				try (JarFile jar = new JarFile(root.toFile())) {
					jar.stream().forEach(e -> names.add(e.getName()));
				}
			}
			for (String name : names) {
				Matcher m = dim.matcher(name);
				if (m.matches())
					found.add(new ResourceLocation(m.group(1), m.group(2)));
			}
		}
		return found;
	}

	private static String className(String path) {
		return path.substring(0, path.length() - ".class".length()).replace('/', '.');
	}

	private static boolean mentionsMod(byte[] bytes) {
		String s = new String(bytes, StandardCharsets.ISO_8859_1);
		return s.contains(MOD_DESC) || s.contains(SUB_DESC);
	}
}
