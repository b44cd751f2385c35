// Stand-in for Minecraft 1.20.1: net.minecraft.core.HolderLookup, the type Level.holderLookup returns.
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
}
